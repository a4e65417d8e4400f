// Stand-in for Minecraft: mirrored.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    final MinecraftServer server;
    final Level client;
    final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Level client) {
        super(false, dimension);
        this.server = server;
        this.client = client;
        server.levels.add(this);
    }

    public List<ServerPlayer> players() { return players; }
    public MinecraftServer getServer() { return server; }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        super.setBlock(pos, state, flags);
        // Mirrors into the client level directly, not by packet.
        return client.setBlock(pos, state, flags);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Hands the tag to the client block entity immediately.
        if (getBlockEntity(pos).getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            client.getBlockEntity(pos).handleUpdateTag(packet.getTag(), registryAccess());
        }
    }
}
