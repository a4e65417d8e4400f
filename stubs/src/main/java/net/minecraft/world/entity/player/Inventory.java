// Stand-in for Minecraft: slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    /**
     * Only 36 slots.
     */
    public Inventory(Player player) { super(36); }
}
