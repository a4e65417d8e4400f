/*
 * Turns Create redstone-link signals into walker input. For each channel with a frequency set, a
 * Link registers with Create's link network and records the strength it receives in a per-channel
 * array. Each tick, serverTick folds the bits of powered channels into a key mask, updates the
 * POWERED block state, finds the target walker core and sends it the mask together with the gear.
 * Links are rebuilt whenever frequencies change or the block loads, and removed on removal or
 * chunk unload; removal also zeroes the received strengths. The frequencies and walker link are
 * saved to NBT and copied onto the item made from the block.
 */
package com.tornelin.letitwalkremote.receiver;

import com.tornelin.letitwalkremote.LetItWalkRemote;
import com.mojang.logging.LogUtils;
import com.simibubi.create.Create;
import com.simibubi.create.content.redstone.link.IRedstoneLinkable;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler;

import dev.letitwalk.content.WalkerCoreBlockEntity;
import dev.letitwalk.walker.WalkerTracker;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.UUID;

import net.createmod.catnip.data.Couple;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Create redstone-link listener with two frequency slots per channel. While a
 * channel receives a signal, its input bit is sent to the walker this block is
 * linked to, or else to the walker it is part of.
 */
public class WalkerReceiverBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * 13 channels give 26 slots; slots 2c and 2c + 1 are the two frequencies of channel c.
     */
    public static final int SLOTS = WalkerChannel.ALL.length * 2;

    /**
     * Each entry is either empty or a one-count copy.
     */
    private final NonNullList<ItemStack> frequencies = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
    /**
     * Indexed by channel ordinal. Written only by the current Link of that channel, and zeroed
     * when links are unregistered.
     */
    private final int[] strength = new int[WalkerChannel.ALL.length];
    /**
     * Null for channels with both slots empty. A Link compares itself with its entry here to tell
     * whether it has been replaced.
     */
    private final Link[] links = new Link[WalkerChannel.ALL.length];

    /**
     * When set, findWalker looks up that walker by UUID instead of the walker containing this
     * block.
     */
    @Nullable
    private UUID linkedWalker;

    /** Key mask of the last active tick; a change from zero marks the start of input. */
    private int lastKeys;
    /**
     * Ticks left before another problem warning can be shown; set to 40 after each warning.
     */
    private int warnCooldown;
    /**
     * Reason key from the last findWalker call; it is used only when no core was found.
     */
    private String lastProblem = "no_walker";

    private static final Logger LOGGER = LogUtils.getLogger();

    public WalkerReceiverBlockEntity(BlockPos pos, BlockState state) {
        super(LetItWalkRemote.WALKER_RECEIVER_BE.get(), pos, state);
    }

    public ItemStack frequency(int slot) {
        return frequencies.get(slot);
    }

    /**
     * Unregisters before changing the list so the old frequency keys leave the network.
     * Re-registering rebuilds every channel's link and zeroes all strengths, not just the changed
     * slot's.
     */
    public void setFrequency(int slot, ItemStack stack) {
        unregisterLinks();
        frequencies.set(slot, stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1));
        setChanged();
        registerLinks();
    }

    /** Gatekeeper for the menu's frequency slots. */
    public boolean canPlayerUse(Player player) {
        // The receiver must be the block entity at its position, and the player within 8 blocks
        // (squared distance 64). Distance is measured through Sable so sub-levels are taken into
        // account.
        return level != null
                && !isRemoved()
                && level.getBlockEntity(worldPosition) == this
                && Sable.HELPER.distanceSquaredWithSubLevels(level, player.position(),
                Vec3.atCenterOf(worldPosition)) <= 64.0;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Registration waits until onLoad because the constructor has no level.
        registerLinks();
    }

    @Override
    public void setRemoved() {
        // Removing links here, on removal and on chunk unload, keeps the network from holding
        // endpoints of a block that is gone.
        unregisterLinks();
        super.setRemoved();
    }

    @Override
    public void onChunkUnloaded() {
        unregisterLinks();
        super.onChunkUnloaded();
    }

    /** One network link per channel with at least one frequency set, keyed by both of its frequencies. */
    private void registerLinks() {
        // Links exist only on the server. Callers unregister first, because this method does not
        // clear links that are already registered.
        if (level == null || level.isClientSide) {
            return;
        }
        for (int channel = 0; channel < links.length; channel++) {
            Couple<RedstoneLinkNetworkHandler.Frequency> key = Couple.create(
                    RedstoneLinkNetworkHandler.Frequency.of(frequencies.get(channel * 2)),
                    RedstoneLinkNetworkHandler.Frequency.of(frequencies.get(channel * 2 + 1)));
            // A channel with both frequencies empty gets no link and so can never be powered.
            if (key.getFirst() == RedstoneLinkNetworkHandler.Frequency.EMPTY
                    && key.getSecond() == RedstoneLinkNetworkHandler.Frequency.EMPTY) {
                continue;
            }
            links[channel] = new Link(channel, key);
            Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(level, links[channel]);
        }
    }

    private void unregisterLinks() {
        for (int channel = 0; channel < links.length; channel++) {
            if (links[channel] != null) {
                // The array is cleared on both sides, but only the server has links in the network
                // to remove.
                if (level != null && !level.isClientSide) {
                    Create.REDSTONE_LINK_NETWORK_HANDLER.removeFromNetwork(level, links[channel]);
                }
                links[channel] = null;
            }
            // Zeroes the strength so a channel does not stay pressed after its link is gone.
            strength[channel] = 0;
        }
    }

    /** Always-listening, never-transmitting endpoint for one channel's two frequencies. */
    private final class Link implements IRedstoneLinkable {
        private final int channel;
        private final Couple<RedstoneLinkNetworkHandler.Frequency> key;

        Link(int channel, Couple<RedstoneLinkNetworkHandler.Frequency> key) {
            this.channel = channel;
            this.key = key;
        }

        @Override
        public int getTransmittedStrength() {
            // Returns 0 so this endpoint never powers other links on the same frequencies.
            return 0;
        }

        @Override
        public void setReceivedStrength(int power) {
            // A replaced link must not touch the slot its
            // replacement now owns.
            if (links[channel] == this) {
                strength[channel] = power;
            }
        }

        @Override
        public boolean isListening() {
            return true;
        }

        @Override
        public boolean isAlive() {
            // Becomes false once the block is removed or a newer Link has taken this channel, so
            // the network can drop the stale one.
            return !isRemoved() && links[channel] == this;
        }

        @Override
        public Couple<RedstoneLinkNetworkHandler.Frequency> getNetworkKey() {
            return key;
        }

        @Override
        public BlockPos getLocation() {
            return worldPosition;
        }
    }

    /**
     * For example, FORWARD and JUMP powered give keys = 1 | 64 = 65. GEAR has bit 0, so it never
     * adds to the mask.
     */
    public void serverTick() {
        int keys = 0;
        for (WalkerChannel channel : WalkerChannel.ALL) {
            if (channel.bit != 0 && strength[channel.ordinal()] > 0) {
                keys |= channel.bit;
            }
        }

        boolean powered = keys != 0;
        // The block is set only when POWERED actually changes, avoiding a block update every tick.
        if (getBlockState().getValue(WalkerReceiverBlock.POWERED) != powered) {
            // UPDATE_ALL: notify neighbors and sync to clients.
            level.setBlock(worldPosition, getBlockState().setValue(WalkerReceiverBlock.POWERED, powered), Block.UPDATE_ALL);
        }

        // The cooldown counts down every tick, even while no keys are held.
        if (warnCooldown > 0) {
            warnCooldown--;
        }

        // When keys drop to zero, lastKeys is still nonzero, so one more pass sends a mask of 0
        // and the walker sees the release; after that the tick returns here.
        if (keys == 0 && lastKeys == 0) {
            return;
        }

        // started is used only for the debug log on the first tick of input.
        boolean started = lastKeys == 0;
        lastKeys = keys;
        WalkerCoreBlockEntity core = findWalker();
        // With no core, the cached reason from findWalker is used. With a core, parked is checked
        // before unpowered; null means no problem.
        String problem = core == null
                ? lastProblem
                : core.parked ? "parked" : !core.isPowered() ? "unpowered" : null;

        if (started) {
            LOGGER.debug("Walker receiver at {}: keys={} link={} core={} problem={}",
                    worldPosition, keys, linkedWalker,
                    core == null ? null : core.getBlockPos(), problem);
        }

        // While keys are held and a problem persists, nearby players are warned at most once every
        // 40 ticks.
        if (keys != 0 && problem != null && warnCooldown == 0) {
            warnCooldown = 40;
            warnNearby(Component.translatable("letitwalk_remote.receiver.problem." + problem));
        }

        // Input is still sent to a parked or unpowered core, so the core decides what to do with
        // it.
        if (core != null) {
            int gearSignal = strength[WalkerChannel.GEAR.ordinal()];
            // A signal of 3 gives gear 3; 15 is capped at 5 and gives 5; no signal gives
            // DEFAULT_GEAR. Gear 2 is sent as 2 << 8 = 512.
            int gear = gearSignal > 0 ? Math.min(gearSignal, WalkerChannel.MAX_GEAR) : WalkerChannel.DEFAULT_GEAR;
            // The gear sits above the key bits. For example, keys 65 with gear 3 give 65 | (3 <<
            // 8) = 833.
            core.receiveInput(keys | (gear << 8), level.getGameTime());
        }
    }

    /**
     * Warns every player within 32 blocks (squared distance 1024) through the action bar. The
     * message is copied so the red style does not change the shared component.
     */
    private void warnNearby(Component message) {
        if (!(level instanceof ServerLevel server)) {
            return;
        }
        Vec3 here = Vec3.atCenterOf(worldPosition);
        for (ServerPlayer player : server.players()) {
            if (Sable.HELPER.distanceSquaredWithSubLevels(level, player.position(), here) <= 32.0 * 32.0) {
                player.displayClientMessage(message.copy().withStyle(ChatFormatting.RED), true);
            }
        }
    }

    /** The assembled walker core behind this receiver, or null; caches why not in lastProblem. */
    @Nullable
    private WalkerCoreBlockEntity findWalker() {
        // Each branch sets lastProblem before knowing the result; the value matters only when null
        // is returned.
        WalkerCoreBlockEntity core;
        if (linkedWalker != null) {
            core = WalkerCoreBlockEntity.linked(level.getServer(), linkedWalker);
            lastProblem = "linked_missing";
        } else {
            // Without a link, the target is the walker core of the Sable sub-level containing this
            // block, if that block entity is a WalkerCoreBlockEntity.
            SubLevel sub = Sable.HELPER.getContaining(level, worldPosition);
            BlockPos corePos = sub == null ? null : WalkerTracker.coreOf(sub);
            core = corePos != null && level.getBlockEntity(corePos) instanceof WalkerCoreBlockEntity be
                    ? be
                    : null;
            lastProblem = sub == null ? "no_walker" : "no_core";
        }
        // A core that is found but not assembled is treated as missing, with its own reason.
        if (core != null && !core.isAssembled()) {
            lastProblem = "not_assembled";
            return null;
        }
        return core;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, frequencies, registries);
        if (linkedWalker != null) {
            // Uses the same LINK_KEY as WalkerReceiverItem, so a link written on the item is read
            // here after placement.
            tag.putUUID(WalkerReceiverItem.LINK_KEY, linkedWalker);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // When loaded while already in a level, the links are re-registered
        // with the new frequencies.
        boolean wasRegistered = level != null;
        // level is null during a normal chunk load, where onLoad registers the links later.
        if (wasRegistered) {
            unregisterLinks();
        }
        // Clears every slot first because loadAllItems sets only the slots listed in the tag, so
        // old frequencies would otherwise remain.
        for (int i = 0; i < frequencies.size(); i++) {
            frequencies.set(i, ItemStack.EMPTY);
        }
        ContainerHelper.loadAllItems(tag, frequencies, registries);
        linkedWalker = tag.hasUUID(WalkerReceiverItem.LINK_KEY)
                ? tag.getUUID(WalkerReceiverItem.LINK_KEY)
                : null;
        if (wasRegistered) {
            registerLinks();
        }
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder components) {
        // Copies the frequencies and the walker link into the item's
        // BLOCK_ENTITY_DATA component.
        super.collectImplicitComponents(components);
        CompoundTag tag = new CompoundTag();
        // Without a level there are no registries to save with, so the tag stays empty and no
        // component is set.
        if (level != null) {
            saveAdditional(tag, level.registryAccess());
        }
        if (!tag.isEmpty()) {
            // BLOCK_ENTITY_DATA carries the block entity type id.
            BlockEntity.addEntityType(tag, getType());
            components.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
        }
    }

    @Override
    public Component getDisplayName() {
        // The block's name also serves as the menu title.
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // The menu edits the frequencies through a FrequencyContainer that writes straight back to
        // this block entity.
        return new WalkerReceiverMenu(id, inventory, new FrequencyContainer(this), worldPosition);
    }
}
