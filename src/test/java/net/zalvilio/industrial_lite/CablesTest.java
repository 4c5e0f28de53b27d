/*
 * Drives cable blocks in a server level through the Play helpers, checking six things: lines of
 * each metal from a generator to a compressor, a storage feeding a line, every one of the 64
 * neighbour patterns against a variant-and-facing table, flow between two cables, a cable set
 * between machines only, and a broken line. Each test takes a fresh world from Play.world, places
 * blocks, advances ticks, and then reads back block states, stored energy and handler slots, so
 * placing must come before ticking and ticking before asserting.
 */
package net.zalvilio.industrial_lite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;

/** J17: cables carry energy to machines and take the variant their neighbours call for (PLAN.md section 4). */
class CablesTest {
    /**
     * The order matches the letters "NESWUD": bit s of a pattern means SIDES[s] and the letter at
     * index s. For example, pattern 5 (bits 0 and 2) is north and south, giving "NS".
     */
    private static final Direction[] SIDES = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN};
    /** PLAN.md section 4: the sides (N E S W U D) that connect -> variant/facing. */
    private static final String TABLE = "-->N/north N->E/north E->E/east S->E/south W->E/west U->E/up D->E/down"
            + " NE->L/north ES->L/east SW->L/south NW->L/west NS->I/north EW->I/east UD->I/up"
            + " NU->LC/north EU->LC/east SU->LC/south WU->LC/west ND->LCC/north ED->LCC/east SD->LCC/south WD->LCC/west"
            + " NEW->T/north NES->T/east ESW->T/south NSW->T/west EWU->T/up EWD->T/down"
            + " NUD->TC/north EUD->TC/east SUD->TC/south WUD->TC/west NSU->TC/up NSD->TC/down"
            + " NEU->LT/north ESU->LT/east SWU->LT/south NWU->LT/west NED->LTC/north ESD->LTC/east SWD->LTC/south NWD->LTC/west"
            + " NESW->X/north NSUD->XC/north EWUD->XC/east"
            + " NEWU->TX/north NESU->TX/east ESWU->TX/south NSWU->TX/west NEWD->TXC/north NESD->TXC/east ESWD->TXC/south NSWD->TXC/west"
            + " NEUD->TXCC/north ESUD->TXCC/east SWUD->TXCC/south NWUD->TXCC/west"
            + " NEWUD->F/north NESUD->F/east ESWUD->F/south NSWUD->F/west NESWU->F/up NESWD->F/down NESWUD->S/north";
    /**
     * The cable spot for the pattern, pair and machine tests, at x = 0 in row z = 0.
     */
    private static final BlockPos AT = at(0, 0);

    /**
     * Every position sits at y = 64. The first test's rows at z = 0, 2, 4, 6 leave an empty row
     * between them, so no two lines ever touch.
     */
    private static BlockPos at(int x, int z) {
        return new BlockPos(x, 64, z);
    }

    /**
     * Index i lines up with rates[i] in the first test: tin 64, copper 128, gold 256, echo 1024.
     */
    private static Block[] metals() {
        return new Block[]{ModBlocks.TIN_CABLE.get(), ModBlocks.COPPER_CABLE.get(), ModBlocks.GOLD_CABLE.get(), ModBlocks.ECHO_CABLE.get()};
    }

    /** "tin_cable_e/EAST": the block's id and its FACING. */
    private static String shape(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // m_135815_ gives the registry path without the namespace, and the facing comes out as an
        // upper-case enum name, which is why the table test upper-cases its facing.
        return ForgeRegistries.BLOCKS.getKey(state.m_60734_()).m_135815_() + "/" + state.m_61143_(BlockStateProperties.f_61372_).name();
    }

    private static int energy(Level level, BlockPos pos) {
        return Play.energy(level, pos).getEnergyStored();
    }

    private static void generatorWithCoal(ServerLevel level, BlockPos pos) {
        Play.place(ModBlocks.GENERATOR.get(), pos, Direction.NORTH);
        // The item goes into handler slot 0, which Generator_Menu lists as the fuel slot.
        Play.items(level, pos, null).insertItem(0, new ItemStack(Items.f_42200_, 10), false);
    }

    /** Cables at x = 1..3 of row z, a compressor at x = 4; returns the compressor's position. */
    private static BlockPos line(Block cable, int z) {
        // The cables lie between x = 0, which holds a generator or storage, and the compressor at
        // x = 4. This gives the middle cable at x = 2 neighbours on both its east and west sides.
        for (int x = 1; x <= 3; x++) {
            Play.place(cable, at(x, z), Direction.NORTH);
        }
        Play.place(ModBlocks.COMPRESSOR.get(), at(4, z), Direction.NORTH);
        return at(4, z);
    }

    @Test
    void aLineOfEachMetalRunsAMachineOnAGeneratorsEnergyAtTheMetalsRate() {
        ServerLevel level = Play.world();
        Block[] cables = metals();
        int[] rates = {64, 128, 256, 1024};
        BlockPos[] machines = new BlockPos[4];
        for (int i = 0; i < 4; i++) {
            generatorWithCoal(level, at(0, 2 * i));
        }
        // These ticks run before any line exists, so nothing drains the generators while they
        // fill.
        Play.tick(500); // the generators burn coal blocks until they are full
        int[] before = new int[4];
        for (int i = 0; i < 4; i++) {
            machines[i] = line(cables[i], 2 * i);
            // Input slot 0 gets ingots to compress. The 20 ticks that follow let the flow settle
            // before the one-tick measurement.
            Play.items(level, machines[i], null).insertItem(0, new ItemStack(ModItems.CARBON_INGOT.get(), 10), false);
        }
        Play.tick(20);
        for (int i = 0; i < 4; i++) {
            before[i] = energy(level, machines[i]);
        }
        // The gain over this single tick is the metal's rate less the machine's use. For tin that
        // is 64 - 2 = 62; for echo, min(1024, 512) - 2 = 510.
        Play.tick(1);
        for (int i = 0; i < 4; i++) {
            String metal = ForgeRegistries.BLOCKS.getKey(cables[i]).m_135815_();
            // The middle cable has neighbours east and west, and the table maps "EW" to I/east.
            assertEquals(metal + "_i/EAST", shape(level, at(2, 2 * i)));
            // The metal's rate in, the 2 the compressing uses out; a machine takes at most 512 a tick.
            assertEquals(Math.min(rates[i], 512) - 2, energy(level, machines[i]) - before[i], metal);
        }
        // Two hundred more ticks are enough for each compressor to place a plate in output slot 1.
        Play.tick(200);
        for (int i = 0; i < 4; i++) {
            assertTrue(Play.items(level, machines[i], null).getStackInSlot(1).m_150930_(ModItems.CARBON_PLATE.get()));
        }
    }

    @Test
    void aStoragesOutputGoesOnThroughTheLineInsteadOfBackIntoIt() {
        ServerLevel level = Play.world();
        generatorWithCoal(level, at(-1, 0));
        // FACING west: the storage pushes out of its east face, into the first cable.
        Play.place(ModBlocks.ADVANCED_ENERGY_STORAGE.get(), AT, Direction.WEST);
        // The line starts at x = 1, just east of the storage at x = 0, while the generator at x =
        // -1 touches the storage's west face.
        BlockPos machine = line(ModBlocks.TIN_CABLE.get(), 0);
        Play.tick(100);
        // More than 1000 at the far end within 100 ticks shows the storage's output went on down
        // the line to the compressor.
        assertTrue(energy(level, machine) > 1000);
    }

    @Test
    void everyPatternOfNeighboursGivesTheTablesVariantAndFacingOnceAndKeepsTheEnergy() {
        Map<String, String> table = new HashMap<>();
        // Each entry reads "sides->variant/facing". The "-" key stands for no side at all, which
        // becomes the empty string that pattern 0 builds.
        for (String entry : TABLE.split(" ")) {
            String[] parts = entry.split("->");
            table.put(parts[0].equals("-") ? "" : parts[0], parts[1]);
        }
        // Sixty-four is 2^6, one entry for each subset of the six sides, so a missing or
        // duplicated key in TABLE fails here.
        assertEquals(64, table.size());
        for (Block plain : metals()) {
            ServerLevel level = Play.world();
            String metal = ForgeRegistries.BLOCKS.getKey(plain).m_135815_();
            Play.place(plain, AT, Direction.NORTH);
            // One tick lets the cable settle before it gets 50 energy, and that same 50 has to
            // survive all 64 patterns.
            Play.tick(1);
            Play.energy(level, AT).receiveEnergy(50, false);
            // One cable sees the 64 patterns in turn, so neighbours come and go between ticks
            // (empty generators connect and neither give nor take energy).
            for (int pattern = 0; pattern < 64; pattern++) {
                String sides = "";
                for (int s = 0; s < 6; s++) {
                    BlockPos side = AT.m_121945_(SIDES[s]);
                    if ((pattern >> s & 1) == 0) {
                        Play.breakBlock(side);
                    } else {
                        sides += "NESWUD".charAt(s);
                        // A generator kept over from the previous pattern is left in place, so
                        // only the sides that actually change come or go.
                        if (level.m_8055_(side).m_60734_() != ModBlocks.GENERATOR.get()) {
                            Play.place(ModBlocks.GENERATOR.get(), side, Direction.NORTH);
                        }
                    }
                }
                // The first tick lets the cable react to the new neighbours. Its block entity is
                // then captured, and the second tick has to leave that same object in place
                // (checked by assertSame below).
                Play.tick(1);
                BlockEntity cable = level.m_7702_(AT);
                Play.tick(1);
                String[] variant = table.get(sides).split("/");
                // "N" maps to the bare metal id; any other variant adds "_" and its lower-case
                // letters, so "LTC" becomes "tin_cable_ltc".
                String expected = metal + (variant[0].equals("N") ? "" : "_" + variant[0].toLowerCase(Locale.ROOT));
                assertEquals(expected + "/" + variant[1].toUpperCase(Locale.ROOT), shape(level, AT), sides);
                assertSame(cable, level.m_7702_(AT), sides + ": the next tick replaced the cable again");
                // After every change of variant, the stored 50 must still be there.
                assertEquals(50, energy(level, AT), sides);
            }
        }
    }

    @Test
    void cablesPassEnergyOnlyDownhillAndAtMostHalfTheDifference() {
        ServerLevel level = Play.world();
        BlockPos east = AT.m_121945_(Direction.EAST);
        Play.place(ModBlocks.COPPER_CABLE.get(), AT, Direction.NORTH);
        Play.place(ModBlocks.GOLD_CABLE.get(), east, Direction.NORTH);
        Play.tick(1);
        // From 101 against 0, the test expects 51 and 50 right after the first tick: half the
        // difference moves once. A difference of 1 then moves nothing, so the split holds for all
        // ten ticks.
        Play.energy(level, AT).receiveEnergy(101, false);
        for (int ticks = 0; ticks < 10; ticks++) {
            Play.tick(1);
            assertEquals(51, energy(level, AT));
            assertEquals(50, energy(level, east));
        }
    }

    @Test
    void aCableNeverPullsFromAMachine() {
        ServerLevel level = Play.world();
        BlockPos west = AT.m_121945_(Direction.WEST);
        BlockPos east = AT.m_121945_(Direction.EAST);
        Play.place(ModBlocks.COMPRESSOR.get(), west, Direction.NORTH);
        Play.place(ModBlocks.TIN_CABLE.get(), AT, Direction.NORTH);
        Play.place(ModBlocks.COMPRESSOR.get(), east, Direction.NORTH);
        // Only the east compressor holds energy. Twenty ticks later, the cable and the west
        // compressor are expected to hold nothing, so the cable took none of it to pass west.
        Play.energy(level, east).receiveEnergy(500, false);
        Play.tick(20);
        assertEquals(500, energy(level, east));
        assertEquals(0, energy(level, AT));
        assertEquals(0, energy(level, west));
    }

    @Test
    void breakingACableInALineCutsTheFlow() {
        ServerLevel level = Play.world();
        // The generator sits at x = 0, so the line's cables take x = 1 to 3 and the compressor
        // takes x = 4.
        generatorWithCoal(level, AT);
        BlockPos machine = line(ModBlocks.TIN_CABLE.get(), 0);
        Play.tick(40);
        assertTrue(energy(level, machine) > 0);
        // Removing the middle cable leaves two end pieces, each an E facing its remaining
        // neighbour: x = 1 faces west toward the generator, and x = 3 faces east toward the
        // compressor.
        Play.breakBlock(at(2, 0));
        Play.tick(5);
        assertEquals("tin_cable_e/WEST", shape(level, at(1, 0)));
        assertEquals("tin_cable_e/EAST", shape(level, at(3, 0)));
        // With no supply behind it, the compressor's level has to stay flat over 20 ticks, and the
        // cut-off cable at x = 3 has to sit empty.
        int held = energy(level, machine);
        Play.tick(20);
        assertEquals(held, energy(level, machine));
        assertEquals(0, energy(level, at(3, 0)));
    }
}
