/*
 * Client-side container screen for Brewer_Menu. It draws a progress arrow, an energy column, a
 * water column and an optional overclock icon from one texture sheet, and shows hover tooltips for
 * stored energy, stored water and per-item use. m_7027_, m_7286_ and m_6305_ each recompute the
 * same origin x, y, and every drawing and hit-test position is an offset from it, so a layout
 * change must be made in all three. Column fill comes from the menu's getScaledEnergy and
 * getScaledWater. The overclock icon and its tooltip share one test on index 38 of f_38839_, so
 * they appear and vanish together.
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

public class Brewer_Screen extends AbstractContainerScreen<Brewer_Menu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");


    public Brewer_Screen(Brewer_Menu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // The origin is half the difference, truncated toward zero. For f_96543_ = 400 and
        // f_97726_ = 176 this gives x = 112, and y comes the same way from f_96544_ and f_97727_.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderWaterAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        if(MouseUtil.isMouseOver(pMouseX, pMouseY,x + 8,y + 8,16,50)) {
            // The tooltip position is passed as mouse minus origin, so it is relative to x, y. The
            // first line reads stored/max, e.g. "1200/10000 FE", with §a§o making the unit green
            // italic.
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored() +
                            "/" + this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE"),
                            Component.m_237113_("§a§o" + this.f_97732_.blockEntity.GetEnergyUse() + " FE/Item")),
                            Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }
    private void renderWaterAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        if(MouseUtil.isMouseOver(pMouseX, pMouseY,x + 152,y + 28,16,30)) {
            // The second line shows whatever GetWaterUse returns for the argument 250, followed by
            // mB/Item.
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getFluidStack().getAmount() +
                            "/" + this.f_97732_.blockEntity.GetWaterTankCapacity() + " §b§omB"),
                    Component.m_237113_("§b§o" + this.f_97732_.blockEntity.GetWaterUse(250) + " mB/Item")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Shown only when m_6657_ on element 38 of f_38839_ returns false, the same test
        // renderOverClockIcon uses.
        if(!this.f_97732_.f_38839_.get(38).m_6657_()){
            if(MouseUtil.isMouseOver(pMouseX, pMouseY,x + 152,y + 8,16,16)) {
                this.m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                                Component.m_237113_("the machines operating"), Component.m_237113_("§a§ospeed§r, at the cost of"),
                                Component.m_237113_("higher energy and"), Component.m_237113_("water §4§oconsumption§r.")), Optional.empty(),
                        pMouseX - x, pMouseY - y);
            }
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        // Shader, full white color and texture unit 0 are set before any m_93228_ call, since
        // every blit below reads TEXTURE.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F,1.0F,1.0F,1.0F);
        RenderSystem.m_157456_(0, TEXTURE);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        this.m_93228_(pPoseStack,x,y,0,0,this.f_97726_,this.f_97727_);

        PoseStack posestack = new PoseStack();
        //ETank
        this.m_93228_(pPoseStack,x + 7,y + 7,238,204,18,52);
        //Arrow
        this.m_93228_(pPoseStack,x + 53,y + 24,176,100,71,18);
        // The arrow fill is cut from v = 0 with width getScaledProgress(), so 0 draws nothing and
        // larger values reveal more from the left. The following 23-wide strip from v = 66 is then
        // drawn over the same spot.
        this.m_93228_(pPoseStack,x + 77 ,y + 30, 176, 0,  this.f_97732_.getScaledProgress(), 6);

        this.m_93228_(pPoseStack,x + 77,y + 30,176,66,23,6);
        //Water Tank
        this.m_93228_(pPoseStack,x + 151,y + 27,220,224,18,32);
        //OverClock slot background
        this.m_93228_(pPoseStack,x + 151,y + 7,217,0,18,18);
        //OverClock Icon
        renderOverClockIcon(pPoseStack, x, y);

        //ETank Rendering
        renderEnergyTank(posestack,x,y);
        //Water tank Rendering
        renderWaterTank(posestack,x,y);
    }

    /**
     * Builds the column in layers. Three GUI_ENERGY icons 16 pixels apart come first, then
     * GUI_TANK_SCALE icons cover the empty rows from the top, and glass icons go last so they sit
     * over both.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        //Check for valid player and minecraft instance
        assert this.f_96541_ != null;
        // With assertions disabled these checks do nothing, and a null f_96541_ would throw a
        // NullPointerException at the first m_174229_ call instead.
        assert this.f_96541_.f_91074_ != null;
        //Item Renders, no difference except the 3 different locations
        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        // The last m_174229_ argument is TankX + TankY * f_97726_. For TankX = 120, TankY = 50 and
        // f_97726_ = 176 it is 8920.
        int TankY3 = y + 41;
        //ETank top
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + (TankY1) * this.f_97726_);
        //ETank Mid
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + (TankY2) * this.f_97726_);
        //ETank Bottom
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + (TankY3) * this.f_97726_);
        //Tank scaling

        int ScaleX = x + 8;
        int ScaleY = y + 8;

        // Draws one scale icon per empty row, each one pixel lower, starting at y + 9. With
        // getScaledEnergy() = 30 the loop runs 18 times, covering rows y + 9 to y + 26. At 48 or
        // more it draws nothing.
        for (int i = 0; i < 48 - this.f_97732_.getScaledEnergy(); i++) {
            ScaleY++;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + (ScaleY) * this.f_97726_);
        }
        //Scale for glass
        int GlassX = x + 8;
        int GlassY1 = y + 8;
        int GlassY2 = y + 24;
        int GlassY3 = y + 34;
        int GlassY4 = y + 42;
        //ETank Top Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + (GlassY1) * this.f_97726_);
        //ETank Mid Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + (GlassY2) * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + (GlassY3) * this.f_97726_);
        //ETank Bottom Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + (GlassY4) * this.f_97726_);
    }

    /**
     * Uses the same layering for a 28-row water column. GUI_TANK_TOP and GUI_TANK_BOTTOM are drawn
     * last, over the water, scale and glass.
     */
    private void renderWaterTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        //Check for valid player and minecraft instance
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;
        //Item Render
        int TankX = x + 152;
        int TankY1 = y + 27;
        int TankY2 = y + 43;
        //Water Tank Top
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()), TankX, TankY1, TankX + (TankY1) * this.f_97726_);
        //Water Tank Bottom
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()), TankX, TankY2, TankX + (TankY2) * this.f_97726_);
        //Tank scaling
        int ScaleX = x + 152;
        int ScaleY = y + 28;

        // Starts at y + 29 because ScaleY is incremented first. getScaledWater() = 20 gives 8
        // rows, y + 29 to y + 36.
        for (int i = 0; i < 28 - this.f_97732_.getScaledWater(); i++) {
            ScaleY++;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + (ScaleY) * this.f_97726_);
        }
        //Scale for glass
        int GlassX = x + 152;
        int GlassY1 = y + 28;
        int GlassY2 = y + 42;
        //Water Tank top Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + (GlassY1) * this.f_97726_);
        //Water Tank bottom Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY2, GlassX + (GlassY2) * this.f_97726_);
        //Background
        int TankBGX = x + 152;
        int TankBGY1 = y + 27;
        int TankBGY2 = y + 43;
        //Water Tank Top
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_TOP.get()), TankBGX, TankBGY1, GlassX + (TankBGY1) * this.f_97726_);
        //Water Tank Bottom
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_BOTTOM.get()), TankBGX, TankBGY2, GlassX + (TankBGY2) * this.f_97726_);
    }

    /**
     * Places a 10 by 10 icon inside the slot background drawn just before it, under the same
     * index-38 test as the tooltip.
     */
    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        if(!this.f_97732_.f_38839_.get(38).m_6657_()){
            this.m_93228_(pPoseStack,x + 155,y + 11,246,0,10,10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // m_7333_ runs first, then the superclass render, then m_7025_. The title drawn afterward
        // lands on top of them, at x + 44, y + 7, in 0xFF3F3F3F, an opaque dark gray in ARGB.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        this.m_7025_(pPoseStack,mouseX,mouseY);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        //Block Name Rendering
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Brewer", x + 44, y + 7, 0xFF3F3F3F);
    }
}
