// Stand-in for Minecraft: sounds.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
