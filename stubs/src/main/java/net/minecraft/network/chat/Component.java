// Stand-in for Minecraft: text, shown as its key, as with no language loaded.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public Component withStyle(ChatFormatting format) { return this; }
    public Component copy() { return this; }
    public String getString() { return key; }
}
