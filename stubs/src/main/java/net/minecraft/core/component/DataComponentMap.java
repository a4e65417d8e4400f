// Stand-in for Minecraft: components.
package net.minecraft.core.component;

import java.util.*;

public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> map = new HashMap<>();

        /**
         * Here a null value is stored as an entry, but Minecraft's builder removes the type
         * instead, so its built map never holds null.
         */
        public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, value); return this; }

        public DataComponentMap build() { return new DataComponentMap(map); }
    }
}
