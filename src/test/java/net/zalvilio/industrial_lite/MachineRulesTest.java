/*
 * Checks the rules every processing machine shares by driving each one through MachinesTest's
 * helpers: machine builds a fresh level at POS, Play.tick advances it, and energy and has read the
 * result. The rules cover how chips set energy a tick and ticks a craft, what the machines refuse
 * or leave untouched, which hopper sides reach which slots, and the crusher's chances. The saw
 * mill and extractor rules are also checked directly on their recipe helpers. Each machine call
 * builds a new world, so energy() and the returned handler always refer to the last machine
 * placed.
 */
package net.zalvilio.industrial_lite;

import static net.zalvilio.industrial_lite.MachinesTest.ADVANCED;
import static net.zalvilio.industrial_lite.MachinesTest.CHIP;
import static net.zalvilio.industrial_lite.MachinesTest.HOST;
import static net.zalvilio.industrial_lite.MachinesTest.POS;
import static net.zalvilio.industrial_lite.MachinesTest.energy;
import static net.zalvilio.industrial_lite.MachinesTest.has;
import static net.zalvilio.industrial_lite.MachinesTest.machine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.ExtractorRecipe_Helper;
import net.zalvilio.industrial_lite.recipe.SawMillRecipe_Helper;

/** The rules the processing machines rest on: chips, recipes, refusals, sides, chances, planks and dyes. */
class MachineRulesTest {
    /** Each machine with an input it works on (4 of them) and what that input gives. */
    static final Object[][] MACHINES = {
            {ModBlocks.COMPRESSOR.get(), ModItems.ECHO_DUST.get(), ModItems.ECHO_PLATE.get()},
            {ModBlocks.CRUSHER.get(), ModItems.RAW_TIN.get(), ModItems.TIN_DUST.get()},
            {ModBlocks.EXTRACTOR.get(), Items.POPPY, Items.RED_DYE},
            {ModBlocks.FURNACE.get(), Items.RAW_IRON, Items.IRON_INGOT},
            {ModBlocks.SAWMILL.get(), Items.OAK_LOG, Items.OAK_PLANKS},
            {ModBlocks.RECYCLER.get(), Items.COBBLESTONE, ModItems.SCRAP.get()}};

    /**
     * Worked row: with CHIP and ADVANCED the rate is 2 × (5 + 6) = 22 FE a tick, and a craft takes
     * 64 / (2 + 3) = 12.8, kept as 12 ticks, so 16000 − 12 × 22 = 15736 FE remain; three chips
     * likewise give 64 / 6 = 10 ticks.
     */
    @Test
    void chipsSetTheEnergyATickAndTheTicksACraft() {
        // chips, FE a tick (2 x 5 a chip, 6 an advanced one), ticks a craft (64 / 2 a chip, 3 an advanced one)
        Object[][] cases = {{new Item[0], 2, 64}, {new Item[]{CHIP}, 10, 32}, {new Item[]{CHIP, ADVANCED}, 22, 12},
                {new Item[]{CHIP, CHIP, CHIP}, 30, 10}, {new Item[]{ADVANCED, ADVANCED, ADVANCED}, 36, 7}};
        for (Object[] m : MACHINES) {
            for (Object[] c : cases) {
                IItemHandler h = machine((Block) m[0], 16000, new ItemStack((Item) m[1], 4), (Item[]) c[0]);
                int ticks = 0;
                // The loop stops on the tick the first craft takes input out of slot 0, whether it
                // takes one item or all four, so ticks is the length of one craft.
                while (h.getStackInSlot(0).m_41613_() == 4) {
                    Play.tick(1);
                    ticks++;
                }
                String what = m[0] + " with " + ((Item[]) c[0]).length + " chips";
                assertEquals(c[2], ticks, what);
                // Energy spent must be exactly ticks times the rate, so every counted tick drew
                // the full rate and none drew more.
                assertEquals(16000 - ticks * (int) c[1], energy(), what);
            }
        }
    }

    @Test
    void machinesRefuseChipsAsInputAndDoNothingWithoutRecipeEnergyOrRoom() {
        for (Object[] m : MACHINES) {
            Block block = (Block) m[0];
            IItemHandler h = machine(block, 16000, new ItemStack(CHIP));
            has(h, 0, 0, null); // the hopper could not put the chip in
            // The whole inventory refuses an advanced chip in slot 0 as well: the single item
            // comes back as the remainder.
            assertEquals(1, h.insertItem(0, new ItemStack(ADVANCED), false).m_41613_());
            if (block != ModBlocks.RECYCLER.get()) { // the recycler takes any item
                // Only the recycler has a recipe for sticks here, so 70 ticks, more than the
                // slowest craft of 64, must leave all 16000 FE.
                machine(block, 16000, new ItemStack(Items.STICK, 4));
                Play.tick(70);
                assertEquals(16000, energy(), block + " worked on sticks");
            }
            // 2 FE is one tick at the no-chip rate, yet the craft does not start, so all four
            // inputs are still there after 70 ticks.
            h = machine(block, 2, new ItemStack((Item) m[1], 4)); // exactly one tick's use is not enough
            Play.tick(70);
            has(h, 0, 4, (Item) m[1]);
            h = machine(block, 16000, new ItemStack((Item) m[1], 4));
            ((IItemHandlerModifiable) h).setStackInSlot(1, new ItemStack((Item) m[2], 64));
            Play.tick(70);
            assertEquals(16000, energy(), block + " worked with a full output");
        }
        // 62 + 4 = 66 and 63 + 2 = 65 both pass the stack limit of 64; the cactus gives green dye,
        // as the extractor test shows, which cannot join the red dye already there.
        Object[][] nearlyFull = {{ModBlocks.SAWMILL.get(), Items.OAK_LOG, new ItemStack(Items.OAK_PLANKS, 62)}, // 4 planks
                {ModBlocks.EXTRACTOR.get(), Items.POPPY, new ItemStack(Items.RED_DYE, 63)}, // 2 dyes
                {ModBlocks.EXTRACTOR.get(), Items.CACTUS, new ItemStack(Items.RED_DYE)}};
        for (Object[] c : nearlyFull) {
            IItemHandler h = machine((Block) c[0], 16000, new ItemStack((Item) c[1]));
            ((IItemHandlerModifiable) h).setStackInSlot(1, (ItemStack) c[2]);
            Play.tick(70);
            assertEquals(16000, energy(), c[1] + " with " + c[2] + " in the output, which cannot take its result");
        }
        IItemHandler h = machine(ModBlocks.COMPRESSOR.get(), 16000, new ItemStack(ModItems.ECHO_DUST.get(), 3));
        Play.tick(70);
        assertEquals(16000, energy(), "3 echo dust are less than the recipe's 4");
        h = machine(ModBlocks.SAWMILL.get(), 16000, new ItemStack(Items.SPRUCE_LOG));
        ((IItemHandlerModifiable) h).setStackInSlot(1, new ItemStack(Items.OAK_PLANKS));
        Play.tick(70);
        assertEquals(16000, energy(), "spruce planks cannot join oak planks");
    }

    @Test
    void hoppersReachTheSlotsTheirSideAllows() {
        for (Object[] m : MACHINES) {
            // The machine gets 0 FE so nothing is crafted while the sides are probed, and every
            // probe is simulated, so the contents stay as set for all six directions.
            IItemHandler h = machine((Block) m[0], 0, new ItemStack((Item) m[1], 2));
            ((IItemHandlerModifiable) h).setStackInSlot(1, new ItemStack((Item) m[2]));
            for (Direction side : Direction.values()) {
                IItemHandler hopper = Play.items(HOST.level, POS, side);
                String what = m[0] + " from " + side;
                // the block faces south: only its west side gives out the input
                assertEquals(side == Direction.WEST ? 1 : 0, hopper.extractItem(0, 1, true).m_41613_(), what);
                assertEquals(1, hopper.extractItem(1, 1, true).m_41613_(), what);
                // insertItem returns what it could not take: a remainder of 1 only from below
                // means the bottom refuses input and every other side accepts it.
                assertEquals(side == Direction.DOWN ? 1 : 0, hopper.insertItem(0, new ItemStack((Item) m[1]), true).m_41613_(), what);
                // The output and chip slots take nothing from any side, which is why machine puts
                // chips in through the whole inventory.
                assertEquals(1, hopper.insertItem(1, new ItemStack((Item) m[2]), true).m_41613_(), what);
                assertEquals(1, hopper.insertItem(2, new ItemStack(CHIP), true).m_41613_(), what);
            }
        }
        // The furnace is placed in three more facings; each time exactly one side,
        // facing.m_122427_(), gives out the input.
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.EAST, Direction.WEST}) {
            machine(ModBlocks.FURNACE.get(), facing.m_122424_(), 0, new ItemStack(Items.RAW_IRON));
            for (Direction side : Direction.values()) {
                int out = Play.items(HOST.level, POS, side).extractItem(0, 1, true).m_41613_();
                assertEquals(side == facing.m_122427_() ? 1 : 0, out, "facing " + facing + " from " + side);
            }
        }
    }

    @Test
    void crusherChanceOutputsRollForEachItemAndAlwaysUseIt() {
        // Three advanced chips make a craft 64 / 9 = 7 ticks, so 140 ticks are 20 crafts for the
        // 20 raw diamonds: slot 0 must end empty, while the dust count shows each item rolled on
        // its own, with some kept and some lost.
        IItemHandler h = machine(ModBlocks.CRUSHER.get(), 16000, new ItemStack(ModItems.RAW_DIAMOND.get(), 20),
                ADVANCED, ADVANCED, ADVANCED);
        Play.tick(140);
        has(h, 0, 0, null);
        int dust = h.getStackInSlot(1).m_41613_();
        assertTrue(dust > 0 && dust < 20, dust + " diamond dust from 20 at 50 %");
    }

    @Test
    void sawMillGivesThePlanksOfTheWoodByItsShape() {
        // Logs and stems give 4 planks, wood and hyphae 5, and shaped items fewer, always the
        // planks of their own wood; count and item are compared as one string so a mismatch shows
        // both.
        Object[][] cases = {{Items.OAK_LOG, 4, Items.OAK_PLANKS}, {Items.STRIPPED_OAK_LOG, 4, Items.OAK_PLANKS},
                {Items.OAK_WOOD, 5, Items.OAK_PLANKS}, {Items.STRIPPED_SPRUCE_WOOD, 5, Items.SPRUCE_PLANKS},
                {Items.SPRUCE_LOG, 4, Items.SPRUCE_PLANKS}, {Items.CRIMSON_STEM, 4, Items.CRIMSON_PLANKS},
                {Items.STRIPPED_CRIMSON_STEM, 4, Items.CRIMSON_PLANKS}, {Items.CRIMSON_HYPHAE, 5, Items.CRIMSON_PLANKS},
                {Items.OAK_FENCE, 1, Items.OAK_PLANKS}, {Items.OAK_FENCE_GATE, 2, Items.OAK_PLANKS},
                {Items.OAK_SLAB, 1, Items.OAK_PLANKS}, {Items.OAK_STAIRS, 1, Items.OAK_PLANKS},
                {Items.OAK_BUTTON, 1, Items.OAK_PLANKS}, {Items.OAK_SIGN, 2, Items.OAK_PLANKS},
                {Items.OAK_PRESSURE_PLATE, 2, Items.OAK_PLANKS}, {Items.OAK_DOOR, 2, Items.OAK_PLANKS},
                {Items.OAK_TRAPDOOR, 3, Items.OAK_PLANKS}};
        for (Object[] c : cases) {
            ItemStack out = SawMillRecipe_Helper.GetOutPutItemStack(new ItemStack((Item) c[0]));
            assertEquals(c[1] + " " + c[2], out.m_41613_() + " " + out.m_41720_(), c[0].toString());
        }
        // Items with no planks result, the planks themselves included, give null rather than a
        // stack.
        for (Item none : new Item[]{Items.OAK_BOAT, Items.OAK_PLANKS, Items.COBBLESTONE, Items.STICK}) {
            assertNull(SawMillRecipe_Helper.GetOutPutItemStack(new ItemStack(none)), none.toString());
        }
    }

    @Test
    void extractorDoublesDyesOfOneItemRecipesAndNeverExtractsADye() {
        // IsRecipeInput gives a dye recipe's result at 2 items, null for a log whose recipes make
        // no dye, and null for a dye so dyes never go round again. isNormalRecipe covers the other
        // recipes, giving 3 rubber for sticky resin and null for a poppy. GetDyeIngredients looks
        // from a dye back to what makes it, and a placed extractor fed red dye must spend no
        // energy.
        assertEquals("2 " + Items.RED_DYE, str(ExtractorRecipe_Helper.IsRecipeInput(new ItemStack(Items.POPPY), HOST.level)));
        assertEquals("2 " + Items.GREEN_DYE, str(ExtractorRecipe_Helper.IsRecipeInput(new ItemStack(Items.CACTUS), HOST.level)));
        assertNull(ExtractorRecipe_Helper.IsRecipeInput(new ItemStack(Items.OAK_LOG), HOST.level)); // planks, charcoal: no dyes
        assertNull(ExtractorRecipe_Helper.IsRecipeInput(new ItemStack(Items.RED_DYE), HOST.level));
        assertTrue(ExtractorRecipe_Helper.isDye(new ItemStack(Items.RED_DYE)));
        assertEquals("3 " + ModItems.RUBBER.get(), str(ExtractorRecipe_Helper.isNormalRecipe(new ItemStack(ModItems.STICKY_RESIN.get()), HOST.level)));
        assertNull(ExtractorRecipe_Helper.isNormalRecipe(new ItemStack(Items.POPPY), HOST.level));
        assertTrue(ExtractorRecipe_Helper.GetDyeIngredients(new ItemStack(Items.RED_DYE)).get(0).test(new ItemStack(Items.POPPY)));
        machine(ModBlocks.EXTRACTOR.get(), 16000, new ItemStack(Items.RED_DYE, 4));
        Play.tick(70);
        assertEquals(16000, energy());
    }

    /**
     * Formats a stack as "count item", the same form as the expected strings built from Items.
     */
    private static String str(ItemStack stack) {
        return stack.m_41613_() + " " + stack.m_41720_();
    }
}
