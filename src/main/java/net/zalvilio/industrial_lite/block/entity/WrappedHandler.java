/*
 * Wraps an item handler behind two predicates. insertItem and isItemValid test insert before
 * delegating, extractItem tests extract, and the other four calls pass straight through to the
 * wrapped handler.
 */
package net.zalvilio.industrial_lite.block.entity;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

/**
 * A side's view of a block entity's item handler: extract decides which slots may be taken from,
 * insert which stacks may be put into which slots. The wrapped handler's own isItemValid still
 * applies on insertion.
 */
public class WrappedHandler implements IItemHandlerModifiable {
    private final IItemHandlerModifiable handler;
    private final Predicate<Integer> extract;
    private final BiPredicate<Integer, ItemStack> insert;

    public WrappedHandler(IItemHandlerModifiable handler, Predicate<Integer> extract, BiPredicate<Integer, ItemStack> insert) {
        this.handler = handler;
        this.extract = extract;
        this.insert = insert;
    }

    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack) {
        // Neither predicate is checked here, so any caller holding this wrapper can write any slot
        // directly.
        handler.setStackInSlot(slot, stack);
    }

    @Override
    public int getSlots() {
        return handler.getSlots();
    }

    @Override
    public @NotNull ItemStack getStackInSlot(int slot) {
        return handler.getStackInSlot(slot);
    }

    @Override
    public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        // A refused insert returns the whole stack unchanged, which reports that nothing was
        // accepted, whether or not simulate is set.
        return insert.test(slot, stack) ? handler.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        // A refused extract returns f_41583_ without calling the wrapped handler, so its contents
        // stay untouched.
        return extract.test(slot) ? handler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public int getSlotLimit(int slot) {
        return handler.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        // The && short-circuits, so the wrapped handler is asked only after insert accepts the
        // slot and stack.
        return insert.test(slot, stack) && handler.isItemValid(slot, stack);
    }
}
