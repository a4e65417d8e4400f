// Stand-in for Minecraft: keys.
package net.minecraft.resources;

public final class ResourceKey<T> {}
