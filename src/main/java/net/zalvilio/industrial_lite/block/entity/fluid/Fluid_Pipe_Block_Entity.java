/*
 * Moves water and lava between neighbouring blocks for a pipe block entity that holds one
 * 4000-unit tank. On each tick, tick reads the six neighbours and sets a connection flag per face.
 * It pulls fluid in from a tank above, a filled cauldron above, other fluid handlers and fuller
 * pipes, then pushes it out to machines, a tank below, other handlers and an empty cauldron below.
 * Last, it sets the pipe's LEVEL_WATER and LEVEL_LAVA properties from what the tank holds.
 * Neighbours reach the tank through the fluid-handler capability, which exists only between onLoad
 * and invalidateCaps.
 */
package net.zalvilio.industrial_lite.block.entity.fluid;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.FluidSyncS2CPacket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All fluid state lives in FLUID_PIPE. The static tick gets the entity as pipe and uses that
 * private tank directly, while neighbours reach the same tank through the capability.
 */
public class Fluid_Pipe_Block_Entity extends BlockEntity {
    /**
     * Every move between pipes, tanks, machines and cauldrons is at most this amount, and the
     * source loses only what the other side took. One cauldron fill or empty counts as one transfer.
     */
    private static final int TRANSFER_RATE = 1000;

    /**
     * Holds up to 1000 * 4 = 4000 units, four transfers of TRANSFER_RATE. FluidTank.fill clamps to
     * the room left, so a pipe at 3500 accepts only 500 of a 1000 offer, and tick drains that
     * returned amount from the source.
     */
    private final FluidTank FLUID_PIPE = new FluidTank(1000 * 4) {
        @Override
        protected void onContentsChanged() {
            // FluidTank calls this after each executed fill or drain that changes the contents, so
            // every transfer in tick also marks the entity with m_6596_ here, besides the explicit
            // calls at each site.
            m_6596_();
            // With assertions disabled this line does nothing, so the next line needs f_58857_ to
            // be set whenever the contents change.
            assert f_58857_ != null;
            if (!f_58857_.m_5776_()) {
                // Sends the current fluid with f_58858_ as the position. The m_5776_ guard is the
                // same check that makes tick return before doing any work.
                ModMessages.sendToClients(new FluidSyncS2CPacket(this.fluid, f_58858_));
            }
        }

        @Override
        public boolean isFluidValid(FluidStack stack) {
            // Only f_76193_ and f_76195_ are accepted, which GetFluidType maps to 1 (water) and 2
            // (lava). A fill with any other fluid returns 0, so the pull code then drains 0 from
            // its source.
            return (stack.getFluid() == Fluids.f_76193_ || stack.getFluid() == Fluids.f_76195_);
        }
    };

    /**
     * Stays empty until onLoad supplies the tank, so a neighbour that asks before then finds no
     * fluid handler; invalidateCaps revokes it again.
     */
    private LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.empty();

    /**
     * Replaces the contents through FluidTank.setFluid instead of fill, so the TRANSFER_RATE step
     * does not apply to values set here.
     */
    public void setFluid(FluidStack stack) {
        this.FLUID_PIPE.setFluid(stack);
    }

    public FluidStack getFluidStack() {
        return this.FLUID_PIPE.getFluid();
    }

    public Fluid_Pipe_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FLUID_PIPE.get(), pos, state);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Every side, including a null side, gets the same handler, so a neighbour on any face
        // fills and drains the one 4000-unit tank. Other capabilities go to the superclass.
        if (cap == ForgeCapabilities.FLUID_HANDLER) {
            return lazyFluidHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The supplier hands out FLUID_PIPE itself, so drains made by neighbours act on this
        // pipe's own contents.
        lazyFluidHandler = LazyOptional.of(()-> FLUID_PIPE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidation tells every holder of the optional to drop it, so neighbours stop reaching
        // this tank.
        lazyFluidHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        // The tank's contents go into the same tag before the superclass adds its data; m_142466_
        // reads them back in the matching order.
        nbt = FLUID_PIPE.writeToNBT(nbt);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // Restores the fluid written by m_183515_, after the superclass has read its own data.
        FLUID_PIPE.readFromNBT(nbt);
    }

    /**
     * Machines. The four blocks here receive fluid in the push loop but are never pulled from,
     * because the side-pull loop skips them. The test looks at the entity's block, not at the
     * entity's class.
     */
    private static boolean isReceiveEntity(BlockEntity blockEntity) {
        boolean CanReceive = false;
        if (blockEntity.m_58900_().m_60734_() == ModBlocks.BREWER.get()) {
            CanReceive = true;
        } else if (blockEntity.m_58900_().m_60734_() == ModBlocks.WASHER.get()) {
            CanReceive = true;
        } else if (blockEntity.m_58900_().m_60734_() == ModBlocks.WATER_GENERATOR.get()) {
            CanReceive = true;
        } else if (blockEntity.m_58900_().m_60734_() == ModBlocks.LAVA_GENERATOR.get()) {
            CanReceive = true;
        }
        return CanReceive;
    }

    /**
     * Tanks are pulled from only when directly above the pipe and filled only when directly below
     * it, so fluid passes through tanks and pipes downward. Tanks on the four horizontal faces are
     * neither filled nor drained.
     */
    private static boolean isTankEntity(BlockEntity blockEntity) {
        return blockEntity.m_58900_().m_60734_() == ModBlocks.FLUID_TANK.get();
    }

    /**
     * True for three cauldron blocks. f_50256_ is the one tick fills from below and sets back
     * after emptying from above; f_152476_ yields f_76193_, and f_152477_ yields f_76195_.
     */
    private static boolean isCauldron(BlockState state) {
        boolean CanExtract = false;
        if (state.m_60734_() == Blocks.f_50256_) {
            CanExtract = true;
        } else if (state.m_60734_() == Blocks.f_152476_) {
            CanExtract = true;
        } else if (state.m_60734_() == Blocks.f_152477_) {
            CanExtract = true;
        }
        return CanExtract;
    }

    /**
     * Pipes are skipped by the side-pull loop and feed each other through the fuller-pipe pull.
     * The push loop's last branch still reaches them, but only while this pipe holds more than
     * TRANSFER_RATE.
     */
    private static boolean isPipe(BlockEntity blockEntity) {
        return blockEntity.m_58900_().m_60734_() == ModBlocks.FLUID_PIPE.get();
    }

    /**
     * Sets LEVEL_WATER and LEVEL_LAVA from GetFluidType. Water clears lava and, when the pipe is
     * not empty, sets water to 1; lava does the reverse. Each property is written with its own
     * m_7731_ call using flag 3. Called after each pipe-to-pipe and outward transfer, including on
     * the neighbour pipe that was drained.
     */
    public void UpdateWaterTexture() {
        if (this.GetFluidType() == 1) {
            assert this.f_58857_ != null;
            this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0), 3);
            if (this.FLUID_PIPE.getFluidAmount() > 0) {
                this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 1), 3);
            }
        } else if (this.GetFluidType() == 2) {
            assert this.f_58857_ != null;
            this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0), 3);
            if (this.FLUID_PIPE.getFluidAmount() > 0) {
                this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 1), 3);
            }
        }
        // An empty pipe (type 3) clears both properties. A non-empty pipe of type 0 matches no
        // branch above, so both properties keep their values.
        if (this.FLUID_PIPE.getFluidAmount() == 0) {
            assert this.f_58857_ != null;
            this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0), 3);
            this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0), 3);
        }
    }

    /**
     * Decides one face's connection flag for tick. pos is this pipe's position, not the
     * neighbour's, so a tank or cauldron counts only when the same block also sits directly above
     * or below the pipe. For example, a tank above gives true for the UP face, because BlockAbove
     * is that tank. Pipes and the four machines always connect.
     */
    private static boolean IsConnectable(Block block, Level level, BlockPos pos, BlockEntity entity) {
        boolean canConnect = false;
        if (block == ModBlocks.FLUID_PIPE.get()) {
            canConnect = true;
        } else if (block == ModBlocks.FLUID_TANK.get()) {
            BlockPos abovePos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
            BlockPos belowPos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
            BlockState BlockAbove = level.m_8055_(abovePos);
            BlockState BlockBelow = level.m_8055_(belowPos);
            if (BlockAbove.m_60734_() == block || BlockBelow.m_60734_() == block) {
                canConnect = true;
            }
        } else if (block == Blocks.f_50256_) {
            BlockPos abovePos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
            BlockPos belowPos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
            BlockState BlockAbove = level.m_8055_(abovePos);
            BlockState BlockBelow = level.m_8055_(belowPos);
            if (BlockAbove.m_60734_() == block || BlockBelow.m_60734_() == block) {
                canConnect = true;
            }
        } else if (block == Blocks.f_152477_) {
            BlockPos abovePos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
            BlockPos belowPos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
            BlockState BlockAbove = level.m_8055_(abovePos);
            BlockState BlockBelow = level.m_8055_(belowPos);
            if (BlockAbove.m_60734_() == block || BlockBelow.m_60734_() == block) {
                canConnect = true;
            }
        } else if (block == Blocks.f_152476_) {
            BlockPos abovePos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
            BlockPos belowPos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
            BlockState BlockAbove = level.m_8055_(abovePos);
            BlockState BlockBelow = level.m_8055_(belowPos);
            if (BlockAbove.m_60734_() == block || BlockBelow.m_60734_() == block) {
                canConnect = true;
            }
        } else if (block == ModBlocks.BREWER.get()) {
            canConnect = true;
        } else if (block == ModBlocks.WASHER.get()) {
            canConnect = true;
        } else if (block == ModBlocks.WATER_GENERATOR.get()) {
            canConnect = true;
        } else if (block == ModBlocks.LAVA_GENERATOR.get()) {
            canConnect = true;
        } else {
            // Any other block entity exposing a fluid handler can connect
            AtomicBoolean canConnectForge = new AtomicBoolean(false);
            // Any other block connects only if its entity offers a fluid handler when asked with a
            // null side. A block with no entity gives false.
            if (entity != null) {
                entity.getCapability(ForgeCapabilities.FLUID_HANDLER, null).ifPresent(handler -> canConnectForge.set(true));
            }
            if (canConnectForge.get()) {
                canConnect = true;
            }
        }
        return canConnect;
    }

    /**
     * Does nothing when level.m_5776_() is true, so transfers and state writes happen only where
     * the sync packet is sent. The steps run in a fixed order: connection flags, pulls, pipe
     * sharing, pushes, the cauldron below, then the level properties. A unit pulled in one call
     * can therefore be pushed on within the same call.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, Fluid_Pipe_Block_Entity pipe) {
        if (level.m_5776_()) {
            return;
        }
        // Neighbour offsets: north is z - 1, south z + 1, east x + 1, west x - 1; above and below
        // change y.
        BlockPos abovePos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_()),
                belowPos = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_()),
                northPos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_() - 1),
                southPos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_() + 1),
                eastPos = new BlockPos(pos.m_123341_() + 1, pos.m_123342_(), pos.m_123343_()),
                westPos = new BlockPos(pos.m_123341_() - 1, pos.m_123342_(), pos.m_123343_());
        BlockState BlockAbove = level.m_8055_(abovePos),
                BlockBelow = level.m_8055_(belowPos),
                BlockNorth = level.m_8055_(northPos),
                BlockSouth = level.m_8055_(southPos),
                BlockEast = level.m_8055_(eastPos),
                BlockWest = level.m_8055_(westPos);
        BlockEntity BlockAboveEntity = level.m_7702_(abovePos),
                BlockBelowEntity = level.m_7702_(belowPos),
                BlockNorthEntity = level.m_7702_(northPos),
                BlockSouthEntity = level.m_7702_(southPos),
                BlockEastEntity = level.m_7702_(eastPos),
                BlockWestEntity = level.m_7702_(westPos);
        // Each face is written with its own m_7731_ call with flag 3, whether or not the flag
        // changed. The order is MOD_UP, MOD_DOWN, then f_61368_ (north), f_61370_ (south),
        // f_61371_ (west) and f_61369_ (east).
        if (IsConnectable(BlockAbove.m_60734_(), level, pos, BlockAboveEntity)) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP, true), 3);
        } else {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP, false), 3);
        }
        if (IsConnectable(BlockBelow.m_60734_(), level, pos, BlockBelowEntity)) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN, true), 3);
        } else {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN, false), 3);
        }
        if (IsConnectable(BlockNorth.m_60734_(), level, pos, BlockNorthEntity)) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61368_, true), 3);
        } else {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61368_, false), 3);
        }
        if (IsConnectable(BlockSouth.m_60734_(), level, pos, BlockSouthEntity)) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61370_, true), 3);
        } else {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61370_, false), 3);
        }
        if (IsConnectable(BlockWest.m_60734_(), level, pos, BlockWestEntity)) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61371_, true), 3);
        } else {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61371_, false), 3);
        }
        if (IsConnectable(BlockEast.m_60734_(), level, pos, BlockEastEntity)) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61369_, true), 3);
        } else {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.f_61369_, false), 3);
        }
        // Pull fluid from tanks above and from other fluid handlers on any side
        for (Direction dir : Direction.values()) {
            // The loops look each neighbour up again through dir instead of reusing the block
            // entities read above, and ask for its handler with dir.m_122424_() as the side.
            BlockEntity TankBlock = level.m_7702_(pipe.f_58858_.m_121955_(dir.m_122436_()));
            // Upward, only a FLUID_TANK is pulled from; any other handler above is ignored by this
            // loop.
            if (dir == Direction.UP) {
                if (TankBlock != null) {
                    TankBlock.getCapability(ForgeCapabilities.FLUID_HANDLER, dir.m_122424_()).ifPresent(handler -> {
                        // A pull needs at least TRANSFER_RATE in the source's tank 0, room in the
                        // pipe, and either an empty pipe or the same fluid, so fluids never mix.
                        // Example: a tank with 800 gives nothing; a tank with 5000 feeding a pipe
                        // at 3500 moves 500.
                        if (isTankEntity(TankBlock)
                                && handler.getFluidInTank(0).getAmount() >= TRANSFER_RATE
                                && pipe.FLUID_PIPE.getFluidAmount() != pipe.FLUID_PIPE.getCapacity()
                                && (pipe.FLUID_PIPE.getFluidAmount() == 0 || handler.getFluidInTank(0).getFluid() == pipe.FLUID_PIPE.getFluid().getFluid())) {
                            handler.drain(TRANSFER_RATE, IFluidHandler.FluidAction.SIMULATE);
                            int filled = pipe.FLUID_PIPE.fill(new FluidStack(handler.getFluidInTank(0).getFluid(), TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                            pipe.m_6596_();
                            // The source is drained only by the amount the fill accepted, and only
                            // after the fill, so a partial fill does not lose fluid.
                            handler.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                            TankBlock.m_6596_();
                        }
                    });
                }
            } else if (TankBlock != null) {
                TankBlock.getCapability(ForgeCapabilities.FLUID_HANDLER, dir.m_122424_()).ifPresent(handler -> {
                    // On the other five faces, any fluid handler except tanks, pipes and the four
                    // machines is pulled from, under the same amount, room and fluid rules as the
                    // tank above.
                    if (!isTankEntity(TankBlock) && !isPipe(TankBlock) && !isReceiveEntity(TankBlock)
                            && handler.getFluidInTank(0).getAmount() >= TRANSFER_RATE
                            && pipe.FLUID_PIPE.getFluidAmount() != pipe.FLUID_PIPE.getCapacity()
                            && (pipe.FLUID_PIPE.getFluidAmount() == 0 || handler.getFluidInTank(0).getFluid() == pipe.FLUID_PIPE.getFluid().getFluid())) {
                        handler.drain(TRANSFER_RATE, IFluidHandler.FluidAction.SIMULATE);
                        int filled = pipe.FLUID_PIPE.fill(new FluidStack(handler.getFluidInTank(0).getFluid(), TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                        pipe.m_6596_();
                        handler.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                        TankBlock.m_6596_();
                    }
                });
            }
        }
        // Empty a filled cauldron above into the pipe
        if (isCauldron(BlockAbove)) {
            // A filled f_152476_ above becomes f_50256_, and the pipe gains up to TRANSFER_RATE of
            // f_76193_. This needs the pipe to be empty or already holding f_76193_, and not full.
            if (BlockAbove.m_60734_() == Blocks.f_152476_) {
                if ((pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()).getFluid() == Fluids.f_76193_|| pipe.FLUID_PIPE.getFluidAmount() == 0) && pipe.FLUID_PIPE.getFluidAmount() != pipe.FLUID_PIPE.getCapacity()) {
                    level.m_46597_(abovePos, Blocks.f_50256_.m_49966_());
                    pipe.FLUID_PIPE.fill(new FluidStack(Fluids.f_76193_, TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                    pipe.m_6596_();
                }
            } else if (BlockAbove.m_60734_() == Blocks.f_152477_) {
                // The same exchange for f_152477_, giving f_76195_.
                if ((pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()).getFluid() == Fluids.f_76195_ || pipe.FLUID_PIPE.getFluidAmount() == 0) && pipe.FLUID_PIPE.getFluidAmount() != pipe.FLUID_PIPE.getCapacity()) {
                    level.m_46597_(abovePos, Blocks.f_50256_.m_49966_());
                    pipe.FLUID_PIPE.fill(new FluidStack(Fluids.f_76195_, TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                    pipe.m_6596_();
                }
            }
        }
        // Pull fluid from neighbouring pipes that hold more than this one
        if (pipe.FLUID_PIPE.getFluidAmount() != pipe.FLUID_PIPE.getCapacity()) {
            // Skipped when the pipe is full. A neighbour pipe gives fluid only when it holds
            // strictly more than this one. Example: neighbour 3000, this pipe 1000; 1000 moves,
            // both end at 2000, and the next tick moves nothing because 2000 is not more than
            // 2000.
            for (Direction dir : Direction.values()) {
                BlockEntity PipeBlock = level.m_7702_(pipe.f_58858_.m_121955_(dir.m_122436_()));
                if (PipeBlock != null) {
                    PipeBlock.getCapability(ForgeCapabilities.FLUID_HANDLER, dir.m_122424_()).ifPresent(handler -> {
                        if (isPipe(PipeBlock)
                                && handler.getFluidInTank(0).getAmount() > pipe.FLUID_PIPE.getFluidAmount()
                                && (pipe.FLUID_PIPE.getFluidAmount() == 0 || handler.getFluidInTank(0).getFluid() == pipe.FLUID_PIPE.getFluid().getFluid())) {
                            handler.drain(TRANSFER_RATE, IFluidHandler.FluidAction.SIMULATE);
                            int filled = pipe.FLUID_PIPE.fill(new FluidStack(handler.getFluidInTank(0).getFluid(), TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                            pipe.m_6596_();
                            // Both pipes refresh their level properties right away. The cast of
                            // the neighbour relies on isPipe having matched its block.
                            pipe.UpdateWaterTexture();
                            handler.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                            PipeBlock.m_6596_();
                            ((Fluid_Pipe_Block_Entity) PipeBlock).UpdateWaterTexture();
                        }
                    });
                }
            }
        }
        // Push fluid into machines, tanks below and other fluid handlers
        for (Direction dir : Direction.values()) {
            BlockEntity RecieverBlock = level.m_7702_(pipe.f_58858_.m_121955_(dir.m_122436_()));
            if (RecieverBlock != null) {
                RecieverBlock.getCapability(ForgeCapabilities.FLUID_HANDLER, dir.m_122424_()).ifPresent(handler -> {
                    // Push rules depend on the target. Machines, and a tank below, receive once
                    // the pipe holds at least TRANSFER_RATE; every other handler, neighbouring
                    // pipes included, receives only when the pipe holds more than that. Every
                    // target needs an empty or matching tank 0.
                    if (!(isPipe(RecieverBlock)) && !(isTankEntity(RecieverBlock)) && isReceiveEntity(RecieverBlock)) {
                        if (handler.getFluidInTank(0).getAmount() < handler.getTankCapacity(0) && pipe.FLUID_PIPE.getFluidAmount() >= TRANSFER_RATE
                                && (handler.getFluidInTank(0).getAmount() == 0 || handler.getFluidInTank(0).getFluid() == pipe.FLUID_PIPE.getFluid().getFluid())) {
                            int space = handler.getTankCapacity(0) - handler.getFluidInTank(0).getAmount();
                            // Only whole transfers go out: a machine of capacity 4000 holding 3500
                            // has 500 room and gets nothing.
                            if (space >= TRANSFER_RATE) {
                                pipe.FLUID_PIPE.drain(TRANSFER_RATE, IFluidHandler.FluidAction.SIMULATE);
                                int filled = handler.fill(new FluidStack(pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()), TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                                RecieverBlock.m_6596_();
                                // The pipe loses only what the receiver accepted.
                                pipe.FLUID_PIPE.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                                pipe.m_6596_();
                                pipe.UpdateWaterTexture();
                            }
                        }
                    } else if (RecieverBlock.m_58900_().m_60734_() == ModBlocks.FLUID_TANK.get()) {
                        // A tank is filled only when it sits directly below the pipe; a tank on
                        // any other face gets nothing from this loop.
                        if (dir == Direction.DOWN) {
                            if (handler.getFluidInTank(0).getAmount() < handler.getTankCapacity(0) && pipe.FLUID_PIPE.getFluidAmount() >= TRANSFER_RATE
                                    && (handler.getFluidInTank(0).getAmount() == 0 || handler.getFluidInTank(0).getFluid() == pipe.FLUID_PIPE.getFluid().getFluid())) {
                                int space = handler.getTankCapacity(0) - handler.getFluidInTank(0).getAmount();
                                if (space >= TRANSFER_RATE) {
                                    pipe.FLUID_PIPE.drain(TRANSFER_RATE, IFluidHandler.FluidAction.SIMULATE);
                                    int filled = handler.fill(new FluidStack(pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()), TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                                    RecieverBlock.m_6596_();
                                    pipe.FLUID_PIPE.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                                    pipe.m_6596_();
                                    pipe.UpdateWaterTexture();
                                }
                            }
                        }
                    } else {
                        // Strictly more than TRANSFER_RATE here. A pipe at exactly 1000 keeps its
                        // fluid rather than giving it to a general handler, yet would still give
                        // it to a machine or to a tank below.
                        if (handler.getFluidInTank(0).getAmount() < handler.getTankCapacity(0) && pipe.FLUID_PIPE.getFluidAmount() > TRANSFER_RATE
                                && (handler.getFluidInTank(0).getAmount() == 0 || handler.getFluidInTank(0).getFluid() == pipe.FLUID_PIPE.getFluid().getFluid())) {
                            int space = handler.getTankCapacity(0) - handler.getFluidInTank(0).getAmount();
                            if (space >= TRANSFER_RATE) {
                                pipe.FLUID_PIPE.drain(TRANSFER_RATE, IFluidHandler.FluidAction.SIMULATE);
                                int filled = handler.fill(new FluidStack(pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()), TRANSFER_RATE), IFluidHandler.FluidAction.EXECUTE);
                                RecieverBlock.m_6596_();
                                pipe.FLUID_PIPE.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                                pipe.m_6596_();
                                pipe.UpdateWaterTexture();
                            }
                        }
                    }
                });
            }
        }
        // Fill an empty cauldron below from the pipe
        if (isCauldron(BlockBelow)) {
            // Only an f_50256_ cauldron is filled, and only when the pipe holds at least
            // TRANSFER_RATE of f_76193_ or f_76195_.
            if (BlockBelow.m_60734_() == Blocks.f_50256_) {
                if (pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()).getFluid() == Fluids.f_76193_) {
                    if (pipe.FLUID_PIPE.getFluidAmount() >= TRANSFER_RATE) {
                        // The cauldron becomes f_152476_ with f_61418_ set to 3, and the pipe pays
                        // TRANSFER_RATE.
                        level.m_46597_(belowPos, Blocks.f_152476_.m_49966_().m_61124_(BlockStateProperties.f_61418_, 3));
                        pipe.FLUID_PIPE.drain(TRANSFER_RATE, IFluidHandler.FluidAction.EXECUTE);
                        pipe.m_6596_();
                    }
                } else if (pipe.FLUID_PIPE.getFluidInTank(pipe.FLUID_PIPE.getTanks()).getFluid() == Fluids.f_76195_) {
                    if (pipe.FLUID_PIPE.getFluidAmount() >= TRANSFER_RATE) {
                        // The cauldron becomes the default state of f_152477_, again costing
                        // TRANSFER_RATE.
                        level.m_46597_(belowPos, Blocks.f_152477_.m_49966_());
                        pipe.FLUID_PIPE.drain(TRANSFER_RATE, IFluidHandler.FluidAction.EXECUTE);
                        pipe.m_6596_();
                    }
                }
            }
        }
        // Applies the same rules as UpdateWaterTexture to every pipe at the end of each tick,
        // whether or not any fluid moved.
        if (pipe.GetFluidType() == 1) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0), 3);
            if (pipe.FLUID_PIPE.getFluidAmount() > 0) {
                level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 1), 3);
            }
        } else if (pipe.GetFluidType() == 2) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0), 3);
            if (pipe.FLUID_PIPE.getFluidAmount() > 0) {
                level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 1), 3);
            }
        }
        if (pipe.FLUID_PIPE.getFluidAmount() == 0) {
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0), 3);
            level.m_7731_(pipe.m_58899_(), pipe.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0), 3);
        }
    }

    // 1 = water, 2 = lava, 3 = empty, 0 = any other fluid
    private int GetFluidType() {
        // Compares fluid types rather than fluids. The result is 0 only for a non-empty tank whose
        // type matches neither, which isFluidValid keeps fill from producing.
        int type = 0;
        if (this.FLUID_PIPE.getFluidAmount() > 0) {
            if (this.FLUID_PIPE.getFluid().getFluid().getFluidType() == Fluids.f_76193_.getFluidType()) {
                type = 1;
            } else if (this.FLUID_PIPE.getFluid().getFluid().getFluidType() == Fluids.f_76195_.getFluidType()) {
                type = 2;
            }
        } else {
            type = 3;
        }
        return type;
    }

}
