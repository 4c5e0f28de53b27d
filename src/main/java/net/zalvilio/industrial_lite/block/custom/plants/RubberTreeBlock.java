/*
 * A bush-like plant block, built on the sweet berry bush, that a player harvests while holding
 * Items.f_42574_. Harvesting works once f_57244_ is above 1: it drops a rubber tree block,
 * sometimes drops sticky resin, plays a sound and resets the value to 1. Entities that touch the
 * block are left alone, and m_7397_ always gives back one rubber tree block item.
 */
package net.zalvilio.industrial_lite.block.custom.plants;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;

public class RubberTreeBlock extends SweetBerryBushBlock {
    public RubberTreeBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
     // i comes from the state's f_57244_ property, and flag is true only when i equals 3.
     int i = pState.m_61143_(f_57244_);
      boolean flag = i == 3;
      // When i is not 3 and the hand holds Items.f_42499_, PASS leaves the interaction to other
      // handling. At 3 that item falls through to the later branches.
      if (!flag && pPlayer.m_21120_(pHand).m_150930_(Items.f_42499_)) {
          return InteractionResult.PASS;
      } else if (i > 1 && pPlayer.m_21120_(pHand).m_150930_(Items.f_42574_)) {
          Random rn = new Random();
          // nextInt(100) gives 0 to 99, so only 75 to 99 drop a sticky resin: 25 chances in 100. A
          // new Random is made for each harvest.
          int random = rn.nextInt(100);
          if (random >= 75){
              m_49840_(pLevel, pPos, new ItemStack(ModItems.STICKY_RESIN.get(), 1));
          }
          // One rubber tree block drops on every harvest, whether or not resin dropped.
          m_49840_(pLevel, pPos, new ItemStack(ModBlocks.RUBBER_TREE.get(), 1));

        // The pitch falls between 0.8 and 1.2, because the random float is scaled by 0.4.
        pLevel.m_5594_((Player)null, pPos, SoundEvents.f_12075_, SoundSource.BLOCKS, 1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);
        // After this reset to 1, another harvest fails the i > 1 test until the value is above 1
        // again.
        BlockState blockstate = pState.m_61124_(f_57244_, 1);
        pLevel.m_7731_(pPos, blockstate, 2);
        pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, blockstate));
        return InteractionResult.m_19078_(pLevel.f_46443_);
      } else {
          return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }

    // Entities pass through without being slowed or hurt
    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {

    }

    /**
     * The item is the same for every state, whatever the value of f_57244_.
     */
    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        return new ItemStack(ModBlocks.RUBBER_TREE.get());
    }

}
