/*
 * Client-side screen for a SawMill_Menu, built the same way as the recycler screen but with its
 * own arrow graphic and name. m_7286_ draws the panel from the shared texture, slot frames, a
 * progress arrow sized by the menu's getScaledProgress, and an icon per filled menu slot among 38,
 * 39 and 40. It ends with the energy tank made of item renders. m_7027_ gives energy and
 * overclocking tooltips over the same regions, and m_6305_ calls m_7333_, the inherited m_6305_
 * and m_7025_ before writing the machine name. All three compute the origin x, y with the same
 * formula, and the offsets hang on it.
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

public class SawMill_Screen extends AbstractContainerScreen<SawMill_Menu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite",
            "textures/gui/gui_00.png");


    public  SawMill_Screen(SawMill_Menu menu, Inventory inventory, Component component){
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
        // With f_96544_ 250 and f_97727_ 166, y is 84/2 = 42; an odd difference loses its half
        // pixel. Keep this identical to the copies in m_7286_ and m_6305_.
        int x = (f_96543_ - f_97726_)/2; //(how long my imageWidth is to the gui - my imageWidth) and then we can center it by dividing that answer by 2
        int y = (f_96544_ - f_97727_)/2;

        renderEnergyAreaTooltips(pPoseStack, pMouseX, pMouseY, x, y);
        renderOverClockingTooltips(pPoseStack, pMouseX, pMouseY, x, y);
    }

    private void renderEnergyAreaTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {
        // Stored and maximum energy come from the block entity's energy storage on every call, so
        // the tooltip follows the live values. Drawn at mouse minus origin: mouse 150 with y 42
        // gives 108.
        if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 8, y + 8, 16, 50)){
            m_169388_(pPoseStack, List.of(Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored()
                            + "/" +this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " §a§oFE"),
                    Component.m_237113_("§a§o" + this.f_97732_.blockEntity.GetEnergyUse() + " FE/t")), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    /**
     * Each of menu slots 38, 39 and 40 gates one 16 by 16 box at x+152; the boxes are 17 apart
     * vertically, and an empty slot's box shows no tooltip.
     */
    private void renderOverClockingTooltips(PoseStack pPoseStack, int pMouseX, int pMouseY, int x, int y) {

        if(!this.f_97732_.f_38839_.get(38).m_6657_()){
            if(MouseUtil.isMouseOver(pMouseX, pMouseY, x + 152, y + 8, 16, 16)){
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
        // Panel first, then the parts below in order, each offset from the same x, y.
        m_93228_(pPoseStack, x, y,0,0,f_97726_,f_97727_);
        PoseStack posestack = new PoseStack();





        //a way to render textures
        m_93228_(pPoseStack, x + 7, y + 7,238,204,18,52); // energy tank
        m_93228_(pPoseStack, x + 53, y + 24,217,0,18,18);// item slot
        m_93228_(pPoseStack, x + 105, y + 24,217,0,18,18); //item slot
        m_93228_(pPoseStack, x + 76, y + 25,207,101,24,16); //empty arrow
        // Width tracks getScaledProgress and is drawn over the empty arrow at x+76, y+25; 101
        // instead of the recycler's 118 selects this machine's arrow.
        m_93228_(pPoseStack, x + 76, y + 25,232,101, this.f_97732_.getScaledProgress(), 16); //filled arrow
        m_93228_(pPoseStack, x + 151, y + 7,199,0,18,52); //overclock draw

        //overclockicon
        renderOverClockIcon(pPoseStack, x, y);

        // Receives the new stack made earlier rather than pPoseStack.
        renderEnergyTank(posestack, x, y); //allways last needs to be
    }

    /**
     * Stacks are placed at column x+8. The last m_174229_ argument is column plus row times
     * f_97726_: x 0, y 0 and f_97726_ 176 give 8 + 9*176 = 1592 for the first energy stack.
     */
    private void renderEnergyTank(PoseStack pPoseStack, int x, int y) //render the energy display
    {
        RenderSystem.m_69482_();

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

        // The count is 48 minus getScaledEnergy, so at 10 it draws 38 scale stacks from y+9 to
        // y+46, and at 48 or above none. ScaleY rises before each draw, so the first stack sits at
        // y+9.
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
        // Icon rows y+11, y+28 and y+45 each sit 3 below the top of the matching tooltip box.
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
        // Drawn after m_7333_, the inherited m_6305_ and m_7025_; the offset is 46 here, where the
        // recycler uses 40.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, "Industrial SawMill", x + 46, y + 7, 0xff3f3f3f);

    }


}
