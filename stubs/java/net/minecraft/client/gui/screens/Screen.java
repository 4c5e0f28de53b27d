// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.gui.screens;

import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/** A screen: no rendering; tooltips are recorded in lastTooltip. */
public class Screen {
    protected Minecraft f_96541_;
    protected ItemRenderer f_96542_;
    public int f_96543_;
    public int f_96544_;
    /** Host: the lines of the last tooltip shown (null before any). */
    public List<Component> lastTooltip;

    protected Screen(Component title) {
    }

    /** Host: what opening the screen does: sets minecraft, item renderer, width, height, then m_7856_ (init). */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96542_ = minecraft.itemRenderer;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** render */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    /** renderBackground */
    public void m_7333_(PoseStack poseStack) {
    }

    /** blit: draws nothing. */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
    }

    /** renderTooltip */
    public void m_169388_(PoseStack poseStack, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        lastTooltip = List.copyOf(lines);
    }

    /** renderComponentTooltip */
    public void m_96597_(PoseStack poseStack, List<Component> lines, int x, int y) {
        lastTooltip = List.copyOf(lines);
    }

    /** getTooltipFromItem: the item's name. */
    public List<Component> m_96555_(ItemStack stack) {
        return List.of(Component.m_237115_(stack.m_41720_().m_5524_()));
    }
}
