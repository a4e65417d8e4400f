// Stand-in for Minecraft: stacks.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(null), 0);
    final Item item;
    int count;
    final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Only the count is checked here; Minecraft also treats air as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public void applyComponents(DataComponentMap map) { components.putAll(map.map()); }
    public ItemStack copy() { return copyWithCount(count); }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }

    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack split(int amount) { int taken = Math.min(amount, count); count -= taken; return copyWithCount(taken); }
    /**
     * Minecraft serializes the id, count and components; this stub stores a copy of the stack
     * object itself.
     */
    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.put("stack", copy());
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.get("stack") instanceof ItemStack stack ? stack.copy() : EMPTY;
    }
}
