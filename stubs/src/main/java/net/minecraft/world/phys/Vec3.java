// Stand-in for Minecraft: points.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * As a record, x, y and z are read through methods here, while Minecraft's Vec3 exposes them as
 * public fields.
 */
public record Vec3(double x, double y, double z) {
    public static Vec3 atCenterOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }
    public double distanceToSqr(Vec3 o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
}
