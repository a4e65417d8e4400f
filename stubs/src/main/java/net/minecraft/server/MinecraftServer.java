// Stand-in for Minecraft: levels.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    /**
     * Minecraft keeps its levels in a private map keyed by dimension.
     */
    public final List<ServerLevel> levels = new ArrayList<>();
}
