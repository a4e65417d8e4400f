/*
 * Adapts the receiver block entity's frequency list to the Container interface, so menu slots read
 * and write it directly. The container keeps only a reference to the receiver and stores no items
 * itself. Every write goes through setFrequency, which keeps one item per slot and re-registers
 * the receiver's network links.
 */
package com.tornelin.letitwalkremote.receiver;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Container view over a {@link WalkerReceiverBlockEntity}'s frequency slots,
 * backing the slots of {@link WalkerReceiverMenu}.
 */
final class FrequencyContainer implements Container {
    private final WalkerReceiverBlockEntity receiver;

    FrequencyContainer(WalkerReceiverBlockEntity receiver) {
        this.receiver = receiver;
    }

    @Override
    public int getContainerSize() {
        return WalkerReceiverBlockEntity.SLOTS;
    }

    @Override
    public boolean isEmpty() {
        for (int slot = 0; slot < getContainerSize(); slot++) {
            if (!getItem(slot).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return receiver.frequency(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Each slot holds at most one item, so the whole stack is returned and the slot cleared,
        // whatever the amount.
        ItemStack removed = getItem(slot);
        receiver.setFrequency(slot, ItemStack.EMPTY);
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return removeItem(slot, 1);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        receiver.setFrequency(slot, stack);
    }

    @Override
    public int getMaxStackSize() {
        // A limit of 1 matches setFrequency, which stores a one-count copy.
        return 1;
    }

    @Override
    public void setChanged() {
        receiver.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu once the player is out of range or the block entity has been replaced or
        // removed.
        return receiver.canPlayerUse(player);
    }

    @Override
    public void clearContent() {
        // Each call re-registers every link, so clearing all slots rebuilds the links once per
        // slot.
        for (int slot = 0; slot < getContainerSize(); slot++) {
            receiver.setFrequency(slot, ItemStack.EMPTY);
        }
    }
}
