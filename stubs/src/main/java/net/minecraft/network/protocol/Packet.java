// Stand-in for Minecraft: packets.
package net.minecraft.network.protocol;

public interface Packet<T> {}
