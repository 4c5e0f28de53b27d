// Stand-in for mezz.jei.api.gui.drawable.IDrawableStatic (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.gui.drawable;

/** A fixed region of a texture. */
public interface IDrawableStatic extends IDrawable {
}
