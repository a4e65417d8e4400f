// Stand-in for Minecraft: menu screens.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final T menu;
    protected final Component title, playerInventoryTitle = Component.translatable("container.inventory");
    protected final GuiGraphics.Font font = new GuiGraphics.Font();
    protected int imageWidth, imageHeight, titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY, leftPos, topPos;
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Hover test uses raw slot coordinates with no leftPos or topPos offset, unlike Minecraft,
        // which measures the mouse from the screen's corner.
        hoveredSlot = menu.slots.stream().filter(s -> mouseX >= s.x && mouseX < s.x + 16 && mouseY >= s.y && mouseY < s.y + 16)
                .findFirst().orElse(null);
        renderBg(graphics, partialTick, mouseX, mouseY);
        renderLabels(graphics, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected abstract void renderLabels(GuiGraphics graphics, int mouseX, int mouseY);
    protected List<Component> getTooltipFromContainerItem(ItemStack stack) { return List.of(); }

    protected void renderTooltip(GuiGraphics graphics, int x, int y) {
        if (hoveredSlot != null && hoveredSlot.hasItem()) {
            graphics.renderComponentTooltip(font, getTooltipFromContainerItem(hoveredSlot.getItem()), x, y);
        }
    }
}
