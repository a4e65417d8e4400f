/*
 * Tracks which console this client is piloting through the remote, and whether the session came
 * from a held remote or from a remote lectern. start begins a handheld session. onLecternTick
 * begins or ends a lectern session as the local player starts or stops using a lectern.
 * onClientTick ends sessions when PilotInput goes inactive, when the lectern block entity
 * disappears, or when the bound remote leaves both hands. The two static fields are the shared
 * state: a non-null console means a session is running, and a non-null lectern marks it as
 * lectern-driven.
 */
package com.tornelin.letitwalkremote.client;

import com.tornelin.letitwalkremote.LecternStopPayload;
import com.tornelin.letitwalkremote.LetItWalkRemote;
import com.tornelin.letitwalkremote.RemoteLecternBlockEntity;

import dev.letitwalk.client.PilotInput;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public final class RemoteClient {

    @Nullable
    private static BlockPos console;
    @Nullable
    private static BlockPos lectern;

    private RemoteClient() {
    }

    public static void start(GlobalPos bound) {
        console = bound.pos();
        // Clearing lectern marks this as a handheld session, so onClientTick checks the player's
        // hands instead of a lectern.
        lectern = null;
        PilotInput.start(console);
    }

    public static boolean isRemote() {
        return console != null && PilotInput.isActive();
    }

    public static int heldKeys() {
        // The key bits from keysAt are clamped at 0, so negative values never reach the bit tests
        // in RemoteItemRenderer. Outside a session, no buttons count as held.
        return isRemote() ? Math.max(0, PilotInput.keysAt(console)) : 0;
    }

    static void onLecternTick(RemoteLecternBlockEntity be) {
        Player player = Minecraft.getInstance().player;
        if (player == null) return;
        boolean mine = be.isUsedBy(player);
        // clientWasMine holds the previous tick's state for each lectern, so only changes act.
        // Going from not-mine to mine starts piloting, going from mine to not-mine stops it, and
        // an unchanged state does nothing.
        if (mine && !be.clientWasMine && be.bound() != null) {
            console = be.bound().pos();
            lectern = be.getBlockPos().immutable();
            PilotInput.start(console);
        } else if (!mine && be.clientWasMine && be.getBlockPos().equals(lectern)) {
            PilotInput.stop();
            console = null;
            lectern = null;
        }
        be.clientWasMine = mine;
    }

    static void onClientTick(ClientTickEvent.Post event) {
        if (console != null) {
            // PilotInput went inactive on its own. A lectern session tells the server with
            // LecternStopPayload, and the fields are cleared without calling stop again.
            if (!PilotInput.isActive()) {
                if (lectern != null) {
                    PacketDistributor.sendToServer(new LecternStopPayload(lectern));
                }
                console = null;
                lectern = null;
            } else if (lectern != null ? !lecternStillThere() : !holdsRemote()) {
                PilotInput.stop();
                console = null;
                lectern = null;
            }
        }
        // This runs every tick, so the equip and button animations keep easing even when no
        // session is running.
        RemoteItemRenderer.tick();
    }

    private static boolean lecternStillThere() {
        Minecraft mc = Minecraft.getInstance();
        return mc.level != null && mc.level.getBlockEntity(lectern) instanceof RemoteLecternBlockEntity;
    }

    private static boolean holdsRemote() {
        Player player = Minecraft.getInstance().player;
        if (player == null) return false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            GlobalPos bound = stack.get(LetItWalkRemote.BOUND_CONSOLE.get());
            // Only the position of the binding is compared, not its dimension.
            if (stack.is(LetItWalkRemote.REMOTE.get()) && bound != null && bound.pos().equals(console)) {
                return true;
            }
        }
        return false;
    }
}
