// Stand-in for NeoForge: payloads.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> SERVER_BOUND = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        SERVER_BOUND.put(type, payload -> {
            var buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            // The context's player is the client's local player, not the server-side sender that
            // NeoForge supplies.
            handler.handle(codec.decode(buffer), () -> Minecraft.getInstance().player);
        });
        return this;
    }

    public interface IPayloadHandler<T> {
        void handle(T payload, IPayloadContext context);
    }
}
