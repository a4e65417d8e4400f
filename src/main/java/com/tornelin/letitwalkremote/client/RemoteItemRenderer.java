/*
 * Draws the remote item from three separately registered models: a body or powered shell, plus one
 * button model repeated at six positions. tick, called once per client tick from RemoteClient,
 * eases an equip value and six button values toward 0 or 1 and keeps their previous values.
 * renderByItem and drawRemote interpolate between previous and current values using the partial
 * tick. RemoteLecternRenderer also uses drawRemote, and its depress flag decides whether the
 * buttons follow the keys.
 */
package com.tornelin.letitwalkremote.client;

import com.tornelin.letitwalkremote.LetItWalkRemote;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class RemoteItemRenderer extends BlockEntityWithoutLevelRenderer {

    static final ModelResourceLocation BODY = model("body");
    static final ModelResourceLocation POWERED = model("powered");
    static final ModelResourceLocation BUTTON = model("button");

    // Pilot key bits for buttons 0-4; the last button follows the sneak key.
    private static final int[] BUTTON_KEYS = {1, 2, 4, 8, 64};
    /**
     * One model pixel as a fraction of a block, 1/16.
     */
    private static final float PIXEL = 0.0625f;
    /**
     * A fully pressed button sinks three quarters of a pixel: -3 × 0.0625 / 4 = -0.046875 blocks.
     */
    private static final float BUTTON_TRAVEL = -3 * PIXEL / 4;

    /**
     * This animation state is static, so it is shared by every rendering of the remote: in hand,
     * in the GUI and on a lectern.
     */
    private static float equip;
    private static float equipPrev;

    private static final float[] buttons = new float[6];
    private static final float[] buttonsPrev = new float[6];

    public RemoteItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(),
                Minecraft.getInstance().getEntityModels());
    }

    private static ModelResourceLocation model(String name) {
        return ModelResourceLocation.standalone(
                ResourceLocation.fromNamespaceAndPath("letitwalk_remote", "item/remote/" + name));
    }

    static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.isPaused()) return;

        boolean remote = RemoteClient.isRemote();
        equipPrev = equip;
        // Each tick closes 20% of the remaining gap. Starting from 0 during a session, equip goes
        // 0.2, 0.36, 0.488, and so on, and it falls back the same way when the session ends.
        equip += ((remote ? 1 : 0) - equip) * 0.2f;

        int keys = RemoteClient.heldKeys();
        for (int i = 0; i < buttons.length; i++) {
            // Buttons 0-4 test their bit in the held keys; for example, keys 6 presses buttons 1
            // and 2. Button 5 has no bit and follows the sneak key, and only during a session.
            boolean down = i < BUTTON_KEYS.length
                    ? (keys & BUTTON_KEYS[i]) != 0
                    : remote && mc.options.keyShift.isDown();
            buttonsPrev[i] = buttons[i];
            // Buttons ease faster than equip, closing 40% of the gap each tick.
            buttons[i] += ((down ? 1 : 0) - buttons[i]) * 0.4f;
        }
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack ms,
                             MultiBufferSource buffer, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();
        // The partial tick between the last two ticks, used for every interpolation in this frame.
        float pt = mc.getTimer().getGameTimeDeltaPartialTick(false);
        VertexConsumer vertices = buffer.getBuffer(Sheets.cutoutBlockSheet());

        ms.pushPose();
        // Moves the origin to the block centre so rotations pivot around the middle of the model.
        // draw shifts back by half a block before rendering each model.
        ms.translate(0.5f, 0.5f, 0.5f);

        boolean active = false;
        if (mc.player != null) {
            boolean rightHanded = mc.options.mainHand().get() == HumanoidArm.RIGHT;
            ItemDisplayContext mainHand = rightHanded
                    ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                    : ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
            ItemDisplayContext offHand = rightHanded
                    ? ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                    : ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;

            boolean noneInMain = !mc.player.getMainHandItem().is(LetItWalkRemote.REMOTE.get());
            // The raise applies in the main-hand first-person view, and in the off-hand view only
            // when the main hand holds no remote, so at most one held remote is lifted.
            if (context == mainHand || (context == offHand && noneInMain)) {
                float raise = Mth.lerp(pt, equipPrev, equip);
                // side mirrors the shift and the yaw for the left hand. At raise 1 the right hand
                // moves 0.25 up and 0.25 along z and yaws -30°; the left hand does the same with z
                // and yaw negated.
                int side = context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND ? -1 : 1;
                ms.translate(0, raise / 4, raise / 4 * side);
                ms.mulPose(Axis.YP.rotationDegrees(raise * -30 * side));
                ms.mulPose(Axis.ZP.rotationDegrees(raise * -30));
                active = true;
            }

            // In the GUI, the powered look goes only to the exact stack instance in the main hand,
            // or to the off-hand one when the main hand holds no remote.
            if (context == ItemDisplayContext.GUI) {
                active = stack == mc.player.getMainHandItem()
                        || (stack == mc.player.getOffhandItem() && noneInMain);
            }

            // In every context the remote looks powered only while a session is active. Contexts
            // not matched above, such as third person, stay unpowered.
            active &= RemoteClient.isRemote();
        }

        // depress is true here, so a held remote shows key presses.
        drawRemote(stack, ms, vertices, light, overlay, active, true, pt);

        ms.popPose();
    }

    static void drawRemote(ItemStack stack, PoseStack ms, VertexConsumer vertices,
                           int light, int overlay, boolean active, boolean depress, float pt) {
        // An unpowered remote is only the body model; the buttons are drawn only when it is
        // powered.
        draw(active ? POWERED : BODY, stack, ms, vertices, light, overlay);
        if (active) {
            // Two pushes are needed. The inner one is popped after the four-button cluster, so
            // buttons 4 and 5 are placed from the shared origin; the outer one restores the
            // caller's pose.
            ms.pushPose();
            ms.pushPose();
            // The translations add up. Buttons 0 and 1 sit at x 0.125 and x 0.375 with z 0.5,
            // button 2 at x 0.25, z 0.625, and button 3 at x 0.25, z 0.375.
            ms.translate(0.125f, 0, 0.5f);
            drawButton(0, depress, pt, stack, ms, vertices, light, overlay);
            ms.translate(0.25f, 0, 0);
            drawButton(1, depress, pt, stack, ms, vertices, light, overlay);
            ms.translate(-0.125f, 0, 0.125f);
            drawButton(2, depress, pt, stack, ms, vertices, light, overlay);
            ms.translate(0, 0, -0.25f);
            drawButton(3, depress, pt, stack, ms, vertices, light, overlay);
            ms.popPose();
            // Button 4 sits at x 0.1875, z 0.1875, and button 5 two pixels further along x, at
            // 0.3125.
            ms.translate(0.1875f, 0, 0.1875f);
            drawButton(4, depress, pt, stack, ms, vertices, light, overlay);
            ms.translate(PIXEL * 2, 0, 0);
            drawButton(5, depress, pt, stack, ms, vertices, light, overlay);
            ms.popPose();
        }
    }

    private static void drawButton(int index, boolean depress, float pt, ItemStack stack, PoseStack ms,
                                   VertexConsumer vertices, int light, int overlay) {
        ms.pushPose();
        if (depress) {
            // Lowers the button by the interpolated press amount: no travel when it is up, the
            // full BUTTON_TRAVEL when it is fully down.
            ms.translate(0, BUTTON_TRAVEL * Mth.lerp(pt, buttonsPrev[index], buttons[index]), 0);
        }
        draw(BUTTON, stack, ms, vertices, light, overlay);
        ms.popPose();
    }

    private static void draw(ModelResourceLocation location, ItemStack stack, PoseStack ms,
                             VertexConsumer vertices, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();
        BakedModel model = mc.getModelManager().getModel(location);
        ms.pushPose();
        // Undoes the half-block centring that renderByItem applies before any rotation, so each
        // model is drawn from its corner.
        ms.translate(-0.5f, -0.5f, -0.5f);
        mc.getItemRenderer().renderModelLists(model, stack, light, overlay, ms, vertices);
        ms.popPose();
    }
}
