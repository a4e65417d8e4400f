// Stand-in for Minecraft: faces.
package net.minecraft.core;

public enum Direction {
    /**
     * Lacks UP and DOWN, which Minecraft's Direction has.
     */
    NORTH(Axis.Z, 180), SOUTH(Axis.Z, 0), WEST(Axis.X, 90), EAST(Axis.X, 270);

    private final Axis axis;
    private final float yRot;

    Direction(Axis axis, float yRot) { this.axis = axis; this.yRot = yRot; }
    public Axis getAxis() { return axis; }
    public float toYRot() { return yRot; }

    public enum Axis { X, Y, Z }
}
