/*
 * Block item for the receiver that can carry a walker link. link writes the walker's UUID under
 * LINK_KEY into the item's BLOCK_ENTITY_DATA, keeping any data already there, such as frequencies
 * copied from a broken receiver. linked reads the link back through WalkerLink.read, and the
 * tooltip shows it. The block entity's loadAdditional reads the same key.
 */
package com.tornelin.letitwalkremote.receiver;

import com.tornelin.letitwalkremote.LetItWalkRemote;

import dev.letitwalk.content.WalkerLink;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * Receiver block item that can be linked to a walker: the walker's UUID is
 * stored in the item's {@code BLOCK_ENTITY_DATA}, which is applied to the
 * block entity on placement.
 */
public class WalkerReceiverItem extends BlockItem implements WalkerLink.Linkable {
    /**
     * Package-private so the block entity saves and loads the link under the same name.
     */
    static final String LINK_KEY = "linkedWalker";

    public WalkerReceiverItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void link(ItemStack stack, UUID walker) {
        CustomData existing = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        // Copies the existing tag so the current component is not changed in place; a new
        // component is then set on the stack.
        CompoundTag tag = existing == null ? new CompoundTag() : existing.copyTag();
        tag.putUUID(LINK_KEY, walker);
        // Passing the block entity type lets the stored data name the type it is meant for.
        BlockItem.setBlockEntityData(stack, LetItWalkRemote.WALKER_RECEIVER_BE.get(), tag);
    }

    @Override
    @Nullable
    public UUID linked(ItemStack stack) {
        CustomData data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        // Null when the item carries no block entity data at all.
        return data == null ? null : WalkerLink.read(data.copyTag());
    }

    public Component linkedMessage() {
        return Component.translatable("letitwalk_remote.receiver.linked");
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add(Component.translatable("letitwalk_remote.receiver.tooltip").withStyle(ChatFormatting.GRAY));
        // Passes the link, possibly null, on to WalkerLink to describe in the tooltip.
        WalkerLink.tooltip(linked(stack), tooltip);
    }
}
