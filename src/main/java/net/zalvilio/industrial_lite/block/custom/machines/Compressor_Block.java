/*
 * Defines a solid full-cube machine block whose logic lives in a Compressor_Block_Entity created
 * for each placed block. Its state carries FACING plus HAS_ENERGY, IS_CRAFTING and LEVEL_ENERGY;
 * placement sets only FACING, so the other three stay at the false, false and 0 defaults from the
 * constructor. Right-clicking opens the entity's screen on the server. Replacing the block with a
 * different block calls drops() on the entity before the base removal runs, and each tick is
 * forwarded to Compressor_Block_Entity.tick.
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
import net.zalvilio.industrial_lite.block.entity.machines.Compressor_Block_Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Compressor_Block extends BaseEntityBlock {
    /**
     * Points at the same property object that the state definition below registers, so lookups
     * through FACING only work while both refer to that one field.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public Compressor_Block(Properties properties) {
        super(properties);
        // Each call reads the current default state and sets one more property on it, so the three
        // defaults accumulate; every property set here must also be registered in the definition
        // method or setting it fails.
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.HAS_ENERGY, false));
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.IS_CRAFTING, false));
        this.m_49959_(this.m_49966_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0));
    }

    /**
     * A box from 0 to 16 on every axis, in sixteenths of a block, so the shape fills the whole
     * block space.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter getter, @NotNull BlockPos pos,
                                        @NotNull CollisionContext context) {
        return SHAPE;
    }

    /**
     * Starts from the default state, so only FACING differs from the constructor values; the
     * context's direction goes through m_122424_ before being stored.
     */
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @NotNull
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is rotated; the energy and crafting properties carry over unchanged.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @NotNull
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Converts the mirror into a rotation for the current FACING and applies it to the whole
        // state instead of setting FACING directly.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This list fixes the full set of possible states; any property given a value elsewhere in
        // the class must appear here.
        builder.m_61104_(BlockStateProperties.f_61374_, ModBlockStateProperties.HAS_ENERGY, ModBlockStateProperties.IS_CRAFTING, ModBlockStateProperties.LEVEL_ENERGY);
    }

    @NotNull
    @Override
    public RenderShape m_7514_(@NotNull BlockState state) {
        // Returns MODEL explicitly because BaseEntityBlock reports an invisible render shape by
        // default, which would hide the block's model.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Compares blocks, not states, so a change to HAS_ENERGY, IS_CRAFTING or LEVEL_ENERGY
        // alone keeps the same block and does not call drops(); for example, IS_CRAFTING going
        // from false to true leaves both sides equal.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof Compressor_Block_Entity) {
                ((Compressor_Block_Entity) blockEntity).drops();
            }
        }
        // The base removal runs last, after the entity has been fetched from pPos and handled.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer,
                                          @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // Work happens only where m_5776_ is false, the side on which the cast to ServerPlayer is
        // expected to hold.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof Compressor_Block_Entity) {
                NetworkHooks.openScreen(((ServerPlayer) pPlayer), (Compressor_Block_Entity) entity, pPos);
            } else {
                // Reached when pPos has no block entity or one of another type, so a block without
                // its matching entity fails loudly rather than doing nothing.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // The same flag picks the returned result, so the two sides can report different results
        // for one click.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new Compressor_Block_Entity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The helper hands out the lambda only when the requested type matches the registered
        // COMPRESSOR type; the lambda forwards all four arguments to the static tick.
        return m_152132_(type, ModBlockEntities.COMPRESSOR.get(),
                (pLevel, pPos, pState, pBlockEntity) -> Compressor_Block_Entity.tick(pLevel, pPos, pState, pBlockEntity));
    }
}
