// Stand-in for Catnip: pairs.
package net.createmod.catnip.data;

public record Couple<T>(T getFirst, T getSecond) {
    public static <T> Couple<T> create(T first, T second) { return new Couple<>(first, second); }
}
