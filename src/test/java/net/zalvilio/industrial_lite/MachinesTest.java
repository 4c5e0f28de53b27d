/*
 * Uses each processing machine the way a player would and supplies the helpers MachineRulesTest
 * imports. machine builds a fresh level, places the block at POS, fills chips, input and energy in
 * that order, and hands back the whole inventory; the tests then advance time with Play.tick and
 * read slots with has and energy. The shared state is the Host: every machine call replaces
 * HOST.level, so POS, energy() and Play.items refer to the machine placed last. The tests cover
 * crafting times and outputs, scrap chance, the opened screen's gauges and tooltips, drops and
 * saved state, and the client copy.
 */
package net.zalvilio.industrial_lite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.screen.Compressor_Menu;
import net.zalvilio.industrial_lite.screen.Crusher_Menu;
import net.zalvilio.industrial_lite.screen.Extractor_Menu;
import net.zalvilio.industrial_lite.screen.Furnace_Menu;
import net.zalvilio.industrial_lite.screen.Machine_Menu;
import net.zalvilio.industrial_lite.screen.Recycler_Menu;
import net.zalvilio.industrial_lite.screen.SawMill_Menu;
import standin.Host;

/** The processing machines as a player uses them (J5-J10, J15, J16, J24). */
class MachinesTest {
    /**
     * The one position every machine is placed at, also used by MachineRulesTest.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * The same Host as Play's, so the levels Play.world builds are the ones read here.
     */
    static final Host HOST = Play.HOST;
    static final Item CHIP = ModItems.OVERCLOCKING_CHIP.get();
    static final Item ADVANCED = ModItems.ADVANCED_OVERCLOCKING_CHIP.get();

    /**
     * A fresh level with the machine placed by the player facing north (so the block faces south),
     * the chips put in slots 2.., the input given by a hopper above and the energy pushed in.
     * Returns the whole inventory.
     */
    static IItemHandler machine(Block block, Direction playerFacing, int energy, ItemStack input, Item... chips) {
        // The level is made fresh so nothing from an earlier test stays, and the block is placed
        // before any capability is looked up. Chips go into slots 2 onward through the unsided
        // handler because hopper sides refuse the chip slots, and the input enters from above, so
        // a refused input leaves slot 0 empty.
        ServerLevel level = Play.world();
        Play.place(block, POS, playerFacing);
        IItemHandler all = Play.items(level, POS, null);
        for (int i = 0; i < chips.length; i++) {
            all.insertItem(2 + i, new ItemStack(chips[i]), false);
        }
        Play.items(level, POS, Direction.UP).insertItem(0, input, false);
        // Energy goes in chunks of at most 512, subtracting what each call accepted; 16000 takes
        // 31 calls of 512 and one of 128.
        while (energy > 0) {
            energy -= Play.energy(level, POS).receiveEnergy(Math.min(energy, 512), false);
        }
        return all;
    }

    /**
     * The player faces north, so the block faces south as the hopper side checks expect.
     */
    static IItemHandler machine(Block block, int energy, ItemStack input, Item... chips) {
        return machine(block, Direction.NORTH, energy, input, chips);
    }

    /**
     * Reads HOST.level, which is the level of the latest machine call.
     */
    static int energy() {
        return Play.energy(HOST.level, POS).getEnergyStored();
    }

    /**
     * The item is compared only when count is above 0, so callers pass null for an empty slot;
     * assertSame requires the very same Item instance.
     */
    static void has(IItemHandler handler, int slot, int count, Item item) {
        ItemStack stack = handler.getStackInSlot(slot);
        assertEquals(count, stack.m_41613_(), "slot " + slot);
        if (count > 0) {
            assertSame(item, stack.m_41720_(), "slot " + slot);
        }
    }

    @Test
    void compressorPressesFourEchoDustIntoAPlate() {
        // 9 dust at 4 a plate: the first plate after 64 ticks leaves 5, the second after 63 more
        // leaves 1, and 127 ticks at 2 FE cost 254 FE.
        IItemHandler h = machine(ModBlocks.COMPRESSOR.get(), 16000, new ItemStack(ModItems.ECHO_DUST.get(), 9));
        Play.tick(127); // 64 ticks, then 63: the next craft starts at progress 1
        has(h, 0, 1, ModItems.ECHO_DUST.get());
        has(h, 1, 2, ModItems.ECHO_PLATE.get());
        assertEquals(16000 - 127 * 2, energy());
        Play.tick(10); // one dust is less than the recipe's 4
        assertEquals(16000 - 127 * 2, energy());
    }

    @Test
    void crusherGrindsRawTinIntoTwoDustEach() {
        IItemHandler h = machine(ModBlocks.CRUSHER.get(), 16000, new ItemStack(ModItems.RAW_TIN.get(), 3));
        // 190 ticks are 64 + 63 + 63, three crafts at 2 dust each giving 6.
        Play.tick(190);
        has(h, 0, 0, null);
        has(h, 1, 6, ModItems.TIN_DUST.get());
    }

    @Test
    void extractorMakesTwoDyesFromAFlowerAndRubberFromResin() {
        IItemHandler h = machine(ModBlocks.EXTRACTOR.get(), 16000, new ItemStack(Items.POPPY, 3));
        Play.tick(190);
        has(h, 0, 0, null);
        has(h, 1, 6, Items.RED_DYE);
        h = machine(ModBlocks.EXTRACTOR.get(), 16000, new ItemStack(ModItems.STICKY_RESIN.get(), 2));
        // The three poppies follow the same 64 + 63 + 63 pattern, while the two resins need 64 +
        // 64 = 128 ticks for 3 rubber each.
        Play.tick(128); // a normal recipe restarts at progress 0
        has(h, 0, 0, null);
        has(h, 1, 6, ModItems.RUBBER.get());
    }

    @Test
    void furnaceSmeltsTinDustForAHopperBelow() {
        machine(ModBlocks.FURNACE.get(), 16000, new ItemStack(ModItems.TIN_DUST.get(), 3));
        Play.tick(190);
        // Slot 1 is taken through the side a hopper below sees; asking for 64 returns just the 3
        // ingots there.
        ItemStack out = Play.items(HOST.level, POS, Direction.DOWN).extractItem(1, 64, false);
        assertEquals(3, out.m_41613_());
        assertSame(ModItems.TIN_INGOT.get(), out.m_41720_());
        IItemHandler h = machine(ModBlocks.FURNACE.get(), 16000, new ItemStack(Items.SPRUCE_LOG)); // any log that burns
        Play.tick(64);
        has(h, 1, 1, Items.f_42414_);
    }

    @Test
    void sawMillCutsLogsIntoFourPlanks() {
        IItemHandler h = machine(ModBlocks.SAWMILL.get(), 16000, new ItemStack(Items.OAK_LOG, 3));
        Play.tick(190);
        has(h, 0, 0, null);
        has(h, 1, 12, Items.OAK_PLANKS);
    }

    @Test
    void recyclerTurnsAnyItemIntoScrapByChance() {
        // The machine starts with 0 FE and ItemStack.f_41583_ as input, since the loop supplies
        // both each tick; 2100 / 7 = 300 items, and 512 FE pushed a tick is more than the 36 used.
        IItemHandler h = machine(ModBlocks.RECYCLER.get(), 0, ItemStack.f_41583_, ADVANCED, ADVANCED, ADVANCED);
        IItemHandler top = Play.items(HOST.level, POS, Direction.UP);
        int fed = 0;
        for (int t = 0; t < 2100; t++) { // 7 ticks an item, 36 FE a tick
            // fed adds what insertItem accepted, 64 minus the remainder; what still sits in slot 0
            // at the end is subtracted to give the number recycled.
            fed += 64 - top.insertItem(0, new ItemStack(Items.COBBLESTONE, 64), false).m_41613_();
            Play.energy(HOST.level, POS).receiveEnergy(512, false);
            Play.tick(1);
        }
        int recycled = fed - h.getStackInSlot(0).m_41613_();
        int scrap = h.getStackInSlot(1).m_41613_();
        assertEquals(300, recycled);
        assertTrue(scrap > 0 && scrap < 60, scrap + " scrap from 300 items at 5 %");
        assertSame(ModItems.SCRAP.get(), h.getStackInSlot(1).m_41720_());
    }

    @Test
    void rightClickOpensTheScreenThatShowsProgressEnergyAndTooltips() {
        // Each row holds a block, an input it works on and a function packing scaled progress and
        // energy as progress × 100 + energy; each function is typed to its own menu class, so the
        // array holds them as Object and they are cast back where they are used.
        Object[][] cases = {
                {ModBlocks.COMPRESSOR.get(), new ItemStack(ModItems.ECHO_DUST.get(), 4), (ToIntFunction<Compressor_Menu>) m -> m.getScaledProgress() * 100 + m.getScaledEnergy()},
                {ModBlocks.CRUSHER.get(), new ItemStack(ModItems.RAW_TIN.get()), (ToIntFunction<Crusher_Menu>) m -> m.getScaledProgress() * 100 + m.getScaledEnergy()},
                {ModBlocks.EXTRACTOR.get(), new ItemStack(Items.POPPY), (ToIntFunction<Extractor_Menu>) m -> m.getScaledProgress() * 100 + m.getScaledEnergy()},
                {ModBlocks.FURNACE.get(), new ItemStack(Items.RAW_IRON), (ToIntFunction<Furnace_Menu>) m -> m.getScaledProgress() * 100 + m.getScaledEnergy()},
                {ModBlocks.SAWMILL.get(), new ItemStack(Items.OAK_LOG), (ToIntFunction<SawMill_Menu>) m -> m.getScaledProgress() * 100 + m.getScaledEnergy()},
                {ModBlocks.RECYCLER.get(), new ItemStack(Items.COBBLESTONE), (ToIntFunction<Recycler_Menu>) m -> m.getScaledProgress() * 100 + m.getScaledEnergy()}};
        for (Object[] c : cases) {
            machine((Block) c[0], 16000, (ItemStack) c[1], CHIP);
            Play.use(POS);
            AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
            Machine_Menu<?> menu = (Machine_Menu<?>) screen.getMenu();
            // The menu's f_38840_ must match the player's f_36096_, and its blockEntity must be
            // the client level's copy, so the screen shows client-side state.
            assertEquals(HOST.player.f_36096_.f_38840_, menu.f_38840_);
            assertSame(HOST.clientLevel.m_7702_(POS), menu.blockEntity);
            Play.tick(16); // one chip: 32 ticks a craft, 10 FE a tick
            @SuppressWarnings("unchecked")
            int drawn = ((ToIntFunction<Machine_Menu<?>>) c[2]).applyAsInt(menu);
            assertEquals(12 * 100 + 47, drawn, c[0] + ": arrow 16 / 32 of 24 px, gauge 15840 / 16000 of 48 px");
            // m_6305_ with the mouse at leftPos + 10, topPos + 30 must leave the energy tooltip,
            // stored over capacity then the rate, in lastTooltip.
            screen.m_6305_(new PoseStack(), screen.leftPos + 10, screen.topPos + 30, 0);
            assertEquals(List.of("15840/16000 §a§oFE", "§a§o10 FE/t"), screen.lastTooltip.stream().map(Component::getString).toList());
            screen.m_6305_(new PoseStack(), screen.leftPos + 160, screen.topPos + 30, 0); // the empty second chip slot
            assertEquals("Overclocking increases", screen.lastTooltip.get(0).getString());
        }
    }

    @Test
    void machinesDropTheirContentsAndKeepTheirStateThroughSaveAndLoad() {
        for (Block block : List.of(ModBlocks.COMPRESSOR.get(), ModBlocks.CRUSHER.get(), ModBlocks.EXTRACTOR.get(),
                ModBlocks.FURNACE.get(), ModBlocks.SAWMILL.get(), ModBlocks.RECYCLER.get())) {
            machine(block, 5000, new ItemStack(Items.OAK_LOG, 2), CHIP);
            Play.tick(3);
            CompoundTag saved = HOST.level.m_7702_(POS).m_187480_();
            ServerLevel level = HOST.level;
            LazyOptional<IItemHandler> hopper = level.m_7702_(POS).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP);
            Play.breakBlock(POS);
            assertFalse(hopper.isPresent(), block + ": a hopper still reaches the broken machine");
            // Each drop is written as its count and the text of m_5524_ after the last dot, so the
            // drops must be exactly the two logs and the one chip, in that order.
            assertEquals(List.of("2 oak_log", "1 item_overclocking_chip"), level.getEntities().stream()
                    .map(e -> ((ItemEntity) e).m_32055_().m_41613_() + " " + ((ItemEntity) e).m_32055_().m_41720_().m_5524_()
                            .replaceAll(".*\\.", "")).toList(), block.toString());
            // A new machine with no energy takes the saved tag through m_142466_; saving again
            // must give an equal tag, so every saved field is read back.
            machine(block, 0, ItemStack.f_41583_);
            HOST.level.m_7702_(POS).m_142466_(saved);
            assertEquals(saved, HOST.level.m_7702_(POS).m_187480_(), block.toString());
        }
    }

    @Test
    void theClientCopyShowsTheServersItemsAndEnergyAfterATick() {
        // After 70 ticks one 64-tick craft is done, so slot 1 holds 2 tin dust; all five client
        // slots and the client energy must match the server's.
        IItemHandler server = machine(ModBlocks.CRUSHER.get(), 16000, new ItemStack(ModItems.RAW_TIN.get(), 3));
        Play.tick(70);
        IItemHandler client = Play.items(HOST.clientLevel, POS, null);
        for (int i = 0; i < 5; i++) {
            has(client, i, server.getStackInSlot(i).m_41613_(), server.getStackInSlot(i).m_41720_());
        }
        assertEquals(energy(), Play.energy(HOST.clientLevel, POS).getEnergyStored());
        has(client, 1, 2, ModItems.TIN_DUST.get());
    }
}
