// Stand-in for the walker mod: piloting.
package dev.letitwalk.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public final class PilotInput {
    public static int heldKeys;
    static BlockPos console;

    public static void start(BlockPos pos) { console = pos; }
    public static void stop() { console = null; }
    public static boolean isActive() { return console != null; }
    public static int keysAt(BlockPos pos) { return pos.equals(console) ? heldKeys : -1; }

    public static void onClientTick(ClientTickEvent.Post event) {
        if (console != null && Minecraft.getInstance().player.position().distanceToSqr(Vec3.atCenterOf(console)) > 100.0) stop();
    }
}
