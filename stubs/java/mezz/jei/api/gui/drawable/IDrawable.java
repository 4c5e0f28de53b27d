// Stand-in for mezz.jei.api.gui.drawable.IDrawable (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IDrawable {
    void draw(PoseStack poseStack, int xOffset, int yOffset);
}
