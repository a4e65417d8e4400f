// Stand-in for Minecraft: registries.
package net.minecraft.core;

public interface Registry<T> {}
