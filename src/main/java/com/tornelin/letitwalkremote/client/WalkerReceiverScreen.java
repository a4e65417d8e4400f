/*
 * Draws the receiver menu: a background texture, a separate player-inventory texture, the title
 * and inventory labels, and a label for each channel placed at the menu's own cell coordinates.
 * Labels wider than 62 pixels are scaled down. Tooltips over frequency slots gain a hint naming
 * the channel and whether the slot is the first or second of its pair. Empty frequency slots show
 * that hint alone, unless an item is on the cursor. A slot index maps to its channel by index / 2
 * and to its place in the pair by index % 2, matching how the block entity pairs its slots.
 */
package com.tornelin.letitwalkremote.client;

import com.tornelin.letitwalkremote.receiver.WalkerChannel;
import com.tornelin.letitwalkremote.receiver.WalkerReceiverBlockEntity;
import com.tornelin.letitwalkremote.receiver.WalkerReceiverMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * The receiver's GUI: two frequency slots per channel, a label for each
 * channel, and the player inventory below.
 */
public class WalkerReceiverScreen extends AbstractContainerScreen<WalkerReceiverMenu> {

    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath(
            "letitwalk_remote", "textures/gui/walker_receiver.png");
    private static final ResourceLocation INVENTORY = ResourceLocation.fromNamespaceAndPath(
            "create", "textures/gui/player_inventory.png");

    /**
     * Widest a channel label may be, in pixels, before it is scaled down to fit.
     */
    private static final int LABEL_WIDTH = 62;

    public WalkerReceiverScreen(WalkerReceiverMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Sizes are set here, before the screen is initialised, because the base class centres
        // leftPos and topPos from imageWidth and imageHeight.
        imageWidth = 232;
        imageHeight = 282;

        titleLabelX = 6;
        titleLabelY = 4;
        inventoryLabelX = 36;
        inventoryLabelY = 188;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Called after super.render so the tooltip draws over the slots and uses the hoveredSlot
        // that render has just updated.
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The background fills only the top 178 rows; the inventory texture starts at 182, leaving
        // a 4-pixel gap. Its offset of 28 centres it: (232 - 176) / 2 = 28.
        graphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, 178);
        graphics.blit(INVENTORY, leftPos + 28, topPos + 182,
                0, 0, 176, 108);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, titleLabelX, titleLabelY, 0x592424, false);
        graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
        for (WalkerChannel channel : WalkerChannel.ALL) {
            int row = channel.ordinal();
            Component label = Component.translatable(channel.translationKey());
            // Label positions come from the menu's cell layout, so labels follow the slots if that
            // layout changes.
            int labelX = WalkerReceiverMenu.cellX(row) + 4;
            int labelY = WalkerReceiverMenu.cellY(row) + 7;

            int width = font.width(label);
            if (width > LABEL_WIDTH) {
                // Shrink long names to fit the label width.
                float scale = (float) LABEL_WIDTH / width;
                graphics.pose().pushPose();
                // Moves the text down in proportion to how much it shrank, so a smaller label
                // stays near the vertical middle of a full-size one.
                graphics.pose().translate(labelX, labelY + (1 - scale) * 4, 0);
                graphics.pose().scale(scale, scale, 1);
                graphics.drawString(font, label, 0, 0, 0xDDDDDD, false);
                // Pop restores the transform so the following labels draw unscaled.
                graphics.pose().popPose();
            } else {
                graphics.drawString(font, label, labelX, labelY, 0xDDDDDD, false);
            }
        }
    }

    @Override
    protected List<Component> getTooltipFromContainerItem(ItemStack stack) {
        // Copies the list into a new ArrayList so the hint can be appended without changing the
        // list super returned.
        List<Component> tooltip = new ArrayList<>(super.getTooltipFromContainerItem(stack));
        addSlotHint(tooltip);
        return tooltip;
    }

    @Override
    protected void renderTooltip(GuiGraphics graphics, int x, int y) {
        // Empty frequency slots still show which channel they belong to
        // (super renders nothing for empty slots); items on the cursor keep
        // their normal tooltip.
        if (!menu.getCarried().isEmpty()
                || hoveredSlot == null
                || hoveredSlot.hasItem()
                || hoveredSlot.index >= WalkerReceiverBlockEntity.SLOTS) {
            super.renderTooltip(graphics, x, y);
            return;
        }
        // Reached only for an empty frequency slot with nothing carried, so the tooltip holds just
        // the channel hint.
        List<Component> tooltip = new ArrayList<>();
        addSlotHint(tooltip);
        graphics.renderComponentTooltip(font, tooltip, x, y);
    }

    /**
     * Assumes the menu's frequency slots take indices 0 to SLOTS - 1, so any higher index is a
     * player inventory slot and gets no hint.
     */
    private void addSlotHint(List<Component> tooltip) {
        if (hoveredSlot == null || hoveredSlot.index >= WalkerReceiverBlockEntity.SLOTS) {
            return;
        }
        // For example, index 5 gives ALL[2], which is LEFT, and logical 1, shown as slot 2 in
        // blue.
        WalkerChannel channel = WalkerChannel.ALL[hoveredSlot.index / 2];
        int logical = hoveredSlot.index % 2;
        tooltip.add(Component.translatable("letitwalk_remote.receiver.slot", logical + 1,
                Component.translatable(channel.translationKey()))
                .withStyle(logical == 0 ? ChatFormatting.RED : ChatFormatting.BLUE));
        // Only the gear channel gets the extra hint, since its signal strength sets the gear
        // rather than a key bit.
        if (channel == WalkerChannel.GEAR) {
            tooltip.add(Component.translatable("letitwalk_remote.receiver.gear_hint")
                    .withStyle(ChatFormatting.GRAY));
        }
    }
}
