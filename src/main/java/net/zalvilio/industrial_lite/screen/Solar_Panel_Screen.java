/*
 * Draws the solar panel's container screen: the background pass binds TEXTURE and copies one
 * f_97726_ by f_97727_ block of it, and m_6305_ then layers m_7333_, the superclass pass, m_7025_
 * and two fixed labels. Each method recomputes the same top-left origin by centring the f_97726_
 * by f_97727_ area inside f_96543_ by f_96544_.
 */
package net.zalvilio.industrial_lite.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Solar_Panel_Screen extends AbstractContainerScreen<Solar_Panel_Menu> {

    //Holds the GUI texture
    private final static ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/generator_gui.png");

    public Solar_Panel_Screen(Solar_Panel_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        assignEnergyInfoArea();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // For example, f_96543_ 320 and f_97726_ 176 give (320 - 176) / 2 = 72; when the
        // difference is odd, integer division drops the half pixel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int mouseX, int mouseY, int x, int y) {
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        // The shader, the four 1.0 values and TEXTURE at index 0 are all set before m_93228_,
        // which draws from whatever is bound at that point.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        this.m_93228_(pPoseStack, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        // The labels are drawn after the superclass pass and m_7025_, at offsets 8,8 and 8,74 from
        // the origin, in opaque grey ARGB 0xFF3F3F3F.
        this.f_96541_.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Solar Panel", x + 8, y + 8, 0xFF3F3F3F);
        this.f_96541_.m_91087_().f_91062_.m_92883_(pPoseStack, "Inventory", x + 8, y + 74, 0xFF3F3F3F);
    }

    private boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
        // The offsets are added to the origin here, so callers pass positions relative to the
        // panel's top-left corner.
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }

    private void assignEnergyInfoArea() {
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
    }
}
