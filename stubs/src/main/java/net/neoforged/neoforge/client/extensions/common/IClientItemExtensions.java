// Stand-in for NeoForge: renderers.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();

    /**
     * Null when unregistered; NeoForge returns a default instance.
     */
    static IClientItemExtensions of(Item item) { return RegisterClientExtensionsEvent.ITEMS.get(item); }
}
