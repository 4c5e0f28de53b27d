// Stand-in for mezz.jei.api.gui.drawable.IDrawableAnimated (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.gui.drawable;

/** A static drawable revealed over time from one side. */
public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, LEFT
    }
}
