/*
 * Draws the client view of a Furnace_Menu. m_7286_ lays out regions of TEXTURE, a progress fill
 * sized by getScaledProgress and markers for overclock entries 38 to 40, then calls
 * renderEnergyTank to stack item renders into the energy gauge. m_7027_ adds hover tooltips and
 * reads the energy figures from the menu's blockEntity on every call. m_6305_ orders the frame and
 * writes the title last. Each method recomputes the origin x, y from the same four fields rather
 * than storing it.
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

public class Furnace_Screen extends AbstractContainerScreen<Furnace_Menu> {

    /**
     * Same gui_00.png as Generator_Screen, so every source offset passed to m_93228_ here indexes
     * into this one image.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    public Furnace_Screen(Furnace_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }


    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // Takes half the difference on each axis, so f_96543_ 400 and f_97726_ 176 give x = 112.
        // The same formula is repeated in m_7286_ and m_6305_, and changing one without the others
        // would shift their layers apart.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // The first tooltip line joins getEnergyStored and getMaxEnergyStored, for example
        // 1200/10000 followed by the FE suffix, and the second line shows GetEnergyUse with FE/t.
        // The § sequences are Minecraft formatting codes, and the position is passed relative to
        // x, y.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)) {
            this.m_169388_(pPoseStack,
                    List.of(Component.m_237113_(f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/" +
                            f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE"),
                            Component.m_237113_("§a§o" + f_97732_.blockEntity.GetEnergyUse() +
                                    " FE/t")), Optional.empty(),pMouseX - x, pMouseY -y );
        }
    }

    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Each row's tooltip needs m_6657_ of entry 38, 39 or 40 to be false before its 16 by 16
        // hover area is tested, with the rows stepped 17 down from y + 8. Keep these indices in
        // step with renderOverClockIcon.
        if(!f_97732_.f_38839_.get(38).m_6657_()) {
            if (MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)) {
                this.m_169388_(pPoseStack,
                        List.of(Component.m_237113_("Overclocking increases"),
                                Component.m_237113_("the machines operating"),
                                Component.m_237113_("§a§ospeed§r, at the cost of"),
                                Component.m_237113_("higher energy §4§oconsumption§r.")),
                        Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }
        if(!f_97732_.f_38839_.get(39).m_6657_()) {
            if (MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 25, 16, 16)) {
                this.m_169388_(pPoseStack,
                        List.of(Component.m_237113_("Overclocking increases"),
                                Component.m_237113_("the machines operating"),
                                Component.m_237113_("§a§ospeed§r, at the cost of"),
                                Component.m_237113_("higher energy §4§oconsumption§r.")),
                        Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }
        if(!f_97732_.f_38839_.get(40).m_6657_()) {
            if (MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 42, 16, 16)) {
                this.m_169388_(pPoseStack,
                        List.of(Component.m_237113_("Overclocking increases"),
                                Component.m_237113_("the machines operating"),
                                Component.m_237113_("§a§ospeed§r, at the cost of"),
                                Component.m_237113_("higher energy §4§oconsumption§r.")),
                        Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        // Shader, colour and texture state are set before any draw, since every m_93228_ call
        // below reads TEXTURE from unit 0.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;


        //Main Backgrounds
        this.m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);

        //Fresh posestack handed to the energy tank rendering
        PoseStack posestack = new PoseStack();

        //Energy Tank Empty
        m_93228_(pPoseStack, x + 7, y + 7, 238, 204, 18, 52);

        //Slot Backgrounds
        this.m_93228_(pPoseStack, x + 51, y + 24, 217, 0, 18, 18);
        this.m_93228_(pPoseStack, x + 107, y + 24, 217, 0, 18, 18);

        //Progress Arrow
        this.m_93228_(pPoseStack, x + 76, y + 25, 207, 135, 24, 16);
        //Progress Arrow fill
        this.m_93228_(pPoseStack, x + 76, y + 25, 232, 135, this.f_97732_.getScaledProgress(), 16);

        //Slot Background
        this.m_93228_(pPoseStack, x + 151, y + 7, 199, 0, 18, 52);
        // Called after the strip at x + 151 so its markers draw over it. The fill call above takes
        // getScaledProgress() in the place where the empty arrow uses 24, so a value of 12 covers
        // half the arrow.
        renderOverClockIcon(pPoseStack, x, y);



        //Anything that needs to be on top must be rendered below this
        renderEnergyTank(posestack, x, y);

    }


    /**
     * Layers go in call order: GUI_ENERGY stacks, then GUI_TANK_SCALE stacks, then four glass
     * pieces. Each later layer draws over the earlier ones.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) {
        //Render Energy Pixels
        RenderSystem.m_69482_();
        // assert only runs when JVM assertions are enabled. Without them, a null here surfaces as
        // a NullPointerException at the first m_174229_ call.
        assert f_96541_ != null;
        assert f_96541_.f_91074_ != null;

        // The last argument of each call below is X + Y * f_97726_. With x 112, y 40 and f_97726_
        // 176, the first call passes 120 + 49 * 176 = 8744.
        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        int TankY3 = y + 41;

        //Render the pixel behind the glass
        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(net.zalvilio.industrial_lite.item.ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + TankY1 * this.f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(net.zalvilio.industrial_lite.item.ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + TankY2 * this.f_97726_);
        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(net.zalvilio.industrial_lite.item.ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + TankY3 * this.f_97726_);


        //Energy Tank Scale
        int ScaleX = x + 8;
        int ScaleY = y + 8;

        // Runs 48 minus getScaledEnergy() times and moves ScaleY down one before each draw, so the
        // stacks start at y + 9. A value of 30 draws 18 stacks reaching y + 26, and a value of 48
        // or more draws none.
        for (int i = 0; i < 48 - this.f_97732_.getScaledEnergy(); i++) {
            ScaleY++;
            this.f_96542_.m_174229_(f_96541_.f_91074_,
                    new ItemStack(net.zalvilio.industrial_lite.item.ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + ScaleY * this.f_97726_);
        }

        //Energy Tank Transparent Glass
        int GlassX = x + 8;
        int GlassY1 = y + 8;
        int GlassY2 = y + 24;
        int GlassY3 = y + 34;
        int GlassY4 = y + 42;

        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + GlassY1 * this.f_97726_);

        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + GlassY2 * this.f_97726_);

        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + GlassY3 * this.f_97726_);

        this.f_96542_.m_174229_(f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + GlassY4 * this.f_97726_);
    }

    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y) {
        if (!f_97732_.f_38839_.get(38).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 11, 246, 0, 10, 10);
        }
        if (!f_97732_.f_38839_.get(39).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 28, 246, 0, 10, 10);
        }
        if (!f_97732_.f_38839_.get(40).m_6657_()) {
            m_93228_(pPoseStack, x + 155, y + 45, 246, 0, 10, 10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // The label text comes after m_7333_, super.m_6305_ and m_7025_, so it draws over them.
        // The colour is passed as the signed int -12632257.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        this.m_7025_(pPoseStack, mouseX, mouseY);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Furnace", x + 41, y + 7, -12632257); //Text label
    }
}
