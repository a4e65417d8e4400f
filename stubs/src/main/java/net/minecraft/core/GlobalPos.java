// Stand-in for Minecraft: global positions.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    /**
     * Both codecs are null here, unlike Minecraft's working ones.
     */
    public static final Codec<GlobalPos> CODEC = null;
    public static final StreamCodec<ByteBuf, GlobalPos> STREAM_CODEC = null;

    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
}
