/*
 * A block whose POWERED state starts false and whose block entity ticks on the server only. Using
 * it on the server opens the block entity's menu. The block's position is written into the
 * open-menu buffer so that the client-side menu constructor can read it back with readBlockPos.
 */
package com.tornelin.letitwalkremote.receiver;

import com.tornelin.letitwalkremote.LetItWalkRemote;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/**
 * POWERED shows that input bits arrive; using the block opens the frequency menu.
 */
public class WalkerReceiverBlock extends Block implements EntityBlock {

    public static final Property<Boolean> POWERED = BlockStateProperties.POWERED;

    public WalkerReceiverBlock(Properties properties) {
        super(properties);
        // Newly placed receivers start unpowered.
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWERED);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // Only the server player opens the menu, with the block entity acting as the menu
        // provider. Both sides still return the sidedSuccess result.
        if (player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof WalkerReceiverBlockEntity be) {
            // The buffer carries only the position, which the menu's client constructor reads
            // back. Anything written here needs a matching read there, in the same order.
            serverPlayer.openMenu(be, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WalkerReceiverBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // This is the reverse of the remote lectern: only server receivers tick, and each one
        // calls serverTick every tick. The type check guards the cast.
        return !level.isClientSide && type == LetItWalkRemote.WALKER_RECEIVER_BE.get()
                ? (l, pos, s, be) -> ((WalkerReceiverBlockEntity) be).serverTick()
                : null;
    }
}
