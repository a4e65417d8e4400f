// Stand-in for Minecraft: sounds.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final Object EXPERIENCE_ORB_PICKUP = "experience_orb_pickup";
}
