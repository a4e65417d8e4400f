// Stand-in for NeoForge: sending.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Runs the handler immediately, with no network.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.SERVER_BOUND.get(payload.type()).accept(payload); }
}
