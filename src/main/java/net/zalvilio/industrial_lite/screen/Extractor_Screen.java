/*
 * Container screen for the extractor machine, drawn from regions of the gui_00.png sheet plus
 * several mod items rendered as gauge pieces. m_7286_ draws the panel, slot frames, a progress
 * arrow, the overclock column and its icons, and then the energy gauge. m_7027_ adds hover
 * tooltips for the energy gauge and three overclock positions. m_6305_ runs m_7333_, the
 * superclass m_6305_ and m_7025_ in that order, then writes the title. Each pass recomputes the
 * same centred origin x, y, so hover rectangles line up with what is drawn.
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

public class Extractor_Screen extends AbstractContainerScreen<Extractor_Menu> {

    /**
     * Sprite sheet for the panel and every m_93228_ region below; the fluid generator screen reads
     * the same sheet.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    public Extractor_Screen(Extractor_Menu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // Centres the panel: half the spare width and height, truncated by integer division, e.g.
        // (427 - 176) / 2 = 125.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // The 16x50 hover area sits one pixel inside the 18x52 energy frame drawn at x + 7, y + 7.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            // Two lines: stored/maximum energy from the block entity's storage, then GetEnergyUse
            // per tick; the mouse position is passed minus the panel origin.
            this.m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/" +
                            this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE"),
                    Component.m_237113_("§a§o" + this.f_97732_.blockEntity.GetEnergyUse() + " FE/t")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Each overclock tooltip needs the same negated m_6657_ test on an f_38839_ entry (38, 39,
        // 40) that renderOverClockIcon uses, so a tooltip only shows where its icon is drawn.
        if(!this.f_97732_.f_38839_.get(38).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                            Component.m_237113_("the machines operating"),
                            Component.m_237113_("§a§ospeed§r, at the cost of"),
                            Component.m_237113_("higher energy §4§oconsumption§r.")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
        // The three hover squares step 17 pixels down the column (y + 8, 25, 42), matching the
        // icon rows at y + 11, 28 and 45.
        if(!this.f_97732_.f_38839_.get(39).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 25, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                            Component.m_237113_("the machines operating"),
                            Component.m_237113_("§a§ospeed§r, at the cost of"),
                            Component.m_237113_("higher energy §4§oconsumption§r.")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
        if(!this.f_97732_.f_38839_.get(40).m_6657_() && MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 42, 16, 16)) {
            m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                            Component.m_237113_("the machines operating"),
                            Component.m_237113_("§a§ospeed§r, at the cost of"),
                            Component.m_237113_("higher energy §4§oconsumption§r.")),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        // Shader, colour and texture unit 0 are set before any m_93228_ call because every region
        // below is read from TEXTURE.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1F, 1F, 1F, 1F);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Full panel first, so the frames, arrow and icons drawn next land on top of it.
        m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);

        PoseStack posestack = new PoseStack();

        m_93228_(pPoseStack, x + 7, y + 7, 238, 204, 18, 52);
        m_93228_(pPoseStack, x + 107, y + 24, 217, 0, 18, 18);
        m_93228_(pPoseStack, x + 51, y + 24, 217, 0, 18, 18);
        m_93228_(pPoseStack, x + 76, y + 25, 207, 186, 24, 16);
        // Overlay of the filled arrow over the 24x16 empty one; its width comes from
        // getScaledProgress, so a value of 12 shows the left half.
        m_93228_(pPoseStack, x + 76, y + 25, 232, 186, f_97732_.getScaledProgress(), 16);
        m_93228_(pPoseStack, x + 151, y + 7, 199, 0, 18, 52);
        // Icons go after the column frame at x + 151 so they sit over it; the item-drawn energy
        // gauge comes last.
        renderOverClockIcon(pPoseStack, x, y);
        renderEnergyTank(posestack, x, y);
    }

    /**
     * Builds the energy gauge from item renders in layers: fill, then scale pieces over the empty
     * part, then glass on top.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        RenderSystem.m_69482_();

        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;

        // Three fill tiles 16 pixels apart (y + 9, 25, 41) cover 48 rows, the same 48 the scale
        // loop counts against.
        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        int TankY3 = y + 41;

        // The last argument is TankX + TankY * f_97726_, which differs for each row drawn at this
        // x.
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()),
                TankX, TankY1, TankX + TankY1 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()),
                TankX, TankY2, TankX + TankY2 * f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_ENERGY.get()),
                TankX, TankY3, TankX + TankY3 * f_97726_);

        int ScaleX = x + 8;
        int ScaleY = y + 8;
        // Draws 48 - getScaledEnergy scale pieces, one row lower each time starting at y + 9; with
        // a scaled energy of 30, 18 pieces run from y + 9 to y + 26, and 48 or more draws none.
        for (int i = 0; i < 48 - f_97732_.getScaledEnergy(); i++) {
            ScaleY += 1;
            this.f_96542_.m_174229_(f_96541_.f_91074_, new ItemStack(ModItems.GUI_TANK_SCALE.get()),
                    ScaleX, ScaleY, ScaleX + ScaleY * f_97726_);
        }

        // Glass pieces are drawn after the scale so they overlay it; the middle pieces at y + 24
        // and y + 34 overlap to span the gap.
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

    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        // Entries 38 to 40 of f_38839_ each gate a 10x10 icon inset 3 pixels in its 16x16 square
        // of the column.
        if(!this.f_97732_.f_38839_.get(38).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 11, 246, 0, 10, 10);
        }
        if(!this.f_97732_.f_38839_.get(39).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 28, 246, 0, 10, 10);
        }
        if(!this.f_97732_.f_38839_.get(40).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 45, 246, 0, 10, 10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // m_7333_ comes before the superclass m_6305_ and m_7025_ after it, so tooltips are drawn
        // over the panel and slots.
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Title text goes last, at a fixed offset from the centred origin, with a packed colour
        // constant.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Extractor", x + 37, y + 7, -12632257);
    }
}
