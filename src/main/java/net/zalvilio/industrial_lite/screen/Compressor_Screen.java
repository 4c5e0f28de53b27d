/*
 * Draws the Compressor_Menu screen. m_7286_ draws the frame, the slot outlines and a progress
 * arrow whose width comes from getScaledProgress(), then the overclock strip and icons, then
 * builds an energy tank out of item icons sized by getScaledEnergy(). m_7027_ adds hover tooltips
 * for the tank and for three overclock rows. m_6305_ runs the superclass pass between m_7333_ and
 * m_7025_ and then writes the title. Each step recomputes the same corner (x, y), and every offset
 * is measured from it.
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

public class Compressor_Screen extends AbstractContainerScreen<Compressor_Menu> {

    /**
     * One image shared by every m_93228_ call here; m_7286_ hands it to RenderSystem.m_157456_
     * before drawing.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    public Compressor_Screen(Compressor_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }


    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // Half the difference on each axis: f_96543_ = 400 and f_97726_ = 176 give x = 112. The
        // same formula is repeated in m_7286_ and m_6305_, so all three copies must change
        // together or tooltips, graphics and title drift apart.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // The hover box starts one unit inside the tank outline drawn at x + 7, y + 7 and is 16
        // wide by 50 tall. Line one shows stored/max FE and line two shows GetEnergyUse() per
        // tick; §a and §o are Minecraft's green and italic codes. The position passed on is the
        // mouse minus the corner, not the raw mouse position.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_(f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/"
                    + f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " " + "§a§oFE"), Component.m_237113_("§a§o" + f_97732_.blockEntity.GetEnergyUse() + " FE/t")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }
    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Each row shows the same four lines, but only while m_6657_() on entry 38, 39 or 40 of
        // f_97732_.f_38839_ is false and the mouse is inside a 16x16 box. Row tops are y + 8, 25
        // and 42, which are 17 apart. renderOverClockIcon tests the same three entries, so the two
        // methods must stay in step.
        if (!f_97732_.f_38839_.get(38).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"), Component.m_237113_("the machines operating"), Component.m_237113_("§a§ospeed§r, at the cost of"), Component.m_237113_("higher energy §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
        if (!f_97732_.f_38839_.get(39).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 25, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"), Component.m_237113_("the machines operating"), Component.m_237113_("§a§ospeed§r, at the cost of"), Component.m_237113_("higher energy §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
        if (!f_97732_.f_38839_.get(40).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 42, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"), Component.m_237113_("the machines operating"), Component.m_237113_("§a§ospeed§r, at the cost of"), Component.m_237113_("higher energy §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        //GUI Frame
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(pPoseStack,x, y, 0, 0, this.f_97726_, this.f_97727_);
        //Energy Tank
        PoseStack tankPoseStack = new PoseStack();
        m_93228_(pPoseStack, x + 7, y + 7, 238, 204, 18, 52);
        //Input slot
        m_93228_(pPoseStack, x + 51, y + 24, 217, 0, 18, 18);
        //Output slot
        m_93228_(pPoseStack, x + 107, y + 24, 217, 0, 18, 18);
        //Progress arrow
        m_93228_(pPoseStack, x + 76, y + 25, 207, 169, 24, 16);
        // Drawn over the arrow above at the same spot, from texture column 232 instead of 207,
        // with getScaledProgress() replacing the width 24. A value of 0 draws nothing and 24 spans
        // the full arrow.
        m_93228_(pPoseStack, x + 76, y + 25, 232, 169, f_97732_.getScaledProgress() , 16);
        //Overclock slots
        m_93228_(pPoseStack, x + 151, y + 7, 199, 0, 18, 52);

        // The icons come after the strip they sit in, and the tank items come after everything
        // else.
        renderOverClockIcon(pPoseStack,x,y);
        renderEnergyTank(tankPoseStack, x, y);
    }

    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        // These are preconditions checked only when assertions are enabled; f_96541_.f_91074_ is
        // the first argument of every item draw below.
        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;
        // The three GUI_ENERGY icons sit 16 apart at y + 9, 25 and 41, covering 48 rows. The fifth
        // argument of each call is a number computed from that call's own position.
        int TankX = x + 8;
        int TankY1 = y + 8 + 1;
        int TankY2 = y + 8 + 16 + 1;
        int TankY3 = y + 8 + 32 + 1;
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + TankY1 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + TankY2 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + TankY3 * f_97726_);
        int ScaleX = x + 8;
        int ScaleY = y + 8;
        // Runs 48 - getScaledEnergy() times, drawing one GUI_TANK_SCALE item per step, each one
        // row lower than the last, starting at y + 9. For example, getScaledEnergy() = 30 gives 18
        // steps, from y + 9 to y + 26. At 48 or more the loop draws nothing.
        for(int i=0; i < 48 - f_97732_.getScaledEnergy(); i++) {
            ScaleY ++;
            f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + ScaleY * f_97726_);
        }
        // The glass pieces come last, at y offsets 8, 24, 34 and 42: top, two middles, bottom.
        int GlassX = x + 8;
        int GlassY1 = y + 8;
        int GlassY2 = y + 8 + 16;
        int GlassY3 = y + 8 + 24 + 2;
        int GlassY4 = y + 8 + 32 + 2;
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + GlassY1 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + GlassY2 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + GlassY3 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + GlassY4 * f_97726_);
    }
    /**
     * The icons sit at x + 155 and y + 11, 28 and 45, three units inside each tooltip hover box,
     * and use the same entry checks as the tooltips.
     */
    private void renderOverClockIcon(PoseStack pPoseStack,int x, int y) {
        if(!f_97732_.f_38839_.get(38).m_6657_()) {
            m_93228_(pPoseStack,x + 155, y + 11, 246, 0, 10, 10);
        }
        if(!f_97732_.f_38839_.get(39).m_6657_()) {
            m_93228_(pPoseStack,x + 155, y + 28, 246, 0, 10, 10);
        }
        if (!f_97732_.f_38839_.get(40).m_6657_()) {
            m_93228_(pPoseStack,x + 155, y + 45, 246, 0, 10, 10);
        }
    }
    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // m_7333_ runs before and m_7025_ after the superclass call. The title is drawn last, at x
        // + 32, y + 7.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        this.m_7025_(pPoseStack, mouseX, mouseY);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Compressor", x + 32, y + 7, 0xFF3F3F3F);
    }
}
