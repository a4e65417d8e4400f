// Stand-in for Minecraft: rotations.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /**
     * Only YP and ZP exist here, while Minecraft defines all six axes.
     */
    Axis YP = radians -> new Quaternionf().rotationY(radians), ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
