/*
 * Defines a block whose only state property is FACING, set from the placement context, and which
 * owns an Advanced_Solar_Panel_Block_Entity. m_142194_ creates that entity for each position.
 * m_142354_ gives back a ticker that forwards every tick to
 * Advanced_Solar_Panel_Block_Entity.tick, so the per-tick work lives in the entity and not here.
 * Rotation and mirroring change only FACING, and one fixed shape with bounds 0,0,0 to 16,13,16
 * serves every state.
 */
package net.zalvilio.industrial_lite.block.custom.machines;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.machines.Advanced_Solar_Panel_Block_Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Advanced_Solar_Panel_Block extends BaseEntityBlock {
    /**
     * Public alias for BlockStateProperties.f_61374_. m_7926_ registers that same object, so
     * FACING as set and read here is the property the state actually holds.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public Advanced_Solar_Panel_Block(Properties properties) {
        super(properties);
    }
    /**
     * Built once and shared by every state and position. The upper bound on the second axis is 13
     * here, where the fluid generator uses 16.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0,0,0,16,13,16);

    /**
     * State, getter, pos and context are all ignored, so the shape does not change with FACING.
     */
    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter getter, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    /**
     * Starts from m_49966_() and sets only FACING from the context, so the placed state differs
     * from that base in FACING alone.
     */
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }


    /**
     * FACING is mapped through pRotation. No other property exists on this block to carry over.
     */
    public @NotNull BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * FACING is read, passed to pMirror.m_54846_, and the result goes to m_60717_ on the same
     * state. Nothing else is read.
     */
    public @NotNull BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    /**
     * Every state answers RenderShape.MODEL, replacing the shape choice inherited from
     * BaseEntityBlock.
     */
    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The != compares the objects returned by m_60734_ by reference. When old and new give the
        // same object, the branch is skipped.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            pLevel.m_7702_(pPos);
        }

        // super runs whether or not the branch above ran.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // A new entity is made on each call, tied to the given pos and state.
        return new Advanced_Solar_Panel_Block_Entity(pos, state);
    }

    /**
     * Neither level nor state is read, so the same type match decides the ticker in every level
     * and for every FACING.
     */
    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The ticker is returned only for the ADVANCED_SOLAR_PANEL
        // type passed beside it. That type must match the entity created above.
        return m_152132_(type, ModBlockEntities.ADVANCED_SOLAR_PANEL.get(),
                (level1, pos, state1, blockEntity) -> Advanced_Solar_Panel_Block_Entity.tick(level1, pos, state1, blockEntity));
    }

}
