package net.zalvilio.industrial_lite.util;

public class MouseUtil {
    /**
     * True when the mouse lies in the box from (x, y) to (x + sizeX, y + sizeY), edges included.
     */
    public static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int sizeX, int sizeY) {
        return mouseX >= x && mouseX <= x + sizeX && mouseY >= y && mouseY <= y + sizeY;
    }
}
