// Stand-in for the walker mod: the console.
package dev.letitwalk.content;

import net.minecraft.world.level.block.Block;

public class PilotControlsBlock extends Block {
    public PilotControlsBlock(Properties properties) { super(properties); }
}
