// Stand-in for net.minecraft.world.level.block.DispenserBlock (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * The dispenser: a block facing any direction, and the registry of dispense behaviours per item.
 * The stand-in has no dispenser block entity; the host fires a stack with dispense(...).
 */
public class DispenserBlock extends BaseEntityBlock {
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    private static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52659_);
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behaviour) {
        BEHAVIOURS.put(item.m_5456_(), behaviour);
    }

    /** Host: the behaviour registered for the item, or null. */
    public static DispenseItemBehavior getBehaviour(Item item) {
        return BEHAVIOURS.get(item);
    }

    /**
     * Host: fires the stack from the dispenser at pos through its item's behaviour and returns
     * what is left; a stack without a behaviour stays as it is.
     */
    public static ItemStack dispense(ServerLevel level, BlockPos pos, ItemStack stack) {
        DispenseItemBehavior behaviour = BEHAVIOURS.get(stack.m_41720_());
        if (behaviour == null) {
            return stack;
        }
        BlockSource source = new BlockSource() {
            @Override
            public BlockState m_6414_() {
                return level.m_8055_(pos);
            }

            @Override
            public ServerLevel m_7727_() {
                return level;
            }

            @Override
            public BlockPos m_7961_() {
                return pos;
            }
        };
        return behaviour.dispense(source, stack);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }
}
