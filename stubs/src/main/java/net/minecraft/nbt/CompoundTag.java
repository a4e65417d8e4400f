// Stand-in for Minecraft: plain values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) { values.put(key, value); }
    public void putUUID(String key, UUID value) { values.put(key, value); }
    public Object get(String key) { return values.get(key); }
    public UUID getUUID(String key) { return (UUID) values.get(key); }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    public boolean contains(String key) { return values.containsKey(key); }
    public boolean isEmpty() { return values.isEmpty(); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * Shallow copy here: nested tags are shared, while Minecraft copies them deeply.
     */
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.values.putAll(values); return copy; }
}
