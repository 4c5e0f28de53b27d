/*
 * Client-side screen for a generator menu that draws a panel with an energy gauge, a water gauge,
 * progress arrows and an upgrade slot, and shows tooltips for the stored FE, the stored mB and
 * overclocking. m_7286_ draws the panel pieces with m_93228_ and then calls renderEnergyTank and
 * renderWaterTank. Those two build each gauge from stacked item icons and hide the unfilled part
 * with GUI_TANK_SCALE icons, counted from getScaledEnergy or getScaledFluid. m_7027_ sends the
 * mouse position to three tooltip helpers, each with its own hover box. Every position is an
 * offset from one origin x, y, worked out the same way in three methods, and the overclock icon
 * and its tooltip both depend on the same slot test.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.util.MouseUtil;

/**
 * Screen for Fluid_Generator_Menu. Every position is an offset from the same x and y, so the hover
 * boxes and the drawn frames stay lined up.
 */
public class Water_Generator_Screen extends AbstractContainerScreen<Fluid_Generator_Menu> {

    /**
     * Namespace "industrial_lite" with this path resolves, by the usual resource-pack layout, to
     * assets/industrial_lite/textures/gui/gui_00.png.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    /**
     * Passes everything to the superclass and adds no state of its own.
     */
    public Water_Generator_Screen(Fluid_Generator_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);



    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // The same origin formula appears here, in m_7286_ and in m_6305_, so a change to one must
        // be copied to the other two or the hover boxes will drift from the drawn frames.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderWaterAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y){
        // The hover box is inset one pixel on every side from the 18x52 frame drawn at x + 7, y +
        // 7, so it spans 16x50 from x + 8, y + 8.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            // The text joins stored and max energy with a slash, then adds "FE" styled by
            // section-sign formatting codes; the mouse position is passed relative to the x, y
            // origin.
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/" + this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderWaterAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y){
        // One pixel inside the 18x32 water frame drawn at x + 151, y + 27.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 28, 16, 30)) {
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getFluidStack().getAmount() + "/" + this.f_97732_.blockEntity.GetFluidTankCapacity() + " §b§omB")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y){
        // Uses the same test as renderOverClockIcon, so the tooltip only appears when the icon is
        // drawn: slot index 37 of f_38839_ must return false from m_6657_.
        if (!(this.f_97732_.f_38839_.get(37)).m_6657_()) {
            // A 16x16 box, one pixel inside the 18x18 upgrade-slot frame at x + 151, y + 7.
            if (MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)) {
                this.m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"), Component.m_237113_("the machines operating"), Component.m_237113_("§a§ospeed§r")),
                        Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, TEXTURE);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);

        PoseStack posestack = new PoseStack();

        //Energy Tank BG
        this.m_93228_(pPoseStack, x + 7, y + 7, 238, 204, 18, 52);

        //Arrows
        this.m_93228_(pPoseStack, x + 49, y + 24, 176, 118, 78, 18);

        //Progress
        this.m_93228_(pPoseStack, x + 103, y + 30, 176, 60, this.f_97732_.getScaledProgress(), 6);

        // Arrows
        this.m_93228_(pPoseStack, x + 50, y + 30, 176, 60, 23, 6);   //BG
        // The width shrinks as progress grows, for example a scaled progress of 8 gives 23 - 8 =
        // 15.
        this.m_93228_(pPoseStack, x + 50, y + 30, 176, 72, 23 - this.f_97732_.getScaledProgress(), 6);   // Remaining Progress Arrow
        this.m_93228_(pPoseStack, x + 50, y + 30, 176, 66, 23, 6);   //Full Progress
        // Shares its start, x + 103, y + 30, with the getScaledProgress-wide piece drawn above.
        this.m_93228_(pPoseStack, x + 103, y + 30, 176, 66, 23, 6); //Empty Progress

        //Water Tank First Layer
        this.m_93228_(pPoseStack, x + 151, y + 27, 220, 224, 18, 32);

        //UpgradeSlot
        this.m_93228_(pPoseStack, x + 151, y + 7, 217, 0, 18, 18);

        // The gauges are built after the panel pieces, so their icons come after the frames drawn
        // with m_93228_.
        renderOverClockIcon(pPoseStack, x, y);

        renderEnergyTank(posestack, x, y);

        renderWaterTank(posestack, x, y);

    }

    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        // Java checks these asserts only when assertions are enabled; otherwise a null here fails
        // at the first f_96542_ call instead.
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;

        //Tank Fill
        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        int TankY3 = y + 41;
        // The three fill icons sit 16 rows apart, at y + 9, y + 25 and y + 41. The last argument
        // is column + row × f_97726_, so each row passes a different value.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + (TankY1 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + (TankY2 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + (TankY3 * this.f_97726_));


        //Tank Scale
        int ScaleX = x + 8;
        int ScaleY = y + 8;
        // ScaleY rises before each draw, so covering starts at y + 9; a scaled energy of 30 gives
        // 18 rows, y + 9 to y + 26. When getScaledEnergy() is 48 or more, the loop draws nothing.
        for(int i = 0; i < 48 - this.f_97732_.getScaledEnergy(); i++) {
            ScaleY++;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + (ScaleY * this.f_97726_));
        }

        //Draw Tank
        int GlassX = x + 8;
        int GlassY1 = y + 8;
        int GlassY2 = y + 24;
        int GlassY3 = y + 34;
        int GlassY4 = y + 42;
        // The glass pieces go at y + 8, 24, 34 and 42; the two middle pieces overlap rows, so the
        // stack stays the same height as the fill.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + (GlassY1 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + (GlassY2 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + (GlassY3 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + (GlassY4 * this.f_97726_));


    }

    private void renderWaterTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;

        //Tank Fill
        int TankX = x + 152;
        int TankY1 = y + 27;
        int TankY2 = y + 43;
        // The two water icons are 16 rows apart, at y + 27 and y + 43.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()), TankX, TankY1, TankX + (TankY1 * this.f_97726_));   // Water on Top
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()), TankX, TankY2, TankX + (TankY2 * this.f_97726_));   // Water on Bottom


        //Tank Scale
        int ScaleX = x + 152;
        int ScaleY = y + 28;
        // Covering starts at y + 29 and runs 28 - getScaledFluid() rows. Scaled water 10 covers y
        // + 29 to y + 46.
        for(int i = 0; i < 28 - this.f_97732_.getScaledFluid(); i++) {
            ScaleY++;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + (ScaleY * this.f_97726_));
        }

        //Draw Tank
        int GlassX = x + 152;
        int GlassY1 = y + 28;
        int GlassY2 = y + 42;
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + (GlassY1 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY2, GlassX + (GlassY2 * this.f_97726_));

        //Draw Water Tank BG
        int TankBGX = x + 152;
        int TankBGY1 = y + 27;
        int TankBGY2 = y + 43;
        // The last argument uses GlassX rather than TankBGX; both are x + 152, so the value is the
        // same.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_TOP.get()), TankBGX, TankBGY1, GlassX + (TankBGY1 * this.f_97726_));
        this.f_96542_.m_174229_(this.f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_BOTTOM.get()), TankBGX, TankBGY2, GlassX + (TankBGY2 * this.f_97726_));

    }

    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        // The icon sits 3 pixels inside the upgrade-slot frame at x + 151, y + 7, at x + 155, y +
        // 11.
        if (!(this.f_97732_.f_38839_.get(37)).m_6657_()) {
            this.m_93228_(pPoseStack, x + 155, y + 11, 246, 0, 10, 10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // m_7333_ comes before the superclass call and m_7025_ after it.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        this.m_7025_(pPoseStack, mouseX, mouseY);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // The title text is drawn last, after the superclass call, at x + 36, y + 7 in the panel's
        // top strip.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Ind. Water Generator", x + 36, y + 7, 0xFF3F3F3F);
    }
}
