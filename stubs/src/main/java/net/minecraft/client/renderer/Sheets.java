// Stand-in for Minecraft: render types.
package net.minecraft.client.renderer;

public final class Sheets {
    public static Object cutoutBlockSheet() { return "cutout"; }
}
