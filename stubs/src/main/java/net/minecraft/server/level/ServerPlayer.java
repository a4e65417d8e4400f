// Stand-in for Minecraft: players.
package net.minecraft.server.level;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); level.players.add(this); }

    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        // Container id is always 1 here; Minecraft counts ids up per player.
        containerMenu = provider.createMenu(1, getInventory(), this);
        var buffer = new RegistryFriendlyByteBuf();
        extraData.accept(buffer);
        Minecraft.getInstance().screen = RegisterMenuScreensEvent.create(
                containerMenu.getType().create(1, getInventory(), buffer), getInventory(), provider.getDisplayName());
    }
}
