// Stand-in for Sable: sub-levels.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class Sable {
    public static final ActiveSableCompanion HELPER = new ActiveSableCompanion();

    public static class ActiveSableCompanion {
        public final List<SubLevel> subLevels = new ArrayList<>();

        public SubLevel getContaining(Level level, BlockPos pos) {
            return subLevels.stream().filter(s -> s.level() == level && s.contains(pos)).findFirst().orElse(null);
        }

        public double distanceSquaredWithSubLevels(Level level, Vec3 a, Vec3 b) { return a.distanceToSqr(b); }
    }
}
