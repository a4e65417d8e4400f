// Stand-in for the game host: starts the mod, then plays and prints a scene.
package example;

import com.simibubi.create.Create;
import com.simibubi.create.content.redstone.link.IRedstoneLinkable;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler.Frequency;
import com.tornelin.letitwalkremote.LetItWalkRemote;
import com.tornelin.letitwalkremote.client.LetItWalkRemoteClient;
import dev.letitwalk.client.PilotInput;
import dev.letitwalk.content.*;
import java.util.UUID;
import net.createmod.catnip.data.Couple;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Example {
    public static final PilotControlsBlock CONSOLE = new PilotControlsBlock(null);

    public static void start() {
        IEventBus modBus = BusBuilder.builder().build();
        new LetItWalkRemote(modBus);
        new LetItWalkRemoteClient(modBus);
        NeoForge.EVENT_BUS.addListener(PilotInput::onClientTick);
        for (Event event : new Event[]{new RegisterEvent(), new RegisterPayloadHandlersEvent(), new RegisterMenuScreensEvent(),
                new EntityRenderersEvent.RegisterRenderers(), new RegisterClientExtensionsEvent(),
                new ModelEvent.RegisterAdditional(Minecraft.getInstance().getModelManager().standalone)}) {
            modBus.post(event);
        }
    }

    public static ServerPlayer world() {
        // The client and server levels are separate objects; ServerLevel copies each setBlock into
        // the client one, so both see the placed blocks.
        Level client = Minecraft.getInstance().level = new Level(true, Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(new ServerLevel(new MinecraftServer(), Level.OVERWORLD, client));
        Minecraft.getInstance().player = player;
        return player;
    }

    public static InteractionResult click(Player player, BlockPos pos) {
        ItemStack stack = player.getMainHandItem();
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), null, pos, false);
        UseOnContext context = new UseOnContext(player, InteractionHand.MAIN_HAND, hit);
        InteractionResult result = stack.getItem().onItemUseFirst(stack, context);
        if (result == InteractionResult.PASS) result = player.level().getBlockState(pos).useWithoutItem(player.level(), player, hit);
        // Follows the game's order of onItemUseFirst, block use, then useOn, but calls
        // useWithoutItem directly, skipping the block's useItemOn step and the sneaking bypass
        // that NeoForge applies.
        return result == InteractionResult.PASS ? stack.getItem().useOn(context) : result;
    }

    public static void clientTick() {
        Minecraft.getInstance().level.tickBlockEntities();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public record Transmitter(Couple<Frequency> getNetworkKey, BlockPos getLocation, int getTransmittedStrength) implements IRedstoneLinkable {
        public Transmitter(ItemStack frequency, int strength) { this(Couple.create(Frequency.of(frequency), Frequency.EMPTY), BlockPos.ZERO, strength); }
        public void setReceivedStrength(int power) {}
        public boolean isListening() { return false; }
        public boolean isAlive() { return true; }
    }

    public static void main(String[] args) {
        start();
        ServerPlayer player = world();
        Level level = player.level();
        BlockPos console = new BlockPos(0, 0, 2), lectern = new BlockPos(2, 0, 0), receiver = new BlockPos(4, 0, 4);
        level.setBlock(console, CONSOLE.defaultBlockState(), 3);
        level.setBlock(lectern, Blocks.LECTERN.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LetItWalkRemote.REMOTE.get()));
        click(player, console);
        player.getMainHandItem().getItem().use(Minecraft.getInstance().level, player, InteractionHand.MAIN_HAND);
        System.out.println(player.lastMessage.getString() + ", used in the air: piloting " + PilotInput.isActive());
        PilotInput.stop();
        click(player, lectern);
        click(player, lectern);
        clientTick();
        System.out.println("Used the remote lectern: piloting " + PilotInput.isActive());

        UUID walker = UUID.randomUUID();
        WalkerCoreBlockEntity core = new WalkerCoreBlockEntity(new BlockPos(6, 0, 6), walker);
        level.setBlockEntity(core);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LetItWalkRemote.WALKER_RECEIVER_ITEM.get()));
        LetItWalkRemote.WALKER_RECEIVER_ITEM.get().link(player.getMainHandItem(), walker);
        click(player, receiver);
        click(player, receiver);
        ItemStack forward = new ItemStack(new Item(null));
        player.containerMenu.getSlot(0).set(forward);
        Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(level, new Transmitter(forward, 15));
        level.tickBlockEntities();
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 1);
        System.out.println("Receiver screen " + graphics.texts.keySet() + ", walker input " + core.input);
    }
}
