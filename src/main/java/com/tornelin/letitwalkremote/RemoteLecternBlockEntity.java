/*
 * Every change goes through sync, which marks the entity dirty and sends a block update. Watching
 * clients then get the update tag, which is built from saveCustomOnly plus the User UUID, and
 * apply it through loadAdditional. The same loadAdditional handles disk loads, where User is
 * absent, so the user resets to null. swapRemote exchanges the held stack with the lectern's stack
 * directly, while the package-private setters are used by the block and the stop payload.
 */
package com.tornelin.letitwalkremote;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the lectern's remote and its user; both reach the client, only the remote is saved.
 */
public class RemoteLecternBlockEntity extends BlockEntity {

    // Replaced by the client entrypoint, as WalkerRemoteItem.clientStart is.
    public static Consumer<RemoteLecternBlockEntity> clientTick = be -> {};

    // Client only: whether this player was the user last tick.
    public boolean clientWasMine;

    /**
     * This field is never null. An empty lectern holds ItemStack.EMPTY, and loading parses a
     * missing Remote tag back into EMPTY.
     */
    private ItemStack remote = ItemStack.EMPTY;
    @Nullable
    private UUID user;

    public RemoteLecternBlockEntity(BlockPos pos, BlockState state) {
        super(LetItWalkRemote.REMOTE_LECTERN_BE.get(), pos, state);
    }

    public ItemStack remote() {
        return remote;
    }

    @Nullable
    public GlobalPos bound() {
        // Returns null when the lectern is empty or the remote was never bound, since EMPTY
        // carries no components.
        return remote.get(LetItWalkRemote.BOUND_CONSOLE.get());
    }

    public boolean hasUser() {
        return user != null;
    }

    public boolean isUsedBy(Player player) {
        // The comparison is written as player UUID equals user so that a null user gives false
        // instead of throwing.
        return player.getUUID().equals(user);
    }

    void setRemote(ItemStack stack) {
        remote = stack;
        sync(getBlockState());
    }

    void setUser(@Nullable Player player) {
        user = player == null ? null : player.getUUID();
        sync(getBlockState());
    }

    /**
     * Puts the given stack on the lectern and hands the previous remote to the player. For
     * example, placing a remote on a lectern that holds EMPTY leaves that hand empty. The caller
     * supplies the state used for the client update.
     */
    public void swapRemote(ItemStack stack, Player player, InteractionHand hand, BlockState state) {
        ItemStack old = remote;
        remote = stack;
        player.setItemInHand(hand, old);
        sync(state);
    }

    private void sync(BlockState state) {
        setChanged();
        // The client update is skipped while level is null, that is, before the entity has been
        // placed in a world.
        if (level != null) {
            // Using UPDATE_CLIENTS makes the server send getUpdatePacket to watching clients. The
            // old and new state are the same because only the entity data changed.
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty remote writes no Remote key.
        if (!remote.isEmpty()) {
            tag.put("Remote", remote.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        remote = ItemStack.parseOptional(registries, tag.getCompound("Remote"));
        // Saved data never carries User, so loading from disk clears the user, while client
        // updates do carry it.
        user = tag.hasUUID("User") ? tag.getUUID("User") : null;
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // saveCustomOnly holds only what saveAdditional writes, which is the remote, so User has
        // to be added here for clients to see who is piloting.
        CompoundTag tag = saveCustomOnly(registries);
        if (user != null) {
            tag.putUUID("User", user);
        }
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is filled from getUpdateTag, so each per-change update also carries the user.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
