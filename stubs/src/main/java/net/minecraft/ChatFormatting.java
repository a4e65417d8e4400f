// Stand-in for Minecraft: colours.
package net.minecraft;

public enum ChatFormatting { GRAY, RED, BLUE }
