/*
 * Defines a full-cube, model-rendered block whose one state property, FACING, starts at SOUTH, is
 * set again from a placement context, and follows rotations and mirrors. Each position gets a new
 * Enhanced_Energy_Storage_Entity. The ticker for ENHANCED_ENERGY_STORAGE sends each tick to that
 * entity class's static method.
 */
package net.zalvilio.industrial_lite.block.custom.Storage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.zalvilio.industrial_lite.block.entity.Storage.Enhanced_Energy_Storage_Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Storage block that faces one of the FACING directions and is ticked through
 * Enhanced_Energy_Storage_Entity.tick.
 */
public class Enhanced_Energy_Storage_Block extends BaseEntityBlock {
    /**
     * The default writes FACING, which works because m_7926_ registers that property. The static
     * field is initialised before any instance exists, so declaring it after the constructor does
     * no harm.
     */
    public Enhanced_Energy_Storage_Block(Properties properties) {
        super(properties);
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.SOUTH));
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Only FACING changes: the Rotation maps the current direction to a new one, and the state
        // has no other property to carry.
        return  pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Unlike the rotation path, the Mirror's result for FACING is handed to pState.m_60717_
        // rather than written into FACING directly.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> Builder) {
        // FACING is the only registered property, so this block has one state per direction the
        // property allows.
        Builder.m_61104_(FACING);
    }
    /**
     * Spans 0 to 16 on every axis and is shared by all states, so FACING never changes the
     * outline.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);
    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext){
        return SHAPE;
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext){
        // Starts from m_49966_() and sets only FACING. The direction from pContext.m_7820_() goes
        // through m_122424_ twice.
        return m_49966_().m_61124_(FACING, pContext.m_7820_().m_122424_().m_122424_());
    }
    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }
    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Skipped when the same block stays with a new state, such as another FACING, so the
        // lookup at pPos runs only on real replacement.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            pLevel.m_7702_(pPos);
        }
        // Runs whether or not the block changed, so the base class's removal handling is never
        // bypassed.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // A new entity object on each call, built from the position and state only.
        return new Enhanced_Energy_Storage_Entity(pPos, pState);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // Built against ENHANCED_ENERGY_STORAGE; the lambda only forwards its four arguments to the
        // static tick.
        return m_152132_(pBlockEntityType, ModBlockEntities.ENHANCED_ENERGY_STORAGE.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> Enhanced_Energy_Storage_Entity.tick(pLevel1, pPos, pState1, pBlockEntity));
    }
}
