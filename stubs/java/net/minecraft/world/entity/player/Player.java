// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /** containerMenu: the menu open now (null when none). */
    public AbstractContainerMenu f_36096_;

    protected Player(Level level) {
        super(level);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** The main hand is the selected hotbar slot. */
    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND)
            inventory.f_35974_.set(inventory.f_35977_, stack);
        else
            super.m_21008_(hand, stack);
    }

    /** addItem: into the inventory; what does not fit is dropped at the player. */
    public boolean m_36356_(ItemStack stack) {
        boolean added = inventory.m_36054_(stack);
        if (!stack.m_41619_())
            m_36176_(stack.m_41777_(), false);
        stack.m_41764_(0);
        return added;
    }

    /** drop: an item entity at the player's position. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(entity);
        return entity;
    }
}
