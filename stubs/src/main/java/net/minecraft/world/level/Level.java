// Stand-in for Minecraft: the world.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>();
    public final boolean isClientSide;
    final ResourceKey<Level> dimension;
    final Map<BlockPos, BlockState> states = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    long gameTime;

    public Level(boolean isClientSide, ResourceKey<Level> dimension) { this.isClientSide = isClientSide; this.dimension = dimension; }
    public ResourceKey<Level> dimension() { return dimension; }
    public long getGameTime() { return gameTime; }
    /**
     * Always null here, unlike Minecraft, where a server-side level returns its server.
     */
    public MinecraftServer getServer() { return null; }
    /**
     * Null here; Minecraft returns the level's registry access.
     */
    public HolderLookup.Provider registryAccess() { return null; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void playSound(Player player, BlockPos pos, Object sound, SoundSource source, float volume, float pitch) {}

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    /**
     * Flags are ignored, so no neighbor updates or client updates happen, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity blockEntity = getBlockEntity(pos);
        if (old.is(state.getBlock())) {
            if (blockEntity != null) blockEntity.setBlockState(state);
            return true;
        }
        if (blockEntity != null) blockEntities.remove(pos).setRemoved();
        if (state.getBlock() instanceof EntityBlock block) {
            setBlockEntity(blockEntity = block.newBlockEntity(pos, state));
            blockEntity.onLoad();
        }
        return true;
    }

    public void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockEntityTicker ticker = be.getBlockState().getBlock() instanceof EntityBlock block && !be.isRemoved()
                    ? block.getTicker(this, be.getBlockState(), (BlockEntityType) be.getType()) : null;
            if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
        gameTime++;
    }
}
