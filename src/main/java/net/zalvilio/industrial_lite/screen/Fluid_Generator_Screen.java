/*
 * Container screen for the fluid generator, sharing the extractor's sprite sheet and gauge
 * technique. m_7286_ draws the panel, an input frame, a vertical progress indicator, the fluid
 * tank slot, the overclock frame and icon, then the energy and fluid gauges built from item
 * renders. The fluid gauge's fill tiles depend on the tank's fluid: lava and water each have their
 * own tile, and any other fluid gets none. m_7027_ shows tooltips for energy, fluid amount and one
 * overclock slot; m_6305_ adds the title last. All passes derive the same centred origin x, y.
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
import net.minecraft.world.level.material.Fluids;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Fluid_Generator_Screen extends AbstractContainerScreen<Fluid_Generator_Menu> {

    /**
     * Same sheet as the extractor screen, so the shared regions (energy frame, slot frame, icon)
     * use the same texture coordinates.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    public Fluid_Generator_Screen(Fluid_Generator_Menu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // Centred origin, e.g. (400 - 176) / 2 = 112; tooltip helpers receive it so their hover
        // boxes match the drawn parts.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderFluidAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Unlike the extractor, this tooltip has only the stored/maximum energy line, with no
        // per-tick usage.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/" +
                            this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderFluidAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Hover box spans 30 rows from y + 28, inside the 18x32 tank frame drawn at x + 151, y +
        // 27.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 28, 16, 30)) {
            // Amount comes from the block entity's fluid stack, capacity from
            // GetFluidTankCapacity.
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getFluidStack().getAmount() + "/" +
                            this.f_97732_.blockEntity.GetFluidTankCapacity() + " §b§omB")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Only entry 37 of f_38839_ gates an overclock tooltip, matching the single icon in
        // renderOverClockIcon.
        if(!this.f_97732_.f_38839_.get(37).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking extends"),
                            Component.m_237113_("the machines operating"),
                            Component.m_237113_("§a§ospeed§r")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        // Shader, colour and texture unit 0 are prepared before the m_93228_ calls read from
        // TEXTURE.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1F, 1F, 1F, 1F);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);

        PoseStack posestack = new PoseStack();

        m_93228_(pPoseStack, x + 7, y + 7, 238, 204, 18, 52);
        m_93228_(pPoseStack, x + 79, y + 16, 217, 0, 18, 18);
        // Empty indicator first; the filled overlay below starts at row 17 of the sheet and its
        // height is getScaledProgress, so it grows from the top down.
        m_93228_(pPoseStack, x + 80, y + 35, 177, 0, 16, 16);
        m_93228_(pPoseStack, x + 80, y + 35, 177, 17, 16, f_97732_.getScaledProgress());
        // Tank frame at y + 27 sits under the overclock frame at y + 7, which ends at y + 25.
        m_93228_(pPoseStack, x + 151, y + 27, 220, 224, 18, 32);
        m_93228_(pPoseStack, x + 151, y + 7, 217, 0, 18, 18);
        renderOverClockIcon(pPoseStack, x, y);
        // Both gauges are drawn after all sheet regions so their items sit on top.
        renderEnergyTank(posestack, x, y);
        renderFluidTank(posestack, x, y);
    }

    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();

        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;

        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        int TankY3 = y + 41;

        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()),
                TankX, TankY1, TankX + TankY1 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()),
                TankX, TankY2, TankX + TankY2 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()),
                TankX, TankY3, TankX + TankY3 * f_97726_);

        int ScaleX = x + 8;
        int ScaleY = y + 8;
        // Draws 48 - getScaledEnergy scale pieces downward from y + 9, so the count shrinks as
        // energy rises; 48 or more draws none.
        for (int i = 0; i < 48 - f_97732_.getScaledEnergy(); i++) {
            ScaleY += 1;
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()),
                    ScaleX, ScaleY, ScaleX + ScaleY * f_97726_);
        }

        int GlassX = x + 8;
        int GlassY1 = y + 8;
        int GlassY2 = y + 24;
        int GlassY3 = y + 34;
        int GlassY4 = y + 42;

        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()),
                GlassX, GlassY1, GlassX + GlassY1 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()),
                GlassX, GlassY2, GlassX + GlassY2 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()),
                GlassX, GlassY3, GlassX + GlassY3 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()),
                GlassX, GlassY4, GlassX + GlassY4 * f_97726_);
    }

    /**
     * Same layering as the energy gauge, shorter: fill tiles, scale pieces, glass, then tank top
     * and bottom pieces over everything.
     */
    private void renderFluidTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();

        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;

        int TankX = x + 152;
        int TankY1 = y + 27;
        int TankY2 = y + 43;

        // Fill tiles depend on the fluid: lava and water each get two 16-row tiles at y + 27 and y
        // + 43; any other fluid, empty included, gets no fill but still gets the scale and glass.
        if(this.f_97732_.blockEntity.getFluidStack().getFluid().equals(Fluids.f_76195_)) {
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_LAVA.get()),
                    TankX, TankY1, TankX + TankY1 * f_97726_);
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_LAVA.get()),
                    TankX, TankY2, TankX + TankY2 * f_97726_);
        } else if (this.f_97732_.blockEntity.getFluidStack().getFluid().equals(Fluids.f_76193_)) {
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()),
                    TankX, TankY1, TankX + TankY1 * f_97726_);
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_WATER.get()),
                    TankX, TankY2, TankX + TankY2 * f_97726_);
        }

        int ScaleX = x + 152;
        int ScaleY = y + 28;
        // Draws 28 - getScaledFluid scale pieces one row apart from y + 29; a scaled value of 10
        // gives 18 pieces down to y + 46.
        for (int i = 0; i < 28 - f_97732_.getScaledFluid(); i++) {
            ScaleY += 1;
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()),
                    ScaleX, ScaleY, ScaleX + ScaleY * f_97726_);
        }

        // Glass top and bottom are 14 rows apart, inside the 32-row tank frame.
        int GlassX = x + 152;
        int GlassY1 = y + 28;
        int GlassY2 = y + 42;

        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()),
                GlassX, GlassY1, GlassX + GlassY1 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()),
                GlassX, GlassY2, GlassX + GlassY2 * f_97726_);

        // Top and bottom pieces are drawn last, at the same rows as the fill tiles, so they
        // overlay fill, scale and glass.
        int TankBGX = x + 152;
        int TankBGY1 = y + 27;
        int TankBGY2 = y + 43;

        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_TOP.get()),
                TankBGX, TankBGY1, GlassX + TankBGY1 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_BOTTOM.get()),
                TankBGX, TankBGY2, GlassX + TankBGY2 * f_97726_);
    }

    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        // Icon inset 3 pixels inside the 16x16 overclock hover square at y + 8.
        if(!this.f_97732_.f_38839_.get(37).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 11, 246, 0, 10, 10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // Order matters: m_7333_ before the superclass pass and m_7025_ after it, so tooltips are
        // not covered.
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Title drawn last with a packed colour constant, one pixel further right than the
        // extractor's title.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Ind. Fluid Generator", x + 38, y + 7, -12632257);
    }
}
