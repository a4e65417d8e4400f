// Stand-in for NeoForge: entries.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    public static final Map<Object, ResourceLocation> KEYS = new HashMap<>();
    final ResourceLocation id;
    final Supplier<? extends T> factory;
    T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }

    public T get() {
        // Creates the value on the first call; NeoForge throws before registration.
        if (value == null) KEYS.put(value = factory.get(), id);
        return value;
    }
}
