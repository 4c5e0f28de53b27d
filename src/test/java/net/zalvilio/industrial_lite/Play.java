package net.zalvilio.industrial_lite;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import standin.Host;

/** What a player does in the host's world, shared by the job tests. */
public final class Play {
    public static final Host HOST = Host.get();

    private Play() {
    }

    /** A fresh server level (with its client mirror and players). */
    public static ServerLevel world() {
        return HOST.newWorld();
    }

    /** The server player places the block's item at pos, facing the given direction. */
    public static BlockState place(Block block, BlockPos pos, Direction facing) {
        ItemStack stack = new ItemStack(block);
        ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(HOST.level, HOST.player,
                InteractionHand.MAIN_HAND, stack, pos, Direction.UP, facing));
        return HOST.level.m_8055_(pos);
    }

    /** The server player right-clicks the block at pos with what is in the main hand. */
    public static InteractionResult use(BlockPos pos) {
        BlockState state = HOST.level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, HOST.level, pos, HOST.player, InteractionHand.MAIN_HAND,
                new BlockHitResult(pos, Direction.UP));
    }

    /** The block at pos is broken. */
    public static void breakBlock(BlockPos pos) {
        HOST.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            HOST.level.tick();
        }
    }

    public static IEnergyStorage energy(Level level, BlockPos pos) {
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
    }

    /** The item handler a hopper on that side sees (null side: the whole inventory). */
    public static IItemHandler items(Level level, BlockPos pos, Direction side) {
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, side).resolve().orElseThrow();
    }
}
