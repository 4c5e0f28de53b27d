/*
 * Defines a full-cube machine block with four state properties: FACING, HAS_ENERGY, IS_CRAFTING
 * and LEVEL_ENERGY. The constructor gives the last three their start values. Placement sets FACING
 * from the context, and rotation and mirroring remap it. Each position gets a
 * Generator_Block_Entity. Using the block opens that entity's screen, replacing the block with a
 * different block calls its drops(), and the GENERATOR ticker forwards each tick to the entity
 * class's static tick.
 */
package net.zalvilio.industrial_lite.block.custom.machines;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.machines.Generator_Block_Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Generator_Block extends BaseEntityBlock {
    /**
     * Same property object that m_7926_ registers through BlockStateProperties.f_61374_, so the
     * two names refer to one property.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public Generator_Block(Properties properties) {
        super(properties);
        // Each call starts again from m_49966_(), setting false, false and 0 in turn. FACING gets
        // no value here.
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.HAS_ENERGY, false));
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.IS_CRAFTING, false));
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0));
    }
    /**
     * Spans 0 to 16 on every axis and is shared by all states, so neither FACING nor the energy
     * properties change the outline.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0,0,0,16,16,16);

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter getter, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    /**
     * Starts from m_49966_(), so the three machine properties keep its values and only FACING
     * comes from the context.
     */
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }


    public @NotNull BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public @NotNull BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be listed, because the constructor and m_5573_ set values on
        // them.
        builder.m_61104_(BlockStateProperties.f_61374_, ModBlockStateProperties.HAS_ENERGY, ModBlockStateProperties.IS_CRAFTING, ModBlockStateProperties.LEVEL_ENERGY);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to another block triggers drops(). A new state of this same block, such as
        // LEVEL_ENERGY moving away from 0, leaves the entity untouched.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // Anything else at pPos, including no entity at all, is passed over without error.
            if(blockEntity instanceof Generator_Block_Entity) {
                ((Generator_Block_Entity) blockEntity).drops();
            }
        }

        // Runs on every path, after drops() where it ran.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // The screen is opened only when m_5776_() is false, and the cast of pPlayer to
        // ServerPlayer relies on being in that branch.
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof Generator_Block_Entity) {
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (Generator_Block_Entity)entity, pPos);
            } else {
                // Reached when pPos holds no Generator_Block_Entity, so the interaction ends with
                // this exception instead of a screen.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // Both branches return here, so the result depends only on m_5776_().
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // A new entity object on each call, built from pos and state alone.
        return new Generator_Block_Entity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The ticker is returned only for the GENERATOR type
        // passed beside it. That type must match the entity created above.
        return m_152132_(type, ModBlockEntities.GENERATOR.get(),
                (level1, pos, state1, blockEntity) -> Generator_Block_Entity.tick(level1, pos, state1, blockEntity));
    }
}
