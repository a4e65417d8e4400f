// Stand-in for the walker mod: links.
package dev.letitwalk.content;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class WalkerLink {
    public interface Linkable {
        void link(ItemStack stack, UUID walker);

        UUID linked(ItemStack stack);
    }

    public static UUID read(CompoundTag tag) { return tag.hasUUID("linkedWalker") ? tag.getUUID("linkedWalker") : null; }

    public static void tooltip(UUID walker, List<Component> tooltip) {
        tooltip.add(Component.translatable(walker == null ? "letitwalk.unlinked" : "letitwalk.linked"));
    }
}
