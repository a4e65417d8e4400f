// Stand-in for Minecraft: records text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    final PoseStack pose = new PoseStack();
    public final Map<String, Float> texts = new LinkedHashMap<>();
    public List<Component> tooltip;

    public PoseStack pose() { return pose; }
    public void blit(ResourceLocation atlas, int x, int y, int u, int v, int width, int height) {}
    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) { tooltip = lines; }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        texts.put(text.getString(), pose.last().pose().m00());
        return x + font.width(text);
    }

    public static class Font {
        /**
         * Width is a flat 6 per character here; Minecraft's font measures each glyph.
         */
        public int width(Component text) { return text.getString().length() * 6; }
    }
}
