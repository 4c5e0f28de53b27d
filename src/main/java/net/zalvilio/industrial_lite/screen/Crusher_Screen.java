/*
 * Draws the Crusher_Menu screen. m_7286_ draws the frame, the two slot outlines and a progress
 * arrow cut to getScaledProgress() pixels, then the overclock strip and its icons, then an energy
 * tank built from item icons whose empty part grows as getScaledEnergy() falls. m_7027_ adds
 * tooltips for the tank and for three overclock rows. m_6305_ wraps the superclass pass with
 * m_7333_ and m_7025_ and then writes the title. Every method derives the same corner (x, y) and
 * draws at fixed offsets from it.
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

public class Crusher_Screen extends AbstractContainerScreen<Crusher_Menu> {

    /**
     * The only texture this screen uses; m_7286_ passes it to RenderSystem.m_157456_ before any
     * m_93228_ call.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    public Crusher_Screen(Crusher_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }


    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // Half the difference on each axis: f_96544_ = 300 and f_97727_ = 166 give y = 67. m_7286_
        // and m_6305_ repeat this formula, so all three must change together.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // The box covers x + 8 to x + 24 and y + 8 to y + 58. The first line is stored/max FE and
        // the second is GetEnergyUse() in FE/t. The coordinates passed on are relative to the
        // corner.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_(f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/"
                    + f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " " + "§a§oFE"), Component.m_237113_("§a§o" + f_97732_.blockEntity.GetEnergyUse() + " FE/t")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }
    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // The text is identical on every row. A row shows only when m_6657_() on entry 38, 39 or
        // 40 of f_97732_.f_38839_ is false and the mouse is inside that row's 16x16 box at y + 8,
        // 25 or 42. These entries and offsets mirror renderOverClockIcon.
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
        m_93228_(pPoseStack, x + 52, y + 24, 217, 0, 18, 18);
        //Output slot
        m_93228_(pPoseStack, x + 107, y + 24, 217, 0, 18, 18);
        //Progress arrow
        m_93228_(pPoseStack, x + 77, y + 25, 207, 152, 24, 16);
        // Repeats the arrow call above but reads texture column 232 instead of 207 and takes
        // getScaledProgress() as the width instead of 24. A value of 12, for example, draws the
        // left half.
        m_93228_(pPoseStack, x + 77, y + 25, 232, 152, f_97732_.getScaledProgress() , 16);
        //Overclock slots
        m_93228_(pPoseStack, x + 151, y + 7, 199, 0, 18, 52);

        renderOverClockIcon(pPoseStack,x,y);
        // Receives the fresh tankPoseStack rather than pPoseStack, and runs after all the m_93228_
        // calls.
        renderEnergyTank(tankPoseStack, x, y);
    }

    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        // These hold only when assertions are enabled; every item draw below reads
        // f_96541_.f_91074_.
        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;
        int TankX = x + 8;
        int TankY1 = y + 8 + 1;
        int TankY2 = y + 8 + 16 + 1;
        int TankY3 = y + 8 + 32 + 1;
        // The three GUI_ENERGY icons, 16 apart from y + 9 down to y + 41, fill the 48-row tank.
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + TankY1 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + TankY2 * f_97726_);
        f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + TankY3 * f_97726_);
        int ScaleX = x + 8;
        int ScaleY = y + 8;
        // Draws 48 - getScaledEnergy() GUI_TANK_SCALE items, moving down one row per step from y +
        // 9. For example, a scaled energy of 40 gives 8 items, ending at y + 16. A value of 48 or
        // more skips the loop, and a negative value draws more than 48.
        for(int i=0; i < 48 - f_97732_.getScaledEnergy(); i++) {
            ScaleY ++;
            f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + ScaleY * f_97726_);
        }
        // The glass is drawn last, at y + 8, 24, 34 and 42 for top, middle, middle and bottom.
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
    private void renderOverClockIcon(PoseStack pPoseStack,int x, int y) {
        // Each condition matches a tooltip row. The icon lands three units inside that row's box,
        // at x + 155 and y + 11, 28 or 45.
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
        // The title goes after the superclass call and m_7025_, at x + 41, y + 7.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        this.m_7025_(pPoseStack, mouseX, mouseY);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Crusher", x + 41, y + 7, 0xFF3F3F3F);
    }
}
