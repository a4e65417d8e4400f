// Stand-in for Minecraft: its values, the first the default.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T> {
    final List<T> values;

    public Property(List<T> values) { this.values = values; }
    public List<T> getPossibleValues() { return values; }
}
