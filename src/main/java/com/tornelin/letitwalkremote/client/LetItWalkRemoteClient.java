/*
 * Client-only mod entrypoint that connects the client code to the common code. It replaces the
 * static hooks on WalkerRemoteItem and RemoteLecternBlockEntity with RemoteClient methods and adds
 * a per-tick listener on the game event bus. On the mod bus it registers the extra remote models,
 * the item renderer, the lectern block-entity renderer and the receiver menu screen. The hooks are
 * set once, in the constructor.
 */
package com.tornelin.letitwalkremote.client;

import com.tornelin.letitwalkremote.LetItWalkRemote;
import com.tornelin.letitwalkremote.RemoteLecternBlockEntity;
import com.tornelin.letitwalkremote.WalkerRemoteItem;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "letitwalk_remote", dist = Dist.CLIENT)
public final class LetItWalkRemoteClient {

    public LetItWalkRemoteClient(IEventBus modBus) {
        WalkerRemoteItem.clientStart = RemoteClient::start;
        RemoteLecternBlockEntity.clientTick = RemoteClient::onLecternTick;
        // The per-tick listener goes on NeoForge.EVENT_BUS, while the registration events arrive
        // on the mod's own bus passed into the constructor.
        NeoForge.EVENT_BUS.addListener(RemoteClient::onClientTick);
        modBus.addListener(LetItWalkRemoteClient::registerModels);
        modBus.addListener(LetItWalkRemoteClient::registerItemRenderer);
        modBus.addListener(LetItWalkRemoteClient::registerBlockEntityRenderers);
        modBus.addListener(LetItWalkRemoteClient::registerScreens);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(LetItWalkRemote.WALKER_RECEIVER_MENU.get(), WalkerReceiverScreen::new);
    }

    private static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(LetItWalkRemote.REMOTE_LECTERN_BE.get(), RemoteLecternRenderer::new);
    }

    /**
     * These three models belong to no item or block, so they must be registered here or getModel
     * in RemoteItemRenderer.draw could not find them.
     */
    private static void registerModels(ModelEvent.RegisterAdditional event) {
        event.register(RemoteItemRenderer.BODY);
        event.register(RemoteItemRenderer.POWERED);
        event.register(RemoteItemRenderer.BUTTON);
    }

    private static void registerItemRenderer(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            // The renderer is created on the first request rather than at registration, and that
            // single instance is reused for every remote stack.
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new RemoteItemRenderer();
                }
                return renderer;
            }
        }, LetItWalkRemote.REMOTE.get());
    }
}
