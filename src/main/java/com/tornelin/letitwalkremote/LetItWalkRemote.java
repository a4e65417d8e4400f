/*
 * Registers the mod's two blocks, two items, two block entity types, one menu type and the data
 * component that stores a remote's bound console, then registers the one client-to-server payload.
 * The holders are created when the class loads but resolve only once the deferred registers fire
 * on the mod bus. Suppliers that call get() on other holders, such as the receiver item and both
 * block entity types, therefore depend on NeoForge registering blocks before items and block
 * entity types. The constructor attaches each register and the payload listener to the bus that
 * NeoForge passes in.
 */
package com.tornelin.letitwalkremote;

import com.tornelin.letitwalkremote.receiver.WalkerReceiverBlock;
import com.tornelin.letitwalkremote.receiver.WalkerReceiverBlockEntity;
import com.tornelin.letitwalkremote.receiver.WalkerReceiverItem;
import com.tornelin.letitwalkremote.receiver.WalkerReceiverMenu;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Common entrypoint: registers the mod's content and its payload.
 */
@Mod(LetItWalkRemote.MOD_ID)
public final class LetItWalkRemote {

    public static final String MOD_ID = "letitwalk_remote";

    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MOD_ID);
    private static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MOD_ID);

    /**
     * Copies every property of the vanilla lectern, so hardness, sound and similar settings match
     * it.
     */
    public static final DeferredHolder<Block, RemoteLecternBlock> REMOTE_LECTERN = BLOCKS.register("remote_lectern",
            () -> new RemoteLecternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN)));
    public static final DeferredHolder<Block, WalkerReceiverBlock> WALKER_RECEIVER = BLOCKS.register("walker_receiver",
            () -> new WalkerReceiverBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Item, WalkerRemoteItem> REMOTE = ITEMS.register("remote",
            () -> new WalkerRemoteItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, WalkerReceiverItem> WALKER_RECEIVER_ITEM = ITEMS.register("walker_receiver",
            () -> new WalkerReceiverItem(WALKER_RECEIVER.get(), new Item.Properties()));
    /**
     * The null passed to build means no data fixer type. The type is valid only on the remote
     * lectern block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RemoteLecternBlockEntity>> REMOTE_LECTERN_BE =
            BLOCK_ENTITIES.register("remote_lectern",
                    () -> BlockEntityType.Builder.of(RemoteLecternBlockEntity::new, REMOTE_LECTERN.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WalkerReceiverBlockEntity>> WALKER_RECEIVER_BE =
            BLOCK_ENTITIES.register("walker_receiver",
                    () -> BlockEntityType.Builder.of(WalkerReceiverBlockEntity::new, WALKER_RECEIVER.get()).build(null));
    /**
     * IMenuTypeExtension.create lets the client-side constructor read extra buffer data, which
     * here is the block position that the receiver block writes when it opens the menu.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<WalkerReceiverMenu>> WALKER_RECEIVER_MENU =
            MENUS.register("walker_receiver", () -> IMenuTypeExtension.create(WalkerReceiverMenu::new));
    /**
     * With persistent, the GlobalPos is saved with the stack, and with networkSynchronized it
     * reaches clients. A stack without the component reads null from get.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> BOUND_CONSOLE =
            COMPONENTS.register("bound_console", () -> DataComponentType.<GlobalPos>builder()
                    .persistent(GlobalPos.CODEC).networkSynchronized(GlobalPos.STREAM_CODEC).build());

    public LetItWalkRemote(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        MENUS.register(modBus);
        COMPONENTS.register(modBus);
        // Payload handlers can only be registered during RegisterPayloadHandlersEvent on the mod
        // bus, so this listener is added here and runs later.
        modBus.addListener(LetItWalkRemote::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The version string "1" takes part in network negotiation, so a peer that registers a
        // different string for this namespace fails it. playToServer means only clients send this
        // payload, and the server runs LecternStopPayload.handle.
        event.registrar("1").playToServer(LecternStopPayload.TYPE, LecternStopPayload.STREAM_CODEC, LecternStopPayload::handle);
    }
}
