package net.zalvilio.industrial_lite.block.custom.cables.Copper;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.zalvilio.industrial_lite.block.custom.ModShapes;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableBlockEntity;
import net.zalvilio.industrial_lite.procedures.Copper.Copper_CableUpdateTickProcedure;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The copper cable a player places, with no side connected. The 16 copper cable shapes extend it and
 * differ only in the block entity type they create. Every tick on the server
 * Copper_CableUpdateTickProcedure swaps the block for the shape that fits its neighbours, then moves
 * its energy.
 */
public class Copper_CableBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    private final Supplier<BlockEntityType<? extends Copper_CableBlockEntity>> type;

    public Copper_CableBlock(BlockBehaviour.Properties pProperties) {
        this(pProperties, ModBlockEntities.COPPER_CABLE::get);
    }

    protected Copper_CableBlock(BlockBehaviour.Properties pProperties, Supplier<BlockEntityType<? extends Copper_CableBlockEntity>> type) {
        super(pProperties);
        this.type = type;
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter worldIn, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Computed from the neighbours, with the same connection test the shape updaters use.
        return ModShapes.getShape(true, worldIn, pos);
    }

    @NotNull
    @Override
    public RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return type.get().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // Server only: the procedure may replace this block with another shape.
        if (pLevel.m_5776_()) {
            return null;
        }
        return m_152132_(pBlockEntityType, type.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> Copper_CableUpdateTickProcedure.execute(pLevel1, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_()));
    }
}
