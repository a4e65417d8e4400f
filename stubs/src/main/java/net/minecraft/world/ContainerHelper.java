// Stand-in for Minecraft: saving slots.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag slots = new CompoundTag();
        // Keys slots by index strings, where Minecraft writes a list with Slot bytes.
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) slots.put("" + i, items.get(i).save(registries));
        tag.put("Items", slots);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag slots = tag.getCompound("Items");
        for (int i = 0; i < items.size(); i++) if (slots.contains("" + i)) items.set(i, ItemStack.parseOptional(registries, slots.getCompound("" + i)));
    }
}
