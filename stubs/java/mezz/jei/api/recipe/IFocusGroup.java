// Stand-in for mezz.jei.api.recipe.IFocusGroup (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.recipe;

/** What the player is looking up; the stand-in runtime always passes an empty group. */
public interface IFocusGroup {
}
