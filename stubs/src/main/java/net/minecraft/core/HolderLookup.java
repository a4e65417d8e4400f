// Stand-in for Minecraft: registries.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
