// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

/** Draws nothing; records the strings drawn since the last reset() so the host can read them. */
public class Font {
    /** Host: the strings drawn, as given (with their section-sign format codes). */
    public final List<String> drawn = new ArrayList<>();

    /** draw(String); returns the x after the text (6 px a character here). */
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + 6 * text.length();
    }

    /** draw(Component) */
    public int m_92763_(PoseStack poseStack, Component text, float x, float y, int color) {
        return m_92883_(poseStack, text.getString(), x, y, color);
    }

    /** Host: forget the strings drawn so far. */
    public void reset() {
        drawn.clear();
    }

    /** Host: the strings drawn since the last reset, without format codes. */
    public List<String> drawnText() {
        List<String> plain = new ArrayList<>();
        for (String s : drawn) {
            plain.add(strip(s));
        }
        return plain;
    }

    /** Host: removes section-sign format codes (the sign and the character after it). */
    public static String strip(String text) {
        return text.replaceAll("\u00a7.?", "");
    }
}
