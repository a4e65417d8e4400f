// Stand-in for Minecraft: models.
package net.minecraft.client.resources.model;

public record BakedModel(ModelResourceLocation location) {}
