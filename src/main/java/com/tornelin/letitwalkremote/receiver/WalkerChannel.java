package com.tornelin.letitwalkremote.receiver;

import java.util.Locale;

/**
 * The receiver's channels, one frequency-slot pair each. Each channel holds a
 * walker input bit while it receives a signal.
 * <p>
 * {@link #GEAR} has no bit: its signal strength (capped at {@link #MAX_GEAR})
 * selects the gear instead, with {@link #DEFAULT_GEAR} used when it gets no
 * signal.
 */
public enum WalkerChannel {
    /**
     * The ordinal fixes the slot pair (2n, 2n+1) and the GUI row. Saved frequencies are stored by
     * slot index, so reordering moves them to other channels.
     */
    FORWARD(1),
    BACK(2),
    LEFT(4),
    RIGHT(8),
    JUMP(64),
    GALLOP(128),
    RAISE(16),
    LOWER(32),
    /**
     * FLIGHT and the bits after it start at bit 15, above the gear value that serverTick shifts
     * into bits 8 and up.
     */
    FLIGHT(32768),
    DASH(65536),
    GRAB(131072),
    CRAB(262144),
    /**
     * A bit of 0 makes serverTick leave GEAR out of the key mask.
     */
    GEAR(0);

    public static final WalkerChannel[] ALL = values();

    public static final int DEFAULT_GEAR = 1;
    public static final int MAX_GEAR = 5;

    public final int bit;

    private WalkerChannel(int bit) {
        this.bit = bit;
    }

    public String translationKey() {
        return "letitwalk_remote.channel." + name().toLowerCase(Locale.ROOT);
    }
}
