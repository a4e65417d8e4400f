// Stand-in for Minecraft: buffers.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * No registry access is held here.
     */
    public RegistryFriendlyByteBuf() { super(ByteBufAllocator.DEFAULT, 64, 1 << 20); }
    public void writeBlockPos(BlockPos pos) { BlockPos.STREAM_CODEC.encode(this, pos); }
    public BlockPos readBlockPos() { return BlockPos.STREAM_CODEC.decode(this); }
}
