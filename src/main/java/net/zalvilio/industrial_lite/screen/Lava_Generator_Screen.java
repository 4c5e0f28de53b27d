/*
 * Client-side container screen for Fluid_Generator_Menu. It draws an energy column, a lava column,
 * a two-part progress bar and an optional overclock icon from one texture sheet, and shows hover
 * tooltips for stored energy and lava. m_7027_, m_7286_ and m_6305_ each recompute the origin as
 * half the difference between f_96543_ and f_97726_ (and f_96544_ and f_97727_), and every
 * position is an offset from it. Fill levels come from the menu's getScaledEnergy, getScaledFluid
 * and getScaledProgress. The overclock icon and tooltip share one test on index 37 of f_38839_.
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

public class Lava_Generator_Screen extends AbstractContainerScreen<Fluid_Generator_Menu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");


    public Lava_Generator_Screen(Fluid_Generator_Menu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderLavaAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        if(MouseUtil.isMouseOver(pMouseX, pMouseY,x + 8,y + 8,16,50)) {
            // Only stored and maximum FE are shown. This screen has no per-item use line.
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored() +
                            "/" + this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }
    private void renderLavaAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        if(MouseUtil.isMouseOver(pMouseX, pMouseY,x + 152,y + 28,16,30)) {
            // Capacity comes from GetFluidTankCapacity, and §b§o renders the unit in aqua italic,
            // e.g. "4000/8000 mB".
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getFluidStack().getAmount() +
                            "/" + this.f_97732_.blockEntity.GetFluidTankCapacity() + " §b§omB")),
                   Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Index 37 here. This tooltip and renderOverClockIcon both stay hidden while m_6657_ on
        // that element returns true.
        if(!this.f_97732_.f_38839_.get(37).m_6657_()){
            if(MouseUtil.isMouseOver(pMouseX, pMouseY,x + 152,y + 8,16,16)) {
                this.m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                            Component.m_237113_("the machines operating"), Component.m_237113_("§a§ospeed§r")),
                            Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F,1.0F,1.0F,1.0F);
        RenderSystem.m_157456_(0, TEXTURE);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // The panel is drawn first from TEXTURE, bound just above, so every later layer sits on
        // top of it.
        this.m_93228_(pPoseStack,x,y,0,0,this.f_97726_,this.f_97727_);

        PoseStack posestack = new PoseStack();
        //ETank
        this.m_93228_(pPoseStack,x + 7,y + 7,238,204,18,52);
        //Empty Fuel Bar
        this.m_93228_(pPoseStack,x + 49,y + 24,176,118,78,18);
        // The right-hand bar grows with progress. Its width is getScaledProgress(), cut from v =
        // 60 at x + 103.
        this.m_93228_(pPoseStack,x + 103,y + 30,176,60,this.f_97732_.getScaledProgress(),6);

        // The left bar draws a full 23-wide strip from v = 60, then covers its left part with a
        // strip from v = 72 of width 23 - getScaledProgress().
        this.m_93228_(pPoseStack,x + 50, y + 30, 176, 60, 23, 6);
        // With getScaledProgress() = 9 this strip is 14 wide, covering x + 50 to x + 63, so 9
        // pixels of the v = 60 strip remain visible at the right end.
        this.m_93228_(pPoseStack,x + 50, y + 30, 176, 72, 23 - this.f_97732_.getScaledProgress(), 6);

        // Both bars then get the same 23-wide v = 66 strip, drawn after their fills so it lies on
        // top.
        this.m_93228_(pPoseStack,x + 50,y + 30,176,66,23,6);
        this.m_93228_(pPoseStack,x + 103,y + 30,176,66,23,6);
        //Lava Tank
        this.m_93228_(pPoseStack,x + 151,y + 27,220,224,18,32);
        //OverClock slot background
        this.m_93228_(pPoseStack,x + 151,y + 7,217,0,18,18);
        //OverClock Icon
        renderOverClockIcon(pPoseStack, x, y);

        renderEnergyTank(posestack,x,y);
        renderLavaTank(posestack,x,y);
    }

    /**
     * Layers the energy column. Three GUI_ENERGY icons 16 pixels apart come first, then scale
     * icons cover 48 - getScaledEnergy() rows from the top, and four glass icons go last.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        //Check for valid player and minecraft instance
        assert this.f_96541_ != null;
        // With assertions disabled these checks are skipped, and a null f_96541_ would throw a
        // NullPointerException at the first m_174229_ call.
        assert this.f_96541_.f_91074_ != null;
        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        int TankY3 = y + 41;
        // The fourth m_174229_ argument is X + Y * f_97726_. With X = 120, Y = 50 and f_97726_ =
        // 176 it is 8920.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + (TankY1) * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + (TankY2) * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + (TankY3) * this.f_97726_);
        //Tank scaling

        int ScaleX = x + 8;
        int ScaleY = y + 8;

        // With getScaledEnergy() = 0 the loop runs 48 times, rows y + 9 to y + 56, covering the
        // whole column.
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
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + (GlassY1) * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + (GlassY2) * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + (GlassY3) * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + (GlassY4) * this.f_97726_);
    }

    /**
     * Layers the lava column. Two GUI_LAVA icons come first, then scale icons for the empty rows,
     * then two glass icons, and finally the tank top and bottom icons.
     */
    private void renderLavaTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        //Check for valid player and minecraft instance
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;
        //Item Render
        int TankX = x + 152;
        int TankY1 = y + 27;
        int TankY2 = y + 43;
        //Lava Tank Top
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_LAVA.get()), TankX, TankY1, TankX + (TankY1) * this.f_97726_);
        //Lava Tank Bottom
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_LAVA.get()), TankX, TankY2, TankX + (TankY2) * this.f_97726_);
        //Tank scaling
        int ScaleX = x + 152;
        int ScaleY = y + 28;

        // ScaleY is incremented before drawing, so rows start at y + 29. getScaledFluid() = 10
        // gives 18 rows, y + 29 to y + 46. At 28 or more the loop does not run.
        for (int i = 0; i < 28 - this.f_97732_.getScaledFluid(); i++) {
            ScaleY++;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + (ScaleY) * this.f_97726_);
        }
        //Scale for glass
        int GlassX = x + 152;
        int GlassY1 = y + 28;
        int GlassY2 = y + 42;
        //Lava Tank top Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + (GlassY1) * this.f_97726_);
        //Lava Tank bottom Glass
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY2, GlassX + (GlassY2) * this.f_97726_);
        //Background
        int TankBGX = x + 152;
        // These icons are drawn last, so they cover the lava, scale and glass. Their last argument
        // uses GlassX, which equals TankBGX (both x + 152).
        int TankBGY1 = y + 27;
        int TankBGY2 = y + 43;
        //Lava Tank Top
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_TOP.get()), TankBGX, TankBGY1, GlassX + (TankBGY1) * this.f_97726_);
        //Lava Tank Bottom
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_BOTTOM.get()), TankBGX, TankBGY2, GlassX + (TankBGY2) * this.f_97726_);
    }

    /**
     * The same index-37 test as the overclock tooltip. The 10 by 10 icon sits inside the slot
     * background drawn just before this call.
     */
    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        if(!this.f_97732_.f_38839_.get(37).m_6657_()){
            this.m_93228_(pPoseStack,x + 155,y + 11,246,0,10,10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // Call order is m_7333_, then the superclass render, then m_7025_, and the title text is
        // drawn after all three.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        this.m_7025_(pPoseStack,mouseX,mouseY);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        // The title goes at x + 38, y + 7, in 0xFF3F3F3F, an opaque dark gray in ARGB.
        int y = (this.f_96544_ - this.f_97727_) / 2;

        //Block Name Rendering
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Ind. Lava Generator", x + 38, y + 7, 0xFF3F3F3F);
    }
}
