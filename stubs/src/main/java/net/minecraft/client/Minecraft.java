// Stand-in for Minecraft: the client.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public AbstractContainerScreen<?> screen;
    public final Options options = new Options();
    final ModelManager modelManager = new ModelManager();
    final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft getInstance() { return INSTANCE; }
    public boolean isPaused() { return false; }
    /**
     * Partial tick is always 1 here, while Minecraft's varies between 0 and 1 each frame.
     */
    public DeltaTracker getTimer() { return runsNormally -> 1; }
    public ModelManager getModelManager() { return modelManager; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public Object getBlockEntityRenderDispatcher() { return null; }
    public Object getEntityModels() { return null; }

    public static class Options {
        public final KeyMapping keyShift = new KeyMapping();

        public Supplier<HumanoidArm> mainHand() { return () -> HumanoidArm.RIGHT; }
    }

    public static class KeyMapping {
        public boolean isDown() { return false; }
    }

    public interface DeltaTracker {
        float getGameTimeDeltaPartialTick(boolean runsNormally);
    }

    public static class ModelManager {
        public final Set<ModelResourceLocation> standalone = new HashSet<>();

        public BakedModel getModel(ModelResourceLocation location) {
            String file = "/assets/" + location.id().getNamespace() + "/models/" + location.id().getPath() + ".json";
            // A missing or unregistered model yields a null location here, where Minecraft returns
            // its missing model.
            return new BakedModel(standalone.contains(location) && getClass().getResource(file) != null ? location : null);
        }
    }

    public static class ItemRenderer {
        public final List<Drawn> drawn = new ArrayList<>();

        public void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poses, VertexConsumer buffer) {
            drawn.add(new Drawn(model, new Matrix4f(poses.last().pose())));
        }

        public record Drawn(BakedModel model, Matrix4f pose) {}
    }
}
