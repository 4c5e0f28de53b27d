/*
 * Client-side screen for a Recycler_Menu that draws a machine panel from one texture sheet and
 * lays energy and progress readouts over it. m_7286_ draws the panel and its parts, including a
 * progress arrow whose width comes from the menu's getScaledProgress and an icon for each filled
 * menu slot among 38, 39 and 40. It finishes with a column of item renders that forms the energy
 * tank. m_7027_ shows a tooltip with the block entity's stored, maximum and per-tick energy, and
 * an overclocking note over each filled slot of 38 to 40. m_6305_ calls m_7333_, the inherited
 * m_6305_ and m_7025_ in that order, then writes the machine name. Each drawing and hover check is
 * offset from an origin x, y that three methods compute separately with the same formula, so they
 * must stay in step.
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

public class Recycler_Screen extends AbstractContainerScreen<Recycler_Menu> {
    /**
     * Shared with SawMill_Screen; m_7286_ binds it at slot 0 before making any m_93228_ call.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite",
            "textures/gui/gui_00.png");


    public  Recycler_Screen(Recycler_Menu menu, Inventory inventory, Component component){
        super(menu, inventory,component);
    }




    /**
     * This will occur when the game opening this gui and all the graphic rendering ones are occoring
     */
    @Override
    protected void m_7856_(){
        super.m_7856_();

    }

    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY){
        // Integer division truncates: with f_96543_ 401 and f_97726_ 176, x is 225/2 = 112. The
        // same formula is repeated in m_7286_ and m_6305_, so a change here must be mirrored there
        // or the tooltips drift away from what is drawn.
        int x = (f_96543_ - f_97726_)/2; //(how long my imageWidth is to the gui - my imageWidth) and then we can center it by dividing that answer by 2
        int y = (f_96544_ - f_97727_)/2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    /**
     * The hover box given to MouseUtil starts at x+8, y+8 with sizes 16 and 50, near the tank part
     * drawn at x+7, y+7. The first line reads stored/max FE and the second the GetEnergyUse value
     * per tick; the § codes are Minecraft formatting codes (§a green, §o italic). Text goes at the
     * mouse position less x and y, so mouse 130 with x 112 gives 18.
     */
    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)){
            m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored()
                            + "/" +this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE"),
                    Component.m_237113_("§a§o" + this.f_97732_.blockEntity.GetEnergyUse() + " FE/t")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    /**
     * Three identical checks, one per menu slot 38, 39 and 40; a box only responds while its slot
     * is filled. The boxes sit at y+8, y+25 and y+42, 17 apart, matching the icons
     * renderOverClockIcon places 3 lower in each box.
     */
    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {

        if(!this.f_97732_.f_38839_.get(38).m_6657_()){
            if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)){
                // §4 switches to dark red and §r resets formatting after the coloured word.
                m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                        Component.m_237113_("the machines operating"),
                        Component.m_237113_("§a§ospeed§r, at the cost of"),
                        Component.m_237113_("higher energy §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }

        if(!this.f_97732_.f_38839_.get(39).m_6657_()){
            if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 25, 16, 16)){
                m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                        Component.m_237113_("the machines operating"),
                        Component.m_237113_("§a§ospeed§r, at the cost of"),
                        Component.m_237113_("higher energy §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }

        if(!this.f_97732_.f_38839_.get(40).m_6657_()){
            if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 42, 16, 16)){
                m_169388_(pPoseStack, List.of(Component.m_237113_("Overclocking increases"),
                        Component.m_237113_("the machines operating"),
                        Component.m_237113_("§a§ospeed§r, at the cost of"),
                        Component.m_237113_("higher energy §4§oconsumption§r.")), Optional.empty(), pMouseX - x, pMouseY - y);
            }
        }
    }

    @Override
    protected  void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY ){
        RenderSystem.m_157427_(GameRenderer::m_172817_); //I will render texture
        RenderSystem.m_157429_(1.0F, 1.0F,1.0F, 1.0F); // color a decimal multiplaer its red, green, blue and a tranparency
        RenderSystem.m_157456_(0, TEXTURE); //texture
        int x = (f_96543_ - f_97726_)/2; //(how long my imageWidth is to the gui - my imageWidth) and then we can center it by dividing that answer by 2
        int y = (f_96544_ - f_97727_)/2;
        // The whole panel, f_97726_ by f_97727_, is drawn first so every later part in this method
        // goes after it.
        m_93228_(pPoseStack, x, y,0,0,f_97726_,f_97727_);
        // This fresh stack, not pPoseStack, is what renderEnergyTank receives.
        PoseStack posestack = new PoseStack();





        //a way to render textures
        m_93228_(pPoseStack, x + 7, y + 7,238,204,18,52); // energy tank
        m_93228_(pPoseStack, x + 53, y + 24,217,0,18,18);// item slot
        m_93228_(pPoseStack, x + 105, y + 24,217,0,18,18); //item slot
        m_93228_(pPoseStack, x + 76, y + 25,207,118,24,16); //empty arrow
        // Drawn at the same spot as the empty arrow, with width from getScaledProgress, so a value
        // of 12 covers 12 of the 24 columns. The numbers 232,118 and 207,118 are where this arrow
        // differs from SawMill_Screen, which uses 101 in place of 118.
        m_93228_(pPoseStack, x + 76, y + 25,232,118, this.f_97732_.getScaledProgress(), 16); //filled arrow
        m_93228_(pPoseStack, x + 151, y + 7,199,0,18,52); //overclock draw

        //overclockicon
        renderOverClockIcon(pPoseStack, x, y);

        renderEnergyTank(posestack, x, y); //allways last needs to be
    }

    /**
     * Draws three GUI_ENERGY stacks, a variable number of GUI_TANK_SCALE stacks, then four glass
     * stacks, all at column x+8. The last argument of each m_174229_ call is column plus row times
     * f_97726_: with x 112, y 40 and f_97726_ 176 the first energy stack gets 120 + 49*176 = 8744.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) //render the energy display
    {
        RenderSystem.m_69482_();

        // Assertions only run when the JVM enables them, so in a normal launch these state the
        // precondition rather than check it.
        assert this.f_96541_ != null;
        assert this.f_96541_.f_91074_ != null;

        int TankX = x + 8;
        int TankY1 = y + 9;
        int TankY2 = y + 25;
        int TankY3 = y + 41;

        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY1, TankX + TankY1 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY2, TankX + TankY2 * this.f_97726_);
        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_ENERGY.get()), TankX, TankY3, TankX + TankY3 * this.f_97726_);

        int ScaleX = x + 8;
        int ScaleY = y + 8;

        // Runs 48 minus getScaledEnergy times and increments ScaleY before each draw, so scale
        // stacks fill rows from y+9 downward. A scaled energy of 30 gives 18 stacks at y+9 through
        // y+26, and 48 or more gives none, so more energy means fewer covered rows.
        for(int i = 0; i < 48 - this.f_97732_.getScaledEnergy(); i++)
        {
            ScaleY++;
            this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                    new ItemStack(ModItems.GUI_TANK_SCALE.get()), ScaleX, ScaleY, ScaleX + ScaleY * this.f_97726_);
        }

        int GlassX = x + 8;
        int GlassY1 = y + 8;
        int GlassY2 = y + 24;
        int GlassY3 = y + 34;
        int GlassY4 = y + 42;

        // Glass goes after the energy and scale stacks: top at y+8, middle pieces at y+24 and
        // y+34, bottom at y+42.
        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get()), GlassX, GlassY1, GlassX + GlassY1 * this.f_97726_);

        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY2, GlassX + GlassY2 * this.f_97726_);

        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_MID.get()), GlassX, GlassY3, GlassX + GlassY3 * this.f_97726_);

        this.f_96542_.m_174229_(this.f_96541_.f_91074_,
                new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get()), GlassX, GlassY4, GlassX + GlassY4 * this.f_97726_);
    }

    private void renderOverClockIcon(PoseStack pPoseStack, int x, int y){
        // The 10-wide icon at x+155 spans 155 to 165, inside the hover box at x+152 to x+168 used
        // by renderOverClockingTooltips.
        if(!this.f_97732_.f_38839_.get(38).m_6657_()) { // if slot isn't empty
            m_93228_(pPoseStack, x + 155, y + 11,
                    246, 0, 10, 10);
        }

        if(!this.f_97732_.f_38839_.get(39).m_6657_()) { // if slot isn't empty
            m_93228_(pPoseStack, x + 155, y + 28,
                    246, 0, 10, 10);
        }

        if(!this.f_97732_.f_38839_.get(40).m_6657_()) { // if slot isn't empty
            m_93228_(pPoseStack, x + 155, y + 45,
                    246, 0, 10, 10);
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta){
            this.m_7333_(pPoseStack);
            super.m_6305_(pPoseStack, mouseX, mouseY, delta);
            this.m_7025_(pPoseStack, mouseX, mouseY);
        int x = (f_96543_ - f_97726_)/2; //(how long my imageWidth is to the gui - my imageWidth) and then we can center it by dividing that answer by 2
        int y = (f_96544_ - f_97727_)/2;
        // The name starts 40 right of x and 7 below y, after the three calls above have run.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial Recycler", x + 40, y + 7, 0xff3f3f3f);

    }


}
