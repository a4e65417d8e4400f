// Stand-in for Minecraft: shared properties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public final class BlockStateProperties {
    /**
     * These properties have no names, unlike Minecraft's, which are named and typed as
     * BooleanProperty and DirectionProperty.
     */
    public static final Property<Boolean> POWERED = new Property<>(List.of(true, false)), HAS_BOOK = new Property<>(List.of(false, true));
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>(List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
}
