/*
 * Implements the remote item. Clicking a pilot console block stores that console's dimension and
 * position on the stack. Clicking a plain lectern with no book turns it into a remote lectern that
 * holds one remote, and sneak-clicking a remote lectern swaps the held stack with the remote it
 * holds. Using the item in the air checks the stored binding with canPilot and, on the client
 * only, passes the bound position to clientStart. The tooltip reports whether a binding is
 * present.
 */
package com.tornelin.letitwalkremote;

import dev.letitwalk.content.PilotControlsBlock;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.state.BlockState;

public class WalkerRemoteItem extends Item {

    // Replaced by the client entrypoint; starts piloting the bound console.
    public static Consumer<GlobalPos> clientStart = p -> {};

    public WalkerRemoteItem(Properties properties) {
        super(properties);
    }

    /**
     * onItemUseFirst runs before the clicked block's own interaction, so a console click binds the
     * remote instead of using the block. Any other block falls through to the lectern handling.
     */
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Level level = context.getLevel();

        BlockState state = level.getBlockState(context.getClickedPos());
        if (!(state.getBlock() instanceof PilotControlsBlock)) {
            return useOnLectern(stack, context, state);
        }
        // Only the server writes the component, messages the player and plays the sound; the null
        // player argument lets everyone nearby hear it. The client only returns success. A new
        // binding simply overwrites the previous one.
        if (!level.isClientSide) {
            stack.set(LetItWalkRemote.BOUND_CONSOLE.get(),
                    GlobalPos.of(level.dimension(), context.getClickedPos().immutable()));
            Player player = context.getPlayer();
            if (player != null) {
                player.displayClientMessage(Component.translatable("letitwalk_remote.bound"), true);
            }
            level.playSound(null, context.getClickedPos(), SoundEvents.EXPERIENCE_ORB_PICKUP,
                    SoundSource.PLAYERS, 0.4f, 1.6f);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    private static InteractionResult useOnLectern(ItemStack stack, UseOnContext context, BlockState state) {
        Player player = context.getPlayer();
        // Without a player or build permission nothing happens, and the click passes on to the
        // block.
        if (player == null || !player.mayBuild()) return InteractionResult.PASS;

        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();

        // Sneaking acts only on an existing remote lectern, and a normal click acts only on a
        // vanilla lectern, so the two branches never overlap.
        if (player.isShiftKeyDown()) {
            if (!state.is(LetItWalkRemote.REMOTE_LECTERN.get())) return InteractionResult.PASS;
            if (!level.isClientSide && level.getBlockEntity(pos) instanceof RemoteLecternBlockEntity lectern) {
                lectern.swapRemote(stack, player, context.getHand(), state);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // A lectern that already holds a book is left alone.
        if (!state.is(Blocks.LECTERN) || state.getValue(LecternBlock.HAS_BOOK)) return InteractionResult.PASS;
        if (!level.isClientSide) {
            // Creative players keep their remote because a copy is placed instead. In survival,
            // split(1) takes exactly one item off the held stack, so a stack of 1 becomes empty.
            ItemStack one = player.isCreative() ? stack.copy() : stack.split(1);
            LetItWalkRemote.REMOTE_LECTERN.get().replaceLectern(state, level, pos, one);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneak-use does nothing here and passes.
        if (player.isShiftKeyDown()) {
            return InteractionResultHolder.pass(stack);
        }

        GlobalPos bound = stack.get(LetItWalkRemote.BOUND_CONSOLE.get());
        // Piloting starts only on the client. The server still returns success through
        // sidedSuccess but does nothing else.
        if (level.isClientSide && canPilot(bound, level, player)) {
            clientStart.accept(bound);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    /** Whether a remote bound to {@code bound} pilots from this level; if not, tells the player why. */
    static boolean canPilot(GlobalPos bound, Level level, Player player) {
        if (bound == null) {
            player.displayClientMessage(Component.translatable("letitwalk_remote.not_bound"), true);
        } else if (bound.dimension() != level.dimension()) {
            player.displayClientMessage(Component.translatable("letitwalk_remote.other_dimension"), true);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Only the presence of a binding is checked, not whether the console still exists.
        boolean bound = stack.has(LetItWalkRemote.BOUND_CONSOLE.get());
        tooltip.add(Component.translatable(bound ? "letitwalk_remote.tooltip.bound" : "letitwalk_remote.tooltip.unbound")
                .withStyle(ChatFormatting.GRAY));
    }
}
