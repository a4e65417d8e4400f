// Stand-in for Minecraft: vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
