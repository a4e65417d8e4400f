/*
 * A lectern variant that holds one remote and lets a player pilot the console that remote is bound
 * to. replaceLectern swaps a vanilla lectern for this block while keeping its facing, then stores
 * the remote in the new block entity. Using the block on the server records the player as the
 * user, and the block entity's sync carries that to clients. Removing the block drops the held
 * remote. Only the client gets a ticker, which runs a hook that the client entrypoint supplies.
 */
package com.tornelin.letitwalkremote;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A lectern holding one remote; using it pilots the remote's console. Breaking it drops both.
 */
public class RemoteLecternBlock extends Block implements EntityBlock {

    /**
     * This is the same property object as vanilla's FACING, so a lectern's facing value copies
     * straight over in replaceLectern.
     */
    public static final Property<Direction> FACING = LecternBlock.FACING;

    public RemoteLecternBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * The block entity exists only after setBlock, so the remote is stored afterwards. setRemote
     * keeps this exact stack object, so the caller should not go on using it.
     */
    public void replaceLectern(BlockState lectern, Level level, BlockPos pos, ItemStack remote) {
        level.setBlock(pos, defaultBlockState().setValue(FACING, lectern.getValue(LecternBlock.FACING)), Block.UPDATE_ALL);
        if (level.getBlockEntity(pos) instanceof RemoteLecternBlockEntity be) {
            be.setRemote(remote);
        }
    }

    // A free lectern whose remote is bound in this dimension takes the player as its user.
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof RemoteLecternBlockEntity be && !be.hasUser()
                && WalkerRemoteItem.canPilot(be.bound(), level, player)) {
            be.setUser(player);
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server, even when no user was set.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a change to another block drops the remote. A state change within this block, such
        // as a new FACING, keeps the entity and its remote. The entity must be read before
        // super.onRemove, because super removes it.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof RemoteLecternBlockEntity be) {
            Block.popResource(level, pos, be.remote());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RemoteLecternBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Client lecterns run whatever clientTick holds at that moment. The server side gets null
        // and never ticks.
        return level.isClientSide && type == LetItWalkRemote.REMOTE_LECTERN_BE.get()
                ? (l, pos, s, be) -> RemoteLecternBlockEntity.clientTick.accept((RemoteLecternBlockEntity) be)
                : null;
    }
}
