/*
 * Defines a block that owns a ticking Copper_Cable_Block_Entity and keeps seven on/off flags plus
 * an energy level in its state. The constructor starts every flag at false and LEVEL_ENERGY at 0.
 * m_7926_ lists the properties the state may hold, and the shape is read from ModShapes at the
 * block's position. Each placed block gets its own entity, whose static tick runs through the
 * ticker from m_142354_.
 */
package net.zalvilio.industrial_lite.block.custom.cables;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.custom.ModShapes;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.cables.Copper_Cable_Block_Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Copper_Cable_Block extends BaseEntityBlock {


    /**
     * Chains one value per property onto the state from m_49966_ to get the starting state: all
     * seven flags false and LEVEL_ENERGY 0. Each property set here must be one that m_7926_ adds.
     */
    @SuppressWarnings("deprecation")
    public Copper_Cable_Block(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_()
                .m_61124_(ModBlockStateProperties.f_61368_, false)
                .m_61124_(ModBlockStateProperties.f_61370_, false)
                .m_61124_(ModBlockStateProperties.f_61369_, false)
                .m_61124_(ModBlockStateProperties.f_61371_, false)
                .m_61124_(ModBlockStateProperties.f_61362_, false)
                .m_61124_(ModBlockStateProperties.MOD_UP, false)
                .m_61124_(ModBlockStateProperties.MOD_DOWN, false)
                .m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0));
    }

    /**
     * State and context are ignored, so the shape depends only on what ModShapes.getShape reads
     * around pos; cable blocks pass true, the fluid pipe passes false.
     */
    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter worldIn, @NotNull BlockPos pos, @NotNull CollisionContext context) {
       return ModShapes.getShape(true, worldIn, pos);
    }
    /**
     * Five standard flags, then MOD_UP, MOD_DOWN and the integer LEVEL_ENERGY; a property missing
     * here cannot be given a value on this block's states.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(BlockStateProperties.f_61368_,BlockStateProperties.f_61369_,BlockStateProperties.f_61371_,
                BlockStateProperties.f_61370_,BlockStateProperties.f_61362_, ModBlockStateProperties.MOD_UP, ModBlockStateProperties.MOD_DOWN,
                ModBlockStateProperties.LEVEL_ENERGY);
    }
    /**
     * MODEL has the block drawn from its block model.
     */
    @NotNull
    @Override
    public RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }
    /**
     * Runs once per placed block; the new entity gets the same position and state.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new Copper_Cable_Block_Entity(pos, state);
    }
    /**
     * Hands the requested type and the registered COPPER_CABLE type to m_152132_; the lambda casts
     * the entity and forwards level, position, state and entity to its static tick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        return m_152132_(pBlockEntityType, ModBlockEntities.COPPER_CABLE.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> Copper_Cable_Block_Entity.tick(pLevel1,pPos, pState1, (Copper_Cable_Block_Entity) pBlockEntity));
    }
}
