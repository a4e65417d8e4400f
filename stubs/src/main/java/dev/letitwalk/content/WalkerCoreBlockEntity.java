// Stand-in for the walker mod: walker cores.
package dev.letitwalk.content;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WalkerCoreBlockEntity extends BlockEntity {
    final UUID walker;
    public boolean parked, powered = true, assembled = true;
    public int input = -1;

    public WalkerCoreBlockEntity(BlockPos pos, UUID walker) { super(null, pos, Blocks.AIR.defaultBlockState()); this.walker = walker; }
    public boolean isPowered() { return powered; }
    public boolean isAssembled() { return assembled; }

    public void receiveInput(int input, long gameTime) { this.input = input; }

    public static WalkerCoreBlockEntity linked(MinecraftServer server, UUID walker) {
        return server.levels.stream().flatMap(level -> level.blockEntities.values().stream())
                .filter(be -> be instanceof WalkerCoreBlockEntity core && core.walker.equals(walker))
                .map(WalkerCoreBlockEntity.class::cast).findFirst().orElse(null);
    }
}
