// Stand-in for Create: link networks.
package com.simibubi.create.content.redstone.link;

import java.util.*;
import net.createmod.catnip.data.Couple;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class RedstoneLinkNetworkHandler {
    final Map<Level, Map<Couple<Frequency>, Set<IRedstoneLinkable>>> connections = new HashMap<>();

    Set<IRedstoneLinkable> networkOf(Level level, IRedstoneLinkable actor) {
        return connections.computeIfAbsent(level, l -> new HashMap<>()).computeIfAbsent(actor.getNetworkKey(), k -> new LinkedHashSet<>());
    }

    public void addToNetwork(Level level, IRedstoneLinkable actor) {
        networkOf(level, actor).add(actor);
        updateNetworkOf(level, actor);
    }

    public void removeFromNetwork(Level level, IRedstoneLinkable actor) {
        networkOf(level, actor).remove(actor);
        updateNetworkOf(level, actor);
    }

    public void updateNetworkOf(Level level, IRedstoneLinkable actor) {
        var network = networkOf(level, actor);
        network.removeIf(link -> !link.isAlive());
        int power = network.stream().filter(link -> !link.isListening()).mapToInt(IRedstoneLinkable::getTransmittedStrength).max().orElse(0);
        // Every listener gets the strongest power regardless of distance, whereas Create links
        // only ends within its configured range.
        network.stream().filter(IRedstoneLinkable::isListening).forEach(link -> link.setReceivedStrength(power));
    }

    public record Frequency(Item item) {
        public static final Frequency EMPTY = new Frequency(null);

        public static Frequency of(ItemStack stack) { return stack.isEmpty() ? EMPTY : new Frequency(stack.getItem()); }
    }
}
