// Stand-in for Minecraft: slots.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; clearContent(); }
    public int getContainerSize() { return items.length; }
    public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public ItemStack removeItem(int slot, int amount) { return items[slot].split(amount); }
    /**
     * Splits off up to 99 here; Minecraft removes the whole stack.
     */
    public ItemStack removeItemNoUpdate(int slot) { return removeItem(slot, 99); }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public int getMaxStackSize() { return 99; }
    public void setChanged() {}
    public boolean stillValid(Player player) { return true; }
    public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
