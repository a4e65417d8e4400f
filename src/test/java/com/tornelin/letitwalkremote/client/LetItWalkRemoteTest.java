/*
 * Drives the mod end to end against the stub classes. It uses a server player and level from
 * Example, the client level from Minecraft, a console at (0,0,3), and a walker core at (6,0,6)
 * tied to a random walker UUID. JUnit creates a fresh instance for each test, and the constructor
 * stops piloting, clears held keys, runs a client tick and places the console and core, so each
 * test starts with no active session. The tests cover renderer and model registration, binding and
 * using a remote, lectern piloting, receivers turning link strength into core input, the receiver
 * screen, and the held remote's rendering.
 */
package com.tornelin.letitwalkremote.client;

import static com.tornelin.letitwalkremote.LetItWalkRemote.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.Create;
import com.tornelin.letitwalkremote.*;
import com.tornelin.letitwalkremote.receiver.*;
import dev.letitwalk.client.PilotInput;
import dev.letitwalk.content.WalkerCoreBlockEntity;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;
import example.Example;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

/**
 * Example.start runs in the static initializer, before the field initializers call Example.world.
 */
class LetItWalkRemoteTest {
    static { Example.start(); }

    final ServerPlayer player = Example.world();
    final Level level = player.level(), client = Minecraft.getInstance().level;
    final BlockPos console = new BlockPos(0, 0, 3), lectern = new BlockPos(2, 0, 0), receiver = new BlockPos(4, 0, 4);
    /**
     * An item built from null properties. Frequencies compare items, so this stack is a frequency
     * that no other item matches.
     */
    final ItemStack frequency = new ItemStack(new Item(null));
    final UUID walker = UUID.randomUUID();
    final WalkerCoreBlockEntity core = new WalkerCoreBlockEntity(new BlockPos(6, 0, 6), walker);

    LetItWalkRemoteTest() {
        PilotInput.stop();
        PilotInput.heldKeys = 0;
        Example.clientTick();
        level.setBlock(console, Example.CONSOLE.defaultBlockState(), 3);
        level.setBlockEntity(core);
    }

    /**
     * Returns the very stack that was placed in the hand, so callers can go on editing what the
     * player holds.
     */
    ItemStack hold(ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        return stack;
    }

    /**
     * A null boundIn leaves the remote unbound. Otherwise the remote is bound to the console in
     * that dimension.
     */
    ItemStack remote(ResourceKey<Level> boundIn) {
        ItemStack remote = new ItemStack(REMOTE.get());
        if (boundIn != null) remote.set(BOUND_CONSOLE.get(), GlobalPos.of(boundIn, console));
        return hold(remote);
    }

    void useInTheAir() { REMOTE.get().use(client, player, MAIN_HAND); }
    String message() { return player.lastMessage.getString(); }
    RemoteLecternBlockEntity onLectern(Level side) { return (RemoteLecternBlockEntity) side.getBlockEntity(lectern); }

    @Test
    void start() {
        // Checks that a renderer is registered for the lectern entity type and that each remote
        // model resolves to a model carrying that same location.
        assertTrue(EntityRenderersEvent.RegisterRenderers.PROVIDERS.containsKey(REMOTE_LECTERN_BE.get()));
        for (var model : List.of(RemoteItemRenderer.BODY, RemoteItemRenderer.POWERED, RemoteItemRenderer.BUTTON)) {
            assertEquals(model, Minecraft.getInstance().getModelManager().getModel(model).location());
        }
    }

    @Test
    void bindThenUseInTheAir() {
        // A fresh ResourceKey differs from the player's dimension, which gives the other_dimension
        // message.
        remote(new ResourceKey<>());
        useInTheAir();
        assertEquals("letitwalk_remote.other_dimension", message());
        remote(null);
        useInTheAir();
        assertEquals("letitwalk_remote.not_bound", message());
        // Sneak-clicking the console binds the held remote, and using the remote while still
        // sneaking starts no session.
        player.shiftKeyDown = true;
        Example.click(player, console);
        assertEquals("letitwalk_remote.bound", message());
        useInTheAir();
        assertFalse(PilotInput.isActive());
        player.shiftKeyDown = false;
        // A plain use starts piloting, and RemoteClient.heldKeys then reports PilotInput's held
        // keys, 5 here.
        useInTheAir();
        PilotInput.heldKeys = 5;
        assertEquals(5, RemoteClient.heldKeys());
    }

    @Test
    void sessionEndsWhenNoHandHoldsTheRemote() {
        // The same stack sits in both hands. The session survives emptying the main hand and ends
        // only once the off hand is empty too.
        player.setItemInHand(OFF_HAND, remote(Level.OVERWORLD));
        useInTheAir();
        hold(ItemStack.EMPTY);
        Example.clientTick();
        assertTrue(PilotInput.isActive());
        player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        Example.clientTick();
        assertFalse(PilotInput.isActive());
    }

    void putOnLectern(boolean book) {
        level.setBlock(lectern, Blocks.LECTERN.defaultBlockState().setValue(LecternBlock.HAS_BOOK, book), 3);
        Example.click(player, lectern);
    }

    @Test
    void lecternHoldsARemoteToPilotFrom() {
        remote(Level.OVERWORLD);
        // A lectern that has a book must not take the remote, so no remote lectern appears. A
        // lectern without a book is replaced and takes the remote from the hand.
        putOnLectern(true);
        assertNull(onLectern(level));
        putOnLectern(false);
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(console, onLectern(client).bound().pos());
        // Clicking the remote lectern makes the player its user. After a client tick, keysAt for
        // the bound console returns 0 rather than -1, which shows that piloting targets that
        // console.
        Example.click(player, lectern);
        Example.clientTick();
        assertEquals(0, PilotInput.keysAt(console));
        // Stopping on the client must, after one tick, leave no user on either the server or the
        // client entity.
        PilotInput.stop();
        Example.clientTick();
        assertFalse(onLectern(level).hasUser() || onLectern(client).hasUser());
        // Replacing the lectern with air drops the remote, which is still bound to the console.
        level.setBlock(lectern, Blocks.AIR.defaultBlockState(), 3);
        assertEquals(console, level.drops.get(0).get(BOUND_CONSOLE.get()).pos());
    }

    WalkerReceiverBlockEntity placeReceiver(boolean linked) {
        ItemStack item = hold(new ItemStack(WALKER_RECEIVER_ITEM.get()));
        if (linked) WALKER_RECEIVER_ITEM.get().link(item, walker);
        Example.click(player, receiver);
        return (WalkerReceiverBlockEntity) level.getBlockEntity(receiver);
    }

    void send(int strength) {
        // Adding the transmitter makes the network push its strength to listening receivers at
        // once. Ticking the block entities then lets the receivers act on it.
        Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(level, new Example.Transmitter(frequency, strength));
        level.tickBlockEntities();
    }

    @Test
    void unlinkedReceiverDrivesItsSubLevelWalker() {
        WalkerReceiverBlockEntity be = placeReceiver(false);
        be.setFrequency(24, frequency);
        be.setFrequency(0, frequency);
        send(3);
        // With no link and no sub-level, the receiver reports no_walker. A sub-level from (3,0,3)
        // to (7,2,7) contains both the receiver at (4,0,4) and the core at (6,0,6), and the next
        // tick reaches the core with 1 | 3 << 8, which is 769.
        assertEquals("letitwalk_remote.receiver.problem.no_walker", message());
        Sable.HELPER.subLevels.add(new SubLevel(level, new BlockPos(3, 0, 3), new BlockPos(7, 2, 7)));
        level.tickBlockEntities();
        assertEquals(1 | 3 << 8, core.input);
    }

    @Test
    void linkedReceiverDrivesItsWalkerAfterPicking() {
        WalkerReceiverBlockEntity be = placeReceiver(true);
        be.setFrequency(0, frequency);
        send(15);
        assertEquals(1 | 1 << 8, core.input);
        assertTrue(level.getBlockState(receiver).getValue(WalkerReceiverBlock.POWERED));
        // The held stack takes the receiver's components, as when the block is picked. core.input
        // is reset to 0 and then reaches 257 again, which proves that the placed copy kept the
        // frequency and the link.
        hold(new ItemStack(WALKER_RECEIVER_ITEM.get())).applyComponents(be.collectComponents());
        level.setBlock(receiver, Blocks.AIR.defaultBlockState(), 3);
        core.input = 0;
        Example.click(player, receiver);
        level.tickBlockEntities();
        assertEquals(1 | 1 << 8, core.input);
    }

    @Test
    void receiverScreen() {
        // Renders the screen with the mouse at (209,137). It expects 15 texts, the recorded value
        // for the gear label, and a slot tooltip whose second argument names the gear channel.
        placeReceiver(true);
        hold(ItemStack.EMPTY);
        Example.click(player, receiver);
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 209, 137, 1);
        assertEquals(15, graphics.texts.size());
        assertEquals(62f / 174, graphics.texts.get("letitwalk_remote.channel.gear"), 1e-6);
        assertEquals(List.of("letitwalk_remote.receiver.slot", "letitwalk_remote.receiver.gear_hint"),
                graphics.tooltip.stream().map(Component::getString).toList());
        assertEquals(WalkerChannel.GEAR.translationKey(), ((Component) graphics.tooltip.get(0).args()[1]).key());
        // Setting slot 0 through the open menu changes the receiver's own frequencies, so sending
        // afterwards drives the core.
        player.containerMenu.getSlot(0).set(frequency);
        send(15);
        assertEquals(1 | 1 << 8, core.input);
    }

    @Test
    void heldRemoteLook() {
        var drawn = Minecraft.getInstance().getItemRenderer().drawn;
        ItemStack remote = remote(Level.OVERWORLD);
        useInTheAir();
        // After five client ticks with a key held, the powered model must be drawn first, and the
        // second drawn model's y translation, m31, must be below the third's.
        PilotInput.heldKeys = 1;
        for (int tick = 0; tick < 5; tick++) Example.clientTick();
        drawn.clear();
        IClientItemExtensions.of(REMOTE.get()).getCustomRenderer()
                .renderByItem(remote, ItemDisplayContext.GUI, new PoseStack(), type -> null, 0, 0);
        assertEquals(RemoteItemRenderer.POWERED, drawn.get(0).model().location());
        assertTrue(drawn.get(1).pose().m31() < drawn.get(2).pose().m31());
    }
}
