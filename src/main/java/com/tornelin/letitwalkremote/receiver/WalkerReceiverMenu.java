package com.tornelin.letitwalkremote.receiver;

import com.tornelin.letitwalkremote.LetItWalkRemote;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The receiver's menu: the frequency slots, channel n's pair in its cell, then the player inventory.
 */
public class WalkerReceiverMenu extends AbstractContainerMenu {

    // Channel cells fill two columns of seven rows, 22 pixels high.
    private static final int ROWS = 7;

    private final Container frequencies;

    // Client side: the slots mirror the server's through the menu.
    public WalkerReceiverMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        this(id, inventory, new SimpleContainer(WalkerReceiverBlockEntity.SLOTS), extraData.readBlockPos());
    }

    public WalkerReceiverMenu(int id, Inventory inventory, Container frequencies, BlockPos pos) {
        super(LetItWalkRemote.WALKER_RECEIVER_MENU.get(), id);
        this.frequencies = frequencies;
        for (int slot = 0; slot < WalkerReceiverBlockEntity.SLOTS; slot++) {
            int row = slot / 2;
            addSlot(new Slot(frequencies, slot, cellX(row) + 71 + slot % 2 * 18, cellY(row) + 3));
        }
        // The inventory panel is drawn at (28, 182): three rows, then the hotbar.
        for (int i = 0; i < 36; i++) {
            addSlot(new Slot(inventory, (i + 9) % 36, 36 + i % 9 * 18, i < 27 ? 200 + i / 9 * 18 : 258));
        }
    }

    public static int cellX(int row) {
        return 6 + row / ROWS * 112;
    }

    public static int cellY(int row) {
        return 16 + row % ROWS * 22;
    }

    // Shift-click moves nothing: frequencies are placed by hand.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return frequencies.stillValid(player);
    }
}
