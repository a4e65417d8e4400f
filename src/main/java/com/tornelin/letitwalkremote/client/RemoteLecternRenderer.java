/*
 * Draws the remote held in a remote lectern on top of the block, turned to the lectern's facing,
 * by reusing RemoteItemRenderer.drawRemote. The remote looks powered whenever anyone is using the
 * lectern, but its buttons follow the held keys only when the local player is the one using it.
 */
package com.tornelin.letitwalkremote.client;

import com.tornelin.letitwalkremote.RemoteLecternBlock;
import com.tornelin.letitwalkremote.RemoteLecternBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

public final class RemoteLecternRenderer implements BlockEntityRenderer<RemoteLecternBlockEntity> {

    public RemoteLecternRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(RemoteLecternBlockEntity be, float partialTick, PoseStack ms,
                       MultiBufferSource buffer, int light, int overlay) {
        // An empty lectern draws nothing.
        if (be.remote().isEmpty()) return;

        Direction facing = be.getBlockState().getValue(RemoteLecternBlock.FACING);
        // The yaw comes from the facing and is negated on the X axis. For north, 180 − 90 gives a
        // 90° turn below.
        float angle = facing.getAxis() == Direction.Axis.X ? -facing.toYRot() : facing.toYRot();
        Minecraft mc = Minecraft.getInstance();
        boolean mine = mc.player != null && be.isUsedBy(mc.player);

        ms.pushPose();
        // Moves up to the top of the lectern at the block centre and rotates. It then moves 0.28
        // out along the rotated x axis and tilts 22° around z.
        ms.translate(0.5, 1.45, 0.5);
        ms.mulPose(Axis.YP.rotationDegrees(angle - 90f));
        ms.translate(0.28, 0, 0);
        ms.mulPose(Axis.ZP.rotationDegrees(-22f));
        RemoteItemRenderer.drawRemote(be.remote(), ms, buffer.getBuffer(Sheets.cutoutBlockSheet()),
                light, overlay, be.hasUser(), mine, partialTick);
        ms.popPose();
    }
}
