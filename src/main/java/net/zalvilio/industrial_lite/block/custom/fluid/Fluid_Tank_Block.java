/*
 * Moves fluid between the item a player holds and the Fluid_Tank_Block_Entity behind each tank
 * block, and gives the block fixed shapes, a facing and a light level tied to its LEVEL_LAVA state
 * value. All fluid movement happens in m_6227_, which acts only when pLevel.m_5776_() is false. It
 * branches first on the held item, then on the integer code from GetFluidType: code 1 takes only
 * Fluids.f_76193_, code 2 only Fluids.f_76195_, and code 3 either. Amounts pass through the
 * entity's InsertFluidFromBucket and ExtractFluidToBucket in steps of 1000 for f_42447_, f_42448_
 * and f_42446_ items, 250 for potion items, and up to 1000 for Forge fluid-handler items. When the
 * clicked tank is full, an f_42447_ or f_42448_ item goes to the first tank higher in the same
 * column whose lower neighbour is full.
 */
package net.zalvilio.industrial_lite.block.custom.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.fluid.Fluid_Tank_Block_Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Fluid_Tank_Block extends BaseEntityBlock{
    /**
     * FACING is the only directional property here; m_5573_, m_6843_ and m_6943_ are the methods
     * that read or set it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Built once and returned by m_5940_ for every state and position, so this shape never varies
     * with fill level or FACING.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);
    /**
     * Each call hands m_49959_ the state from m_49966_() with one fluid-level property set to 0,
     * LEVEL_WATER first and LEVEL_LAVA second.
     */
    public Fluid_Tank_Block(Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0));
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    /**
     * Light depends only on LEVEL_LAVA: any value above 0 gives 14 and 0 gives 0, whatever
     * LEVEL_WATER holds; for example LEVEL_LAVA 1 and LEVEL_LAVA 7 both yield 14.
     */
    @Override
    public int getLightEmission(BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos)
    {
        int i = 0;
        int fluid = state.m_61143_(ModBlockStateProperties.LEVEL_LAVA);
        if (fluid > 0)
        {
            i = 14;
        }
        return i;
    }

    /**
     * The stored facing is m_122424_() applied to the context's m_8125_() direction; every other
     * property keeps its value from m_49966_().
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Only FACING is rewritten, to the direction pRotation.m_55954_ maps the current one to;
     * LEVEL_WATER and LEVEL_LAVA carry over unchanged.
     */
    @Override
    public @NotNull BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * FACING is not set directly here: the state goes through m_60717_ with the value
     * pMirror.m_54846_ returns for the current FACING.
     */
    @Override
    public @NotNull BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * States of this block carry exactly these three properties; the constructor, m_5573_, m_6843_
     * and getLightEmission read or set them, so each must stay listed here.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ModBlockStateProperties.LEVEL_WATER, ModBlockStateProperties.LEVEL_LAVA);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState){
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    /**
     * True whenever the adjacent state passes m_60713_ for this same block; any other neighbour
     * falls back to the superclass answer.
     */
    @Override
    public boolean m_6104_(@NotNull BlockState pState, BlockState pAdjacentBlockState, @NotNull Direction pSide) {
        return pAdjacentBlockState.m_60713_(this) || super.m_6104_(pState, pAdjacentBlockState, pSide);
    }

    /**
     * Returns the constant Shapes.m_83040_() for every state, unlike the SHAPE that m_5940_
     * returns.
     */
    @Override
    public @NotNull VoxelShape m_5909_(@NotNull BlockState pState, @NotNull BlockGetter pReader, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return Shapes.m_83040_();
    }

    /**
     * Fixed at 1.0F for every state and position, whatever the fluid levels.
     */
    public float m_7749_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        return 1.0F;
    }

    @Override
    public boolean m_7420_(@NotNull BlockState pState, @NotNull BlockGetter pReader, @NotNull BlockPos pPos) {
        return true;
    }

    /**
     * Changes nothing unless pLevel.m_5776_() is false, and the returned result depends only on
     * that flag. Held items fall into four groups: f_42447_ or f_42448_ fill the tank by 1000,
     * f_42446_ takes 1000 out, f_42590_ takes 250 out, and anything else is either a
     * Potions.f_43599_ potion or a Forge fluid-handler item.
     */
    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // Bucket is the item type used for branching; stack is the held stack, whose count
            // m_41764_ later lowers.
            Item Bucket = pPlayer.m_21120_(pHand).m_41720_();
            ItemStack stack = pPlayer.m_21120_(pHand);
            // Anything other than a Fluid_Tank_Block_Entity at pPos leaves both the world and the
            // hand untouched.
            if (blockEntity instanceof Fluid_Tank_Block_Entity) {
                if (Bucket == Items.f_42447_ || Bucket == Items.f_42448_) {
                    // Insertion into the clicked tank is tried only while isNotFull holds; the
                    // 1000 units passed are not compared with GetTankSpace here.
                    if(((Fluid_Tank_Block_Entity) blockEntity).isNotFull(((Fluid_Tank_Block_Entity) blockEntity))) {
                        // A code-1 tank ignores f_42448_ and a code-2 tank ignores f_42447_,
                        // leaving the hand as it was; a code other than 1, 2 or 3 does nothing.
                        if (((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 1) {
                            if (Bucket == Items.f_42447_) {
                                ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76193_, 1000);
                                pPlayer.m_21008_(pHand, new ItemStack(Items.f_42446_));
                            }
                        } else if (((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 2) {
                            if (Bucket == Items.f_42448_) {
                                ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76195_, 1000);
                                pPlayer.m_21008_(pHand, new ItemStack(Items.f_42446_));
                            }
                        } else if (((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 3) {
                            // Code 3 accepts either item and records the matching fluid: f_76195_
                            // for f_42448_, and f_76193_ for the only other possibility, f_42447_.
                            if (Bucket == Items.f_42448_) {
                                ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76195_, 1000);
                            } else {
                                ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76193_, 1000);
                            }
                            // After either insertion the whole held stack is replaced by one
                            // f_42446_.
                            pPlayer.m_21008_(pHand, new ItemStack(Items.f_42446_));
                        }
                    }else{
                        // This tank is full: fill the first tank stacked above that has room and
                        // whose lower neighbour is full
                        for (int i = pPos.m_123342_() + 1; i < 320; i++) {
                            // The scan keeps climbing past gaps and past tanks that fail the test,
                            // stopping below y 320 or at the first tank that passes. Example:
                            // tanks at y 64, 65 and 66, with 64 and 65 full and 66 not, clicked at
                            // 64. The scan checks 65 (the tank below is full, but 65 has no room)
                            // and then 66 (65 is full and 66 has room), so 66 is filled.
                            BlockPos tankPos = new BlockPos(pPos.m_123341_(), i, pPos.m_123343_());
                            BlockState Block = pLevel.m_8055_(tankPos);
                            // Only positions holding ModBlocks.FLUID_TANK count; the entity below
                            // is read from i-1, which on the first step is the clicked tank
                            // itself.
                            if (Block.m_60734_() == ModBlocks.FLUID_TANK.get()) {
                                BlockPos tankDownPos = new BlockPos(pPos.m_123341_(), i-1, pPos.m_123343_());
                                BlockEntity FluidTank = pLevel.m_7702_(tankPos);
                                BlockEntity FluidTankDown = pLevel.m_7702_(tankDownPos);
                                // A tank is chosen only if the one directly beneath it is full and
                                // it still has room, so fluid lands in the lowest unfilled tank of
                                // a continuous stack above the clicked one.
                                if (FluidTankDown instanceof Fluid_Tank_Block_Entity && !((Fluid_Tank_Block_Entity) FluidTankDown).isNotFull(((Fluid_Tank_Block_Entity) FluidTankDown))
                                        && ((Fluid_Tank_Block_Entity) FluidTank).isNotFull(((Fluid_Tank_Block_Entity) FluidTank))) {
                                    assert FluidTank != null;
                                    if (((Fluid_Tank_Block_Entity) FluidTank).GetFluidType(((Fluid_Tank_Block_Entity) FluidTank)) == 1) {
                                        if (Bucket == Items.f_42447_) {
                                            ((Fluid_Tank_Block_Entity) FluidTank).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) FluidTank), Fluids.f_76193_, 1000);
                                            pPlayer.m_21008_(pHand, new ItemStack(Items.f_42446_));
                                        }
                                    } else if (((Fluid_Tank_Block_Entity) FluidTank).GetFluidType(((Fluid_Tank_Block_Entity) FluidTank)) == 2) {
                                        if (Bucket == Items.f_42448_) {
                                            ((Fluid_Tank_Block_Entity) FluidTank).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) FluidTank), Fluids.f_76195_, 1000);
                                            pPlayer.m_21008_(pHand, new ItemStack(Items.f_42446_));
                                        }
                                    } else if (((Fluid_Tank_Block_Entity) FluidTank).GetFluidType(((Fluid_Tank_Block_Entity) FluidTank)) == 3) {
                                        if (Bucket == Items.f_42448_) {
                                            ((Fluid_Tank_Block_Entity) FluidTank).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) FluidTank), Fluids.f_76195_, 1000);
                                        } else {
                                            ((Fluid_Tank_Block_Entity) FluidTank).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) FluidTank), Fluids.f_76193_, 1000);
                                        }
                                        pPlayer.m_21008_(pHand, new ItemStack(Items.f_42446_));
                                    }
                                    // The scan ends at the chosen tank even when its code rejects
                                    // the held item, so no tank further up is tried in that case.
                                    break;
                                }
                            }
                        }
                    }
                }else if(Bucket == Items.f_42446_){
                    // Emptying needs hasFluid and then code 1 or 2; a code-3 tank gives nothing to
                    // an f_42446_.
                    if(((Fluid_Tank_Block_Entity) blockEntity).hasFluid(((Fluid_Tank_Block_Entity) blockEntity))) {
                        if (((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 1) {
                            // The tank must hold at least 1000, so 999 does nothing. With a single
                            // f_42446_ the hand is swapped directly, so m_36062_() >= 0 matters
                            // only when more than one is held and the new item must go through
                            // m_36356_. Example: holding 3, the tank loses 1000, the hand keeps 2,
                            // and one f_42447_ is passed to m_36356_.
                            if (((Fluid_Tank_Block_Entity) blockEntity).GetTankAmount(((Fluid_Tank_Block_Entity) blockEntity)) >= 1000 && (stack.m_41613_() == 1 || pPlayer.m_150109_().m_36062_() >= 0)) {
                                ((Fluid_Tank_Block_Entity) blockEntity).ExtractFluidToBucket(((Fluid_Tank_Block_Entity) blockEntity), 1000);
                                if (stack.m_41613_() == 1) {
                                    pPlayer.m_21008_(pHand, new ItemStack(Items.f_42447_));
                                } else {
                                    // The rest of a stack of empty buckets stays in the hand.
                                    stack.m_41764_(stack.m_41613_()-1);
                                    pPlayer.m_36356_(new ItemStack(Items.f_42447_));
                                }
                            }
                        } else if (((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 2) {
                            if (((Fluid_Tank_Block_Entity) blockEntity).GetTankAmount(((Fluid_Tank_Block_Entity) blockEntity)) >= 1000 && (stack.m_41613_() == 1 || pPlayer.m_150109_().m_36062_() >= 0)) {
                                ((Fluid_Tank_Block_Entity) blockEntity).ExtractFluidToBucket(((Fluid_Tank_Block_Entity) blockEntity), 1000);
                                if (stack.m_41613_() == 1) {
                                    pPlayer.m_21008_(pHand, new ItemStack(Items.f_42448_));
                                } else {
                                    // The rest of a stack of empty buckets stays in the hand.
                                    stack.m_41764_(stack.m_41613_()-1);
                                    pPlayer.m_36356_(new ItemStack(Items.f_42448_));
                                }
                            }
                        }
                    }
                }else if(Bucket == Items.f_42590_){
                    // Only a code-1 tank holding at least 250 serves an f_42590_, and m_36062_()
                    // must be zero or more because the result always goes through m_36356_.
                    if(((Fluid_Tank_Block_Entity) blockEntity).hasFluid(((Fluid_Tank_Block_Entity) blockEntity))){
                        if(((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity))==1){
                            if(pPlayer.m_150109_().m_36062_()>=0){
                                if(((Fluid_Tank_Block_Entity) blockEntity).GetTankAmount(((Fluid_Tank_Block_Entity) blockEntity))>=250){
                                    ((Fluid_Tank_Block_Entity) blockEntity).ExtractFluidToBucket(((Fluid_Tank_Block_Entity) blockEntity), 250);
                                    // Each use removes one f_42590_ and hands over an f_42589_
                                    // given Potions.f_43599_ by PotionUtils.m_43549_; a tank
                                    // holding 900 serves three uses and keeps 150.
                                    stack.m_41764_(stack.m_41613_()-1);
                                    pPlayer.m_36356_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
                                }
                            }
                        }
                    }
                }else{
                    // This is the reverse of the f_42590_ branch: an item whose potion from
                    // PotionUtils.m_43579_ is Potions.f_43599_ puts 250 units of f_76193_ back and
                    // leaves an f_42590_ in its place.
                    if(PotionUtils.m_43579_(stack)==Potions.f_43599_){
                        // Accepted only by a code-1 or code-3 tank that isNotFull, and only with
                        // m_36062_() >= 0, since the f_42590_ is handed over through m_36356_.
                        if((((Fluid_Tank_Block_Entity) blockEntity).isNotFull(((Fluid_Tank_Block_Entity) blockEntity)))&&((((Fluid_Tank_Block_Entity) blockEntity).GetFluidType((Fluid_Tank_Block_Entity) blockEntity)==1)||(((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity))==3))&&(pPlayer.m_150109_().m_36062_()>=0)){
                            ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76193_, 250);
                            stack.m_41764_(stack.m_41613_()-1);
                            pPlayer.m_36356_(new ItemStack(Items.f_42590_));
                        }
                    }else {
                        // Items without the FLUID_HANDLER_ITEM capability end here with no effect;
                        // the lambda uses blockEntity, stack, pPlayer and pHand from the enclosing
                        // call.
                        stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).ifPresent(handler -> {
                            // Besides the item tests, the && requires isNotFull, so a full tank
                            // neither takes fluid from a handler item nor gives fluid to one here.
                            if ((stack.m_41720_() != Items.f_42447_ || stack.m_41720_() != Items.f_42448_ || stack.m_41720_() != Items.f_42446_ || stack.m_41720_() != Items.f_42590_ || PotionUtils.m_43579_(stack)==Potions.f_43599_)&&(((Fluid_Tank_Block_Entity) blockEntity).isNotFull(((Fluid_Tank_Block_Entity) blockEntity)))){
                                if(((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 1) {
                                    // A handler whose slot 0 holds fluid is drained into the tank;
                                    // an empty slot 0 means the tank fills the item instead.
                                    if(handler.getFluidInTank(0).getAmount()>0) {
                                        // The request is at most 1000 and never more than
                                        // GetTankSpace; with 400 free and a full handler,
                                        // drainAmount is 400.
                                        int drainAmount=Math.min(((Fluid_Tank_Block_Entity) blockEntity).GetTankSpace(((Fluid_Tank_Block_Entity) blockEntity)), 1000);
                                        // SIMULATE runs first so that a handler holding some other
                                        // fluid is only inspected, not emptied; only a match is
                                        // drained for real with EXECUTE.
                                        FluidStack drained = handler.drain(drainAmount, IFluidHandler.FluidAction.SIMULATE);
                                        // The tank is credited with drained.getAmount() from the
                                        // EXECUTE call, not with drainAmount, so a handler that
                                        // gives 250 of the 400 asked for adds only 250.
                                        if (drained.getFluid() == Fluids.f_76193_) {
                                            drained = handler.drain(drainAmount, IFluidHandler.FluidAction.EXECUTE);
                                            ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76193_, drained.getAmount());
                                            pPlayer.m_21008_(pHand, handler.getContainer());
                                        }
                                    }else {
                                        // An empty container is offered 1000 units, only when the
                                        // tank holds at least 1000, and the tank loses what it took.
                                        if (((Fluid_Tank_Block_Entity) blockEntity).GetTankAmount(((Fluid_Tank_Block_Entity) blockEntity)) >= 1000) {
                                            int filled = handler.fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
                                            ((Fluid_Tank_Block_Entity) blockEntity).ExtractFluidToBucket(((Fluid_Tank_Block_Entity) blockEntity), filled);
                                            pPlayer.m_21008_(pHand, handler.getContainer());
                                        }
                                    }
                                }else if(((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 2){
                                    // Code 2 mirrors code 1, with f_76195_ in place of f_76193_ in
                                    // both the drain and the fill path.
                                    if(handler.getFluidInTank(0).getAmount()>0) {
                                        int drainAmount=Math.min(((Fluid_Tank_Block_Entity) blockEntity).GetTankSpace(((Fluid_Tank_Block_Entity) blockEntity)), 1000);
                                        FluidStack drained = handler.drain(drainAmount, IFluidHandler.FluidAction.SIMULATE);
                                        if (drained.getFluid() == Fluids.f_76195_) {
                                            drained = handler.drain(drainAmount, IFluidHandler.FluidAction.EXECUTE);
                                            ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76195_, drained.getAmount());
                                            pPlayer.m_21008_(pHand, handler.getContainer());
                                        }
                                    }else {
                                        if (((Fluid_Tank_Block_Entity) blockEntity).GetTankAmount(((Fluid_Tank_Block_Entity) blockEntity)) >= 1000) {
                                            int filled = handler.fill(new FluidStack(Fluids.f_76195_, 1000), IFluidHandler.FluidAction.EXECUTE);
                                            ((Fluid_Tank_Block_Entity) blockEntity).ExtractFluidToBucket(((Fluid_Tank_Block_Entity) blockEntity), filled);
                                            pPlayer.m_21008_(pHand, handler.getContainer());
                                        }
                                    }
                                }else if(((Fluid_Tank_Block_Entity) blockEntity).GetFluidType(((Fluid_Tank_Block_Entity) blockEntity)) == 3){
                                    // A code-3 tank takes whichever of f_76193_ or f_76195_ the
                                    // simulated drain reports and inserts it under that fluid; an
                                    // empty handler is left alone, because this code has no fill
                                    // path.
                                    if(handler.getFluidInTank(0).getAmount()>0) {
                                        int drainAmount=Math.min(((Fluid_Tank_Block_Entity) blockEntity).GetTankSpace(((Fluid_Tank_Block_Entity) blockEntity)), 1000);
                                        FluidStack drained = handler.drain(drainAmount, IFluidHandler.FluidAction.SIMULATE);
                                        // Any other fluid reported by the simulation leaves both
                                        // the handler and the tank unchanged.
                                        if (drained.getFluid() == Fluids.f_76193_) {
                                            drained = handler.drain(drainAmount, IFluidHandler.FluidAction.EXECUTE);
                                            ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76193_, drained.getAmount());
                                            pPlayer.m_21008_(pHand, handler.getContainer());
                                        }else if(drained.getFluid() == Fluids.f_76195_){
                                            drained = handler.drain(drainAmount, IFluidHandler.FluidAction.EXECUTE);
                                            ((Fluid_Tank_Block_Entity) blockEntity).InsertFluidFromBucket(((Fluid_Tank_Block_Entity) blockEntity), Fluids.f_76195_, drained.getAmount());
                                            pPlayer.m_21008_(pHand, handler.getContainer());
                                        }
                                    }

                                }
                            }
                        });
                    }

                }
            }
        }
        // Same result whether fluid moved or not, chosen only by pLevel.m_5776_().
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * Creates a new Fluid_Tank_Block_Entity for every position and state; every branch of m_6227_
     * casts to this type.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new Fluid_Tank_Block_Entity(pos, state);
    }

    /**
     * The lambda forwards all four arguments unchanged to the static Fluid_Tank_Block_Entity.tick;
     * matching type against ModBlockEntities.FLUID_TANK is left to m_152132_.
     */
    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        return m_152132_(type, ModBlockEntities.FLUID_TANK.get(),
                (level1, pos, blockState, e) -> Fluid_Tank_Block_Entity.tick(level1, pos, blockState, e));
    }
}
