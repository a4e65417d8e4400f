// Stand-in for Minecraft: blocks.
package net.minecraft.world.level.block;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.registries.DeferredHolder;

public class Block extends BlockBehaviour {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    BlockState defaultState;

    public Block(Properties properties) {
        var builder = new StateDefinition.Builder<Block, BlockState>();
        createBlockStateDefinition(builder);
        var values = new HashMap<Property<?>, Object>();
        builder.properties.forEach(property -> values.put(property, property.getPossibleValues().get(0)));
        defaultState = new BlockState(this, values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public Component getName() { return Component.translatable("block." + DeferredHolder.KEYS.get(this).getNamespace() + "." + DeferredHolder.KEYS.get(this).getPath()); }

    /**
     * This stub only records the stack in the level's drop list, where Minecraft spawns an item
     * entity.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide && !stack.isEmpty()) level.drops.add(stack);
    }
}
