/*
 * Carries a lectern position from client to server once piloting from that lectern has ended on
 * the client. The codec writes only the BlockPos, and the server-side handler clears the lectern's
 * user.
 */
package com.tornelin.letitwalkremote;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent when lectern piloting ended on the client; the server releases the lectern if the sender uses it.
 */
public record LecternStopPayload(BlockPos pos) implements CustomPacketPayload {

    public static final Type<LecternStopPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(LetItWalkRemote.MOD_ID, "lectern_stop"));
    public static final StreamCodec<ByteBuf, LecternStopPayload> STREAM_CODEC =
            StreamCodec.composite(BlockPos.STREAM_CODEC, LecternStopPayload::pos, LecternStopPayload::new);

    @Override
    public Type<LecternStopPayload> type() {
        return TYPE;
    }

    static void handle(LecternStopPayload payload, IPayloadContext context) {
        // The user is cleared only when a remote lectern stands at that position and the sender is
        // its current user, so a stop from any other player leaves the lectern as it is.
        if (context.player().level().getBlockEntity(payload.pos()) instanceof RemoteLecternBlockEntity lectern
                && lectern.isUsedBy(context.player())) {
            lectern.setUser(null);
        }
    }
}
