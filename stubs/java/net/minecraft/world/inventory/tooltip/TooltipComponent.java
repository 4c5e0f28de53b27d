// Stand-in for net.minecraft.world.inventory.tooltip.TooltipComponent (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
