// Stand-in for Minecraft: item renderers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.*;

public abstract class BlockEntityWithoutLevelRenderer {
    /**
     * Both arguments are ignored here.
     */
    protected BlockEntityWithoutLevelRenderer(Object dispatcher, Object entityModels) {}

    public abstract void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poses,
                                      MultiBufferSource buffer, int light, int overlay);
}
