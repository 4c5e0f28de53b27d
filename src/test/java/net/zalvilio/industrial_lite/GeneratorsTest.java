/*
 * Tests the mod's generators, fluid generators, solar panels and energy storages as a player would
 * use them, inside a test world driven through Play. Each test calls Play.world(), places blocks,
 * then feeds them through their item, fluid and energy capabilities. It advances a set number of
 * ticks and asserts stored energy, slot contents and the copy held by the client level. Most tests
 * put a producer at AT and a consumer or store on a neighbouring face, so that energy pushed
 * sideways can be measured there. The screen tests render a menu and read its tooltips, and the
 * last test saves block entity tags, reloads them in a second world and then breaks everything to
 * check the drops.
 */
package net.zalvilio.industrial_lite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.machines.Fluid_Generator_Block_Entity;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.screen.Fluid_Generator_Menu;
import net.zalvilio.industrial_lite.screen.Fluid_Generator_Screen;
import net.zalvilio.industrial_lite.screen.Generator_Menu;
import net.zalvilio.industrial_lite.screen.Generator_Screen;

/** Generators, solar panels and energy storages as a player uses them (J11-J16, J24). */
class GeneratorsTest {
    /**
     * AT is where most tests place the block under test, and EAST and WEST are its horizontal
     * neighbours, where a machine or store is put to catch or supply energy.
     */
    private static final BlockPos AT = new BlockPos(0, 64, 0);
    private static final BlockPos EAST = AT.m_121945_(Direction.EAST);
    private static final BlockPos WEST = AT.m_121945_(Direction.WEST);

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * The handler is taken from the top face, and orElseThrow makes a block without a fluid
     * capability fail at once instead of later with a null.
     */
    private static IFluidHandler tank(Level level, BlockPos pos) {
        return level.m_7702_(pos).getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).resolve().orElseThrow();
    }

    /**
     * Reads the energy held by the client-level copy of the block at pos, so that tests can check
     * the server value reached the client.
     */
    private static int client(BlockPos pos) {
        return Play.energy(Play.HOST.clientLevel, pos).getEnergyStored();
    }

    @Test
    void generatorBurnsFuelFromAHopperAndPowersTheMachineBeside() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.GENERATOR.get(), AT, Direction.NORTH);
        Play.place(ModBlocks.COMPRESSOR.get(), EAST, Direction.NORTH);
        IItemHandler hopper = Play.items(level, AT, Direction.UP);
        // insertItem returns what it could not take, so a remainder of 2 means the top face
        // refused the whole stack.
        assertEquals(2, hopper.insertItem(0, stack(Items.f_42616_, 2), false).m_41613_()); // emerald: no fuel
        // An empty remainder means both items were accepted into the fuel slot.
        assertTrue(hopper.insertItem(0, stack(Items.f_42413_, 2), false).m_41619_());

        Play.tick(64); // one coal: 4 per tick for 64 ticks, all pushed into the compressor
        // 4 a tick for 64 ticks gives 256, and since all of it has been pushed on, the generator
        // itself is left at 0.
        assertEquals(256, Play.energy(level, EAST).getEnergyStored());
        assertEquals(0, Play.energy(level, AT).getEnergyStored());
        // Of the two items inserted, one has been burnt and one still waits, and the same count on
        // the client level shows the slot was synced.
        assertEquals(1, Play.items(level, AT, null).getStackInSlot(0).m_41613_());
        assertEquals(1, Play.items(Play.HOST.clientLevel, AT, null).getStackInSlot(0).m_41613_());
        assertEquals(256, client(EAST));
    }

    @Test
    void fluidGeneratorBurnsALavaBucketThenItsTank() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.FLUID_GENERATOR.get(), AT, Direction.NORTH);
        Play.place(ModBlocks.COMPRESSOR.get(), EAST, Direction.NORTH);
        IItemHandler slots = Play.items(level, AT, null);
        assertTrue(Play.items(level, AT, Direction.UP).insertItem(0, stack(Items.f_42448_, 1), false).m_41619_());

        // Nothing is stored after 55 ticks because the fluid generator credits a container's
        // energy only when its 56-tick burn ends, as the next tick shows.
        Play.tick(55);
        assertEquals(0, Play.energy(level, AT).getEnergyStored());
        Play.tick(1); // 2048 for 1000 mB; the compressor takes 512 of it at once
        assertEquals(1536, Play.energy(level, AT).getEnergyStored());
        assertEquals(512, Play.energy(level, EAST).getEnergyStored());
        // The filled container has been swapped for the empty bucket in slot 0, on the server and
        // on the client alike.
        assertEquals(Items.f_42446_, slots.getStackInSlot(0).m_41720_());
        assertEquals(Items.f_42446_, Play.items(Play.HOST.clientLevel, AT, null).getStackInSlot(0).m_41720_());
        assertEquals(1536, client(AT));

        // fill returns the amount accepted, so all 2000 mB fit into the tank.
        assertEquals(2000, tank(level, AT).fill(new FluidStack(Fluids.f_76195_, 2000), IFluidHandler.FluidAction.EXECUTE));
        // The empty bucket is taken out because, as the water test shows, a container left in the
        // slot keeps the tank from being used.
        slots.extractItem(0, 1, false);
        // One 56-tick burn drains 1000 of the 2000 mB.
        Play.tick(56);
        assertEquals(1000, tank(level, AT).getFluidInTank(0).getAmount());
        assertEquals(1000, ((Fluid_Generator_Block_Entity) Play.HOST.clientLevel.m_7702_(AT)).getFluidStack().getAmount());
        // Two burns of 2048 give 4096 in total; only the sum is checked because how it splits
        // between generator and compressor depends on the pushes.
        assertEquals(4096, Play.energy(level, AT).getEnergyStored() + Play.energy(level, EAST).getEnergyStored());
    }

    @Test
    void solarPanelsChargeByDayAndFeedTheMachineBeside() {
        ServerLevel level = Play.world();
        List<Block> panels = List.of(ModBlocks.BASIC_SOLAR_PANEL.get(), ModBlocks.ADVANCED_SOLAR_PANEL.get(), ModBlocks.ECHO_SOLAR_PANEL.get());
        // Per-tick output of each panel tier, in the same order as panels.
        int[] rates = {4, 16, 32};
        for (int i = 0; i < 3; i++) {
            // Panels sit at x = 0, 4 and 8 with a compressor one block east of each, so each pair
            // is apart from the others.
            Play.place(panels.get(i), new BlockPos(4 * i, 64, 0), Direction.NORTH);
            Play.place(ModBlocks.COMPRESSOR.get(), new BlockPos(4 * i + 1, 64, 0), Direction.NORTH);
        }
        Play.tick(100); // five sunny samples; from the second on, the panel passes one on
        for (int i = 0; i < 3; i++) {
            BlockPos panel = new BlockPos(4 * i, 64, 0);
            // Five samples of a panel's rate were produced: one stays in the panel and four
            // reached the compressor, for example 16 and 64 for the second tier.
            assertEquals(rates[i], Play.energy(level, panel).getEnergyStored());
            assertEquals(4 * rates[i], Play.energy(level, panel.m_121945_(Direction.EAST)).getEnergyStored());
            assertEquals(rates[i], client(panel));
        }
    }

    @Test
    void solarPanelsStopAtNightInRainAndUnderARoof() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.BASIC_SOLAR_PANEL.get(), AT, Direction.NORTH);
        // The panel is left for 40 ticks each at night, in rain, in thunder and under a roof, and
        // must gain nothing in any of them.
        level.setDayTime(13000);
        Play.tick(40);
        level.setDayTime(0);
        level.setRaining(true);
        Play.tick(40);
        level.setRaining(false);
        level.setThundering(true);
        Play.tick(40);
        level.setThundering(false);
        // The block at y 300 stands straight above the panel and acts as the roof.
        level.m_46597_(new BlockPos(0, 300, 0), Blocks.f_50075_.m_49966_());
        Play.tick(40);
        assertEquals(0, Play.energy(level, AT).getEnergyStored());
        Play.breakBlock(new BlockPos(0, 300, 0));
        Play.tick(40);
        // With the sky clear again, 40 ticks give two samples of the basic panel's 4, which is 8;
        // the 100-tick test implies one sample every 20 ticks.
        assertEquals(8, Play.energy(level, AT).getEnergyStored());
    }

    @Test
    void energyStorageCarriesTheGeneratorsEnergyToAMachine() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.ADVANCED_ENERGY_STORAGE.get(), AT, Direction.WEST); // pushes out of its east face
        Play.place(ModBlocks.GENERATOR.get(), WEST, Direction.NORTH);
        Play.place(ModBlocks.COMPRESSOR.get(), EAST, Direction.NORTH);
        // The fuel slot of the generator west of the store is fed; the burn table below gives this
        // item 36 a tick.
        Play.items(level, WEST, null).insertItem(0, stack(Items.f_42200_, 1), false);
        Play.tick(64); // 36 per tick into the store, 128 at a time on to the compressor
        int store = Play.energy(level, AT).getEnergyStored();
        int machine = Play.energy(level, EAST).getEnergyStored();
        // 36 × 64 = 2304 produced; none is lost on the way through the store.
        assertEquals(36 * 64, store + machine);
        // The compressor's share is a whole number of 128-sized pushes.
        assertEquals(128 * (machine / 128), machine);
        // At least ten pushes of 128 have reached the compressor.
        assertTrue(machine >= 128 * 10);
        assertEquals(store, client(AT));
    }

    @Test
    void storagesTakeOnAnySideAndPushOnlyOutOfTheBackAtTheirRateWithoutLoss() {
        List<Block> tiers = List.of(ModBlocks.BASIC_ENERGY_STORAGE.get(), ModBlocks.ADVANCED_ENERGY_STORAGE.get(),
                ModBlocks.ENHANCED_ENERGY_STORAGE.get(), ModBlocks.ECHO_ENERGY_STORAGE.get());
        // Per-tick push rate of each storage tier, in the same order as tiers.
        int[] rates = {64, 128, 512, 1024};
        for (int i = 0; i < 4; i++) {
            ServerLevel level = Play.world();
            Play.place(tiers.get(i), AT, Direction.EAST); // FACING east: the output is the west face
            // The receiver at the output face is the top tier, so it can take even the largest
            // rate in one tick.
            Play.place(ModBlocks.ECHO_ENERGY_STORAGE.get(), WEST, Direction.EAST); // takes 1024 a tick
            // Compressors fill the other five faces so that any push out of a wrong face would
            // show as energy in them.
            for (Direction side : Direction.values()) {
                if (side != Direction.WEST) {
                    Play.place(ModBlocks.COMPRESSOR.get(), AT.m_121945_(side), Direction.NORTH);
                }
            }
            BlockEntity store = level.m_7702_(AT);
            // Each of the six faces accepts a full rate's worth, so the store holds 6 × rate
            // before the tick.
            for (Direction side : Direction.values()) {
                assertEquals(rates[i], store.getCapability(ForgeCapabilities.ENERGY, side).resolve().orElseThrow()
                        .receiveEnergy(rates[i], false));
            }
            Play.tick(1);
            assertEquals(rates[i], Play.energy(level, WEST).getEnergyStored());
            // One tick pushes exactly one rate out of the back, leaving 6 × rate − rate = 5 ×
            // rate.
            assertEquals(5 * rates[i], Play.energy(level, AT).getEnergyStored());
            for (Direction side : Direction.values()) {
                if (side != Direction.WEST) {
                    assertEquals(0, Play.energy(level, AT.m_121945_(side)).getEnergyStored());
                }
            }
        }
        ServerLevel level = Play.world(); // the echo store offers 1024, a machine takes 512: the rest stays
        Play.place(ModBlocks.ECHO_ENERGY_STORAGE.get(), AT, Direction.EAST);
        Play.place(ModBlocks.COMPRESSOR.get(), WEST, Direction.NORTH);
        for (int i = 0; i < 3; i++) {
            // Three fills of 1024 give 3072 in the store.
            Play.energy(level, AT).receiveEnergy(1024, false);
        }
        Play.tick(1);
        assertEquals(512, Play.energy(level, WEST).getEnergyStored());
        // The compressor accepts only 512 of the 1024 offered, leaving 3072 − 512 = 2560 in the
        // store.
        assertEquals(3 * 1024 - 512, Play.energy(level, AT).getEnergyStored());
    }

    @Test
    void generatorTakesOnlyFuelAtItsBurnValueAndNothingWhenFull() {
        ServerLevel level = Play.world();
        List<Item> fuels = List.of(Items.f_42413_, Items.f_42200_, Items.OAK_LOG, Items.OAK_PLANKS, Items.BLAZE_ROD);
        // Energy a tick for each fuel, in the same order as fuels.
        int[] burn = {4, 36, 3, 2, 12};
        for (int i = 0; i < fuels.size(); i++) {
            // Generators are two blocks apart so none pushes energy into another.
            BlockPos pos = new BlockPos(2 * i, 64, 0);
            Play.place(ModBlocks.GENERATOR.get(), pos, Direction.NORTH);
            assertTrue(Play.items(level, pos, Direction.NORTH).insertItem(0, stack(fuels.get(i), 1), false).m_41619_());
        }
        Play.tick(2);
        for (int i = 0; i < fuels.size(); i++) {
            // After two ticks each generator holds twice its fuel's rate, for example 2 × 36 = 72.
            assertEquals(2 * burn[i], Play.energy(level, new BlockPos(2 * i, 64, 0)).getEnergyStored());
        }

        // The handler with a null side reaches every slot directly, while the bottom-face handler
        // is the one a hopper below would see.
        IItemHandler slots = Play.items(level, AT, null);
        IItemHandler hopper = Play.items(level, AT, Direction.DOWN);
        // insertItem returns the full count, so slot 0 refuses an item that is not fuel.
        assertEquals(1, slots.insertItem(0, stack(Items.f_151049_, 1), false).m_41613_()); // copper ingot
        // Slot 0 also refuses a chip.
        assertEquals(1, slots.insertItem(0, stack(ModItems.OVERCLOCKING_CHIP.get(), 1), false).m_41613_());
        // Slot 1, which takes chips in other tests, refuses fuel.
        assertEquals(1, slots.insertItem(1, stack(Items.f_42413_, 1), false).m_41613_());
        slots.insertItem(0, stack(Items.f_42413_, 5), false);
        // Nothing can be pulled out of the fuel slot through the bottom face.
        assertTrue(hopper.extractItem(0, 1, false).m_41619_());

        Play.energy(level, AT).receiveEnergy(16000, false); // full: the next coal stays in the slot
        Play.tick(70);
        // All five items are still there after 70 ticks because a full store keeps the generator
        // from starting a new burn.
        assertEquals(5, slots.getStackInSlot(0).m_41613_());
    }

    @Test
    void overclockingChipsShortenTheBurnAndRaiseTheOutput() {
        ServerLevel level = Play.world();
        BlockPos one = new BlockPos(0, 64, 0), three = new BlockPos(2, 64, 0);
        Play.place(ModBlocks.GENERATOR.get(), one, Direction.NORTH);
        Play.place(ModBlocks.GENERATOR.get(), three, Direction.NORTH);
        // The first generator gets one basic chip, and the second gets advanced chips in all three
        // of slots 1 to 3.
        Play.items(level, one, null).insertItem(1, stack(ModItems.OVERCLOCKING_CHIP.get(), 1), false);
        for (int slot = 1; slot <= 3; slot++) {
            Play.items(level, three, null).insertItem(slot, stack(ModItems.ADVANCED_OVERCLOCKING_CHIP.get(), 1), false);
        }
        Play.items(level, one, null).insertItem(0, stack(Items.f_42413_, 2), false);
        Play.items(level, three, null).insertItem(0, stack(Items.f_42413_, 2), false);
        Play.tick(7);
        assertEquals(7 * 8, Play.energy(level, one).getEnergyStored()); // factor 2: 8 a tick for 32 ticks
        assertEquals(7 * 36, Play.energy(level, three).getEnergyStored()); // factor 9: 36 a tick for 7 ticks
        Play.tick(25);
        // The first generator has burnt one item: 8 a tick for 32 ticks gives 256.
        assertEquals(256, Play.energy(level, one).getEnergyStored());
        // The second burnt both items within 14 ticks, 7 × 36 = 252 each, and has since had
        // nothing to burn.
        assertEquals(2 * 252, Play.energy(level, three).getEnergyStored());
        assertEquals(1, Play.items(level, one, null).getStackInSlot(0).m_41613_());

        BlockPos fluid = new BlockPos(4, 64, 0), fluid3 = new BlockPos(6, 64, 0);
        Play.place(ModBlocks.FLUID_GENERATOR.get(), fluid, Direction.NORTH);
        Play.place(ModBlocks.FLUID_GENERATOR.get(), fluid3, Direction.NORTH);
        Play.items(level, fluid, null).insertItem(1, stack(ModItems.OVERCLOCKING_CHIP.get(), 1), false);
        Play.items(level, fluid3, null).insertItem(1, stack(ModItems.ADVANCED_OVERCLOCKING_CHIP.get(), 1), false);
        Play.items(level, fluid, null).insertItem(0, stack(Items.f_42448_, 1), false);
        Play.items(level, fluid3, null).insertItem(0, stack(Items.f_42448_, 1), false);
        Play.tick(17);
        // With the advanced chip the fluid burn lasts 18 ticks, so after 17 nothing has been
        // credited yet.
        assertEquals(0, Play.energy(level, fluid3).getEnergyStored());
        Play.tick(1); // 56 / 3 = 18 ticks
        assertEquals(2048, Play.energy(level, fluid3).getEnergyStored());
        Play.tick(9);
        // The single-chip fluid generator is at 27 ticks of its 28-tick burn and still holds 0.
        assertEquals(0, Play.energy(level, fluid).getEnergyStored());
        Play.tick(1); // 56 / 2 = 28 ticks
        assertEquals(2048, Play.energy(level, fluid).getEnergyStored());
    }

    @Test
    void fluidGeneratorBurnsWaterAsLavaAndTheSlotComesBeforeTheTank() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.FLUID_GENERATOR.get(), AT, Direction.NORTH);
        IItemHandler hopper = Play.items(level, AT, Direction.UP);
        // The top face refuses an item that holds no fluid, returning the whole stack.
        assertEquals(1, hopper.insertItem(0, stack(Items.f_42413_, 1), false).m_41613_()); // no fluid container
        assertEquals(1000, tank(level, AT).fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE));
        assertTrue(hopper.insertItem(0, stack(Items.f_42447_, 1), false).m_41619_());
        Play.tick(56);
        assertEquals(2048, Play.energy(level, AT).getEnergyStored()); // the water bucket, not the tank
        assertEquals(Items.f_42446_, Play.items(level, AT, null).getStackInSlot(0).m_41720_());
        Play.tick(56); // the empty bucket holds no fluid, and it blocks the tank
        assertEquals(2048, Play.energy(level, AT).getEnergyStored());
        // The water in the tank is untouched while the empty bucket stays in the slot.
        assertEquals(1000, tank(level, AT).getFluidInTank(0).getAmount());
        Play.items(level, AT, null).extractItem(0, 1, false);
        // Once the slot is cleared, the tank's water is burnt like lava for another 2048.
        Play.tick(56); // the tank's last 1000 mB
        assertEquals(4096, Play.energy(level, AT).getEnergyStored());
        assertEquals(0, tank(level, AT).getFluidInTank(0).getAmount());
    }

    @Test
    void generatorScreenOpensOnRightClickAndShowsBurnEnergyAndTooltips() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.GENERATOR.get(), AT, Direction.NORTH);
        Play.items(level, AT, null).insertItem(0, stack(Items.f_42200_, 2), false);
        Play.use(AT);
        // Play.use(AT) opens the generator screen on the client, and the player's open menu is the
        // matching server-side menu.
        Generator_Screen screen = assertInstanceOf(Generator_Screen.class, Minecraft.m_91087_().f_91080_);
        Generator_Menu menu = screen.getMenu();
        assertInstanceOf(Generator_Menu.class, Play.HOST.player.f_36096_);
        assertEquals(40, menu.f_38839_.size());
        Play.tick(32);
        assertEquals(8, menu.getScaledProgress()); // half of the 64-tick burn
        assertEquals(3, menu.getScaledEnergy()); // 32 * 36 of 16000, over 48 rows
        // Rendering with the mouse over the energy bar, 10 and 20 pixels inside the screen,
        // records its tooltip in lastTooltip.
        screen.m_6305_(new PoseStack(), screen.leftPos + 10, screen.topPos + 20, 0f);
        // The tooltip shows 32 × 36 = 1152 of the 16000 capacity.
        assertEquals("1152/16000 §a§oFE", screen.lastTooltip.get(0).getString());
        // Hovering at 155 and 45 shows the overclocking tooltip instead.
        screen.m_6305_(new PoseStack(), screen.leftPos + 155, screen.topPos + 45, 0f);
        assertEquals("Overclocking extends", screen.lastTooltip.get(0).getString());
    }

    @Test
    void fluidGeneratorScreenShowsItsFluidGauge() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.FLUID_GENERATOR.get(), AT, Direction.NORTH);
        // 15000 mB fills half of the 30000 mB tank.
        tank(level, AT).fill(new FluidStack(Fluids.f_76195_, 15000), IFluidHandler.FluidAction.EXECUTE);
        Play.use(AT);
        Fluid_Generator_Screen screen = assertInstanceOf(Fluid_Generator_Screen.class, Minecraft.m_91087_().f_91080_);
        Fluid_Generator_Menu menu = screen.getMenu();
        Play.tick(28);
        // After 28 of the 56 burn ticks the progress is 8, the same half-burn value as the item
        // generator.
        assertEquals(8, menu.getScaledProgress());
        // The gauge is scaled by the fill fraction, and half full gives 14.
        assertEquals(14, menu.getScaledFluid());
        screen.m_6305_(new PoseStack(), screen.leftPos + 160, screen.topPos + 40, 0f);
        assertEquals("15000/30000 §b§omB", screen.lastTooltip.get(0).getString());
        screen.m_6305_(new PoseStack(), screen.leftPos + 10, screen.topPos + 20, 0f);
        // The energy bar still reads 0 because the first 56-tick burn has not ended.
        assertEquals("0/128000 §a§oFE", screen.lastTooltip.get(0).getString());
    }

    @Test
    void breakingDropsTheContentsAndNbtKeepsTheState() {
        ServerLevel level = Play.world();
        Play.place(ModBlocks.GENERATOR.get(), AT, Direction.NORTH);
        BlockPos fluid = new BlockPos(5, 64, 0);
        Play.place(ModBlocks.FLUID_GENERATOR.get(), fluid, Direction.NORTH);
        Play.place(ModBlocks.ENHANCED_ENERGY_STORAGE.get(), new BlockPos(0, 64, 5), Direction.NORTH);
        Play.place(ModBlocks.ECHO_SOLAR_PANEL.get(), new BlockPos(0, 64, 9), Direction.NORTH);
        Play.items(level, AT, null).insertItem(0, stack(Items.f_42413_, 3), false);
        Play.items(level, AT, null).insertItem(2, stack(ModItems.OVERCLOCKING_CHIP.get(), 1), false);
        Play.items(level, fluid, null).insertItem(0, stack(Items.f_42448_, 1), false);
        Play.items(level, fluid, null).insertItem(1, stack(ModItems.ADVANCED_OVERCLOCKING_CHIP.get(), 1), false);
        tank(level, fluid).fill(new FluidStack(Fluids.f_76195_, 4000), IFluidHandler.FluidAction.EXECUTE);
        // The storage gets 500 so that its saved state is not empty.
        Play.energy(level, new BlockPos(0, 64, 5)).receiveEnergy(500, false);
        Play.tick(20);
        List<BlockPos> all = List.of(AT, fluid, new BlockPos(0, 64, 5), new BlockPos(0, 64, 9));
        // Each block entity's state is saved to a tag after 20 ticks.
        List<CompoundTag> tags = all.stream().map(p -> level.m_7702_(p).m_187480_()).toList();

        ServerLevel other = Play.world();
        for (int i = 0; i < all.size(); i++) {
            BlockPos pos = all.get(i);
            Play.place(level.m_8055_(pos).m_60734_(), pos, Direction.NORTH);
            // The saved tag is loaded into the new block entity at the same position in the second
            // world.
            other.m_7702_(pos).m_142466_(tags.get(i));
            assertEquals(Play.energy(level, pos).getEnergyStored(), Play.energy(other, pos).getEnergyStored());
            // Every block had gained energy, so the equality check compares real values and not
            // zeros.
            assertTrue(Play.energy(other, pos).getEnergyStored() > 0);
        }
        // The reloaded fluid generator keeps the 4000 mB filled before saving.
        assertEquals(4000, tank(other, fluid).getFluidInTank(0).getAmount());
        Play.tick(1); // the generator carries on with the coal it was burning
        // With the chip's factor of 2 the coal gives 8 a tick, 20 ticks before saving plus one
        // after, so 21 × 8.
        assertEquals(21 * 8, Play.energy(other, AT).getEnergyStored());
        // Of the three coal, the one being burnt has left the slot and two remain.
        assertEquals(2, Play.items(other, AT, null).getStackInSlot(0).m_41613_());

        for (BlockPos pos : all) {
            Play.breakBlock(pos);
        }
        // Drops are turned into strings and sorted, so the comparison does not depend on the order
        // the blocks were broken.
        List<String> drops = other.getEntities().stream().map(e -> ((ItemEntity) e).m_32055_().toString()).sorted().toList();
        // Only inventory contents appear: the generator's coal and chip and the fluid generator's
        // bucket and chip.
        assertEquals(List.of("1 bucket", "1 item_advanced_overclocking_chip", "1 item_overclocking_chip", "2 coal"), drops);
    }
}
