// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;

/** The client singleton: its level, player, open screen and font. The host sets the level and player. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    /** Host: the item renderer screens get in init. */
    public final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Host: opens a screen (null closes it) at a 427x240 GUI size. */
    public void setScreen(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
