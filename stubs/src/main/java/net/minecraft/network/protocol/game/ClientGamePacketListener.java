// Stand-in for Minecraft: listeners.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
