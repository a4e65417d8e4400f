// Stand-in for Minecraft: lecterns.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LecternBlock extends Block {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final Property<Boolean> HAS_BOOK = BlockStateProperties.HAS_BOOK;

    public LecternBlock(Properties properties) { super(properties); }

    /**
     * Minecraft also adds a powered property, which this stub omits.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, HAS_BOOK); }
}
