/*
 * Draws the washer's container screen: a centred background texture with separate pieces for the
 * energy bar, machine, progress arrow, water tank and overclock seat, followed by two tanks built
 * from item icons layered back to front. Hover tooltips show the energy and water readings from
 * the menu's block entity, plus an overclocking hint that appears only while the entry at index 38
 * of the menu's list is empty. The background, tooltip and text passes each recompute the same
 * centred origin, and every offset is measured from it.
 */
package net.zalvilio.industrial_lite.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Washer_Screen extends AbstractContainerScreen<Washer_Menu> {

    //Holds the GUI texture
    private final static ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    public Washer_Screen(Washer_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    //handles mouse hover events
    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // The same centring formula is used in the background and text passes, so the hover boxes
        // line up with what those passes draw.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        //draw text when hovering over energy, water, and machine upgrading regions
        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderWaterAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    //render any necessary tooltips
    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        //if mouse position is over the energy information area
        if (MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            // tooltip position is relative to the GUI origin
            m_169388_(pPoseStack, List.of(Component.m_237113_(f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/" + f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored()
                    + " §a§oFE"), Component.m_237113_("§a§o" + f_97732_.blockEntity.GetEnergyUse() + " FE/Item")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderWaterAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        //if mouse position is over the water information area
        if (MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 28, 16, 30)) {
            // tooltip position is relative to the GUI origin
            m_169388_(pPoseStack, List.of(Component.m_237113_(f_97732_.blockEntity.getFluidStack().getAmount() + "/" + f_97732_.blockEntity.GetWaterTankCapacity()
                    + " §b§omB"), Component.m_237113_("§b§o" + f_97732_.blockEntity.GetWaterUse(250) + " mB/Item")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        //if overclock slot is empty and mouse position is over the overclock information area
        if (!f_97732_.f_38839_.get(38).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)) {
            // tooltip position is relative to the GUI origin
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                    Component.m_237113_("the machines operating"),
                    Component.m_237113_("§a§ospeed§r, at the cost of"),
                    Component.m_237113_("higher energy and"),
                    Component.m_237113_("water §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        //Primitive GUI creation
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);

        //position everything relative to center of screen
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // The pieces are drawn in order after the full background, so each later one lands on top
        // of the earlier ones.
        this.m_93228_(pPoseStack, x, y, 0, 0, f_97726_, f_97727_);
        // Both tank methods ignore their PoseStack argument and draw item icons through f_96542_,
        // so this fresh stack is only there to fill that parameter.
        PoseStack posestack = new PoseStack();
        //energy bar
        this.m_93228_(pPoseStack, x + 7, y + 7, 238, 204, 18, 52);

//          Machine Texture
        this.m_93228_(pPoseStack, x + 53, y + 24, 176, 100, 71, 18);

//          Progress bars
        this.m_93228_(pPoseStack, x + 77, y + 30, 176, 54, f_97732_.getScaledProgress(), 6);
        this.m_93228_(pPoseStack, x + 77, y + 30, 176, 66, 23, 6);

        // Water Tank
        this.m_93228_(pPoseStack, x + 151, y + 27, 220, 224, 18, 32);

        // Overclock Seat
        this.m_93228_(pPoseStack, x + 151, y + 7, 217, 0, 18, 18);

        //Overclocking Arrow
        renderOverClockIcon(pPoseStack, x, y);

        renderEnergyTank(posestack, x, y);
        renderWaterTank(posestack, x, y);
    }

    /**
     * Builds the energy column in four layers: interior icons, a stack of one-pixel-stepped mask
     * icons that hides the unfilled part, glass pieces on top, and nothing drawn with the
     * PoseStack argument.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;

        // Render center interior texture
        int TankX = (x + 8);
        int TankY1 = (y + 8 + 1);
        int TankY2 = (y + 24 + 1);
        int TankY3 = (y + 40 + 1);

        // The three interior icons sit 16 pixels apart at y+9, y+25 and y+41; the last argument is
        // x plus y times f_97726_, so each placement passes a different value.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + TankY1 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + TankY2 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + TankY3 * this.f_97726_);

        // Render Mask over top the interior
        int ScaleX = (x + 8);
        int ScaleY = (y + 8);

        // Render fluid "Fill"
        int i = 0;
        // The loop draws 48 - getScaledEnergy() masks, each one pixel lower than the last,
        // starting at y+9. A scaled value of 48 draws none and leaves the interior fully visible;
        // a value of 30 draws 18, the last at y+26; a value above 48 gives a negative bound, and
        // the loop does not run.
        for (i = 0; i < 48 - f_97732_.getScaledEnergy(); i++) {
            ScaleY = ScaleY + 1;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + ScaleY * this.f_97726_);
        }

        // Render exterior to top it off.
        // Top & bottom
        int GlassX = (x + 8);
        int GlassY1 = (y + 8);
        int GlassY2 = (y + 24);
        int GlassY3 = (y + 34);
        int GlassY4 = (y + 42);

        // The glass pieces are drawn last, at y+8, y+24, y+34 and y+42, so they cover the interior
        // and the masks below them.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + GlassY1 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + GlassY2 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + GlassY3 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + GlassY4 * this.f_97726_);
    }

    private void renderWaterTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;

        // Render center interior texture
        int TankX = (x + 152);
        int TankY1 = (y + 27);
        int TankY2 = (y + 43);

        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()), TankX, TankY1, TankX + TankY1 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()), TankX, TankY2, TankX + TankY2 * this.f_97726_);

        // Render Mask over top the interior
        int ScaleX = (x + 152);
        // ScaleY is raised before each draw, so the first mask lands at y+29 rather than y+28.
        int ScaleY = (y + 28);

        // Render Water "Fill"
        int i = 0;
        // As with energy, 28 - getScaledWater() masks are drawn; for example, a scaled value of 20
        // gives 8 masks from y+29 to y+36, and any value of 28 or more draws none.
        for (i = 0; i < 28 - f_97732_.getScaledWater(); i++) {
            ScaleY = ScaleY + 1;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + ScaleY * this.f_97726_);
        }

        // Render exterior to top it off.
        // Top & bottom
        int GlassX = (x + 152);
        int GlassY1 = (y + 28);
        int GlassY2 = (y + 42);

        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + GlassY1 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY2, GlassX + GlassY2 * this.f_97726_);

        // Render Tank Background
        int TankBGX = (x + 152);
        int TankBGY1 = (y + 27);
        int TankBGY2 = (y + 43);


        // These background pieces are drawn after the glass, at the same y+27 and y+43 spots as
        // the water interior; their extra value uses GlassX, which equals TankBGX here.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_TOP.get()), TankBGX, TankBGY1, GlassX + TankBGY1 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_BOTTOM.get()), TankBGX, TankBGY2, GlassX + TankBGY2 * this.f_97726_);
    }

    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        if (!f_97732_.f_38839_.get(38).m_6657_()) {
            // The 10 by 10 icon is inset four pixels into the 18 by 18 seat drawn at x+151, y+7.
            this.m_93228_(pPoseStack, x + 155, y + 11, 246, 0, 10, 10);
        }
    }

    //This renders String to the Screen
    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // The title is drawn after the superclass pass and m_7025_, so it lands above them, 44
        // pixels in from the origin's left edge.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Washer", x + 44, y + 7, 0xFF3F3F3F);
    }
}
