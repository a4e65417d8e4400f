package com.tornelin.letitwalkremote.mixin;

import com.tornelin.letitwalkremote.client.RemoteClient;

import dev.letitwalk.client.PilotInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces PilotInput's squared distance limit of 100 (10 blocks) with an
 * infinite one while remote control is active, so input is always forwarded.
 * The limit stays intact otherwise.
 */
@Mixin(value = PilotInput.class, remap = false)
public abstract class PilotInputMixin {

    /**
     * This replaces every double constant 100.0 in onClientTick, so any other 100.0 added there
     * would change as well.
     */
    @ModifyConstant(method = "onClientTick",
            constant = @Constant(doubleValue = 100.0))
    private static double letitwalkRemote$noRangeLimit(double maxDistanceSqr) {
        // Any finite squared distance is below infinity, so the range check always passes.
        return RemoteClient.isRemote() ? Double.POSITIVE_INFINITY : maxDistanceSqr;
    }
}
