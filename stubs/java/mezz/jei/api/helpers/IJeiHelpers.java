// Stand-in for mezz.jei.api.helpers.IJeiHelpers (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
