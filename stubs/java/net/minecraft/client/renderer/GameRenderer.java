// Stand-in for net.minecraft.client.renderer.GameRenderer (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance();

    /** The position + texture shader the screens draw with. */
    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }
}
