// Stand-in for Minecraft: positions.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = new StreamCodec<>() {
        // Three ints here; Minecraft packs the position into one long.
        public BlockPos decode(ByteBuf buf) { return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()); }
        public void encode(ByteBuf buf, BlockPos pos) { buf.writeInt(pos.getX).writeInt(pos.getY).writeInt(pos.getZ); }
    };

    public BlockPos immutable() { return this; }
}
