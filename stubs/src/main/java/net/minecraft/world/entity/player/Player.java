// Stand-in for Minecraft: players.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
    final Level level;
    final UUID uuid = UUID.randomUUID();
    final Inventory inventory = new Inventory(this);
    /**
     * Hand items live apart from the inventory here, while Minecraft's main hand is the selected
     * inventory slot.
     */
    final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public boolean shiftKeyDown, creative, mayBuild = true;
    public Vec3 position = new Vec3(0, 0, 0);
    public AbstractContainerMenu containerMenu;
    public Component lastMessage;

    protected Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Inventory getInventory() { return inventory; }
    public boolean mayBuild() { return mayBuild; }
    public boolean isCreative() { return creative; }
    public Vec3 position() { return position; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return hands[0]; }
    public ItemStack getOffhandItem() { return hands[1]; }
    /**
     * Keeps only the latest message.
     */
    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }
}
