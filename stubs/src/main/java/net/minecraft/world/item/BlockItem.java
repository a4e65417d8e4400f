// Stand-in for Minecraft: placing.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;

public class BlockItem extends Item {
    final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    /**
     * Unlike Minecraft, this stub places the block at the clicked position itself rather than
     * beside it, and never shrinks the stack.
     */
    public InteractionResult useOn(UseOnContext context) {
        var level = context.getLevel();
        level.setBlock(context.getClickedPos(), block.defaultBlockState(), 11);
        CustomData data = context.getItemInHand().get(DataComponents.BLOCK_ENTITY_DATA);
        if (data != null) level.getBlockEntity(context.getClickedPos()).loadWithComponents(data.copyTag(), level.registryAccess());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    public static void setBlockEntityData(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        BlockEntity.addEntityType(tag, type);
        stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
    }
}
