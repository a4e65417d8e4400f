// Stand-in for Minecraft: states.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    public static final class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        /**
         * Duplicates are kept here, while Minecraft's builder checks each property and throws on a
         * duplicate name.
         */
        public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
    }
}
