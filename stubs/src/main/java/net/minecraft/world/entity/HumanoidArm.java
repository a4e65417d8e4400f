// Stand-in for Minecraft: arms.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
