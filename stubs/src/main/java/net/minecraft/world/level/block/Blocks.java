// Stand-in for Minecraft: blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    /**
     * AIR is a plain Block here, not Minecraft's AirBlock.
     */
    public static final Block AIR = new Block(Properties.of()), LECTERN = new LecternBlock(Properties.of());
}
