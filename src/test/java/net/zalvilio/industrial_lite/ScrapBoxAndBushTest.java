/*
 * Checks the scrap box and the rubber bush through the game's own entry points: item use in either
 * hand, a dispenser firing into a recycler or into the open, random ticks and block use. The draw
 * test builds its own RecipeManager of weighted ScrapBox_Recipe entries and a fresh ServerLevel,
 * while the other tests reset the shared Play world and read back block states and dropped item
 * entities. Drawn counts are checked against statistical windows rather than exact values.
 */
package net.zalvilio.industrial_lite;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.ScrapBox_Recipe;
import standin.Host;

/** J18 scrap box (use, dispenser, weighted draw), J19 rubber bush (growth, harvest rules). */
class ScrapBoxAndBushTest {
    private static final Host HOST = Play.HOST;
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    /** 2 boxes in each hand, the player uses one n times; what the inventory then holds, by item. */
    private static Map<Item, Integer> open(Player player, InteractionHand hand, int n) {
        Map<Item, Integer> got = new HashMap<>();
        for (int i = 0; i < n; i++) {
            // Each pass first calls m_6211_ on the player's m_150109_ and gives both hands fresh
            // pairs, so every pass is a single use; the counts still add up across passes, so n
            // main-hand uses leave n boxes in the tally.
            player.m_150109_().m_6211_();
            player.m_21008_(MAIN, new ItemStack(ModItems.SCRAP_BOX.get(), 2));
            player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.SCRAP_BOX.get(), 2));
            ModItems.SCRAP_BOX.get().m_7203_(player.f_19853_, player, hand);
            // Only f_35974_ is summed, and the expected tallies (1 box after a main-hand use, 2
            // after an off-hand one) show that the off-hand pair is not counted there.
            for (ItemStack s : player.m_150109_().f_35974_) {
                got.merge(s.m_41720_(), s.m_41613_(), Integer::sum);
            }
        }
        // Dropping the Items.f_41852_ entry leaves callers a map of real items, from which they
        // remove the box entry and inspect the rest.
        got.remove(Items.f_41852_);
        return got;
    }

    @Test
    void usingAndDispensingABoxGiveADrawnItem() {
        Play.world();
        // One main-hand use turns 2 boxes into 1 and leaves exactly one other item with count 1,
        // whatever that item is.
        var got = open(HOST.player, MAIN, 1);
        assertEquals(1, got.remove(ModItems.SCRAP_BOX.get()));
        assertEquals(List.of(1), List.copyOf(got.values()));

        // Dispenser at x=0 facing east, the block in front at x=1, a recycler beside it at x=2.
        var dispenser = new BlockPos(0, 64, 0);
        var recycler = new BlockPos(2, 64, 0);
        HOST.level.m_7731_(dispenser, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        Play.place(ModBlocks.RECYCLER.get(), recycler, Direction.NORTH);
        // dispense returns what stays in the dispenser, so 3 in and 2 back means one box was
        // opened and its draw went into the recycler's slot 0, which is read next.
        var boxes = DispenserBlock.dispense(HOST.level, dispenser, new ItemStack(ModItems.SCRAP_BOX.get(), 3));
        assertEquals(2, boxes.m_41613_());
        var input = Play.items(HOST.level, recycler, null);
        assertEquals(1, input.extractItem(0, 1, false).m_41613_());
        // Input holds scrap (never drawn): no slot takes the item, it drops in front.
        input.insertItem(0, new ItemStack(ModItems.SCRAP.get()), false);
        // The second box still opens (2 becomes 1), but its draw becomes the level's only entity,
        // whose m_20185_ of 1.0 is the block in front.
        assertEquals(1, DispenserBlock.dispense(HOST.level, dispenser, boxes).m_41613_());
        assertEquals(1, HOST.level.getEntities().size());
        assertEquals(1.0, HOST.level.getEntities().get(0).m_20185_());

        // No recipes, so nothing is drawn: the boxes stay in the dispenser and nothing drops.
        var empty = new ServerLevel(new RecipeManager());
        empty.m_7731_(dispenser, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        assertEquals(3, DispenserBlock.dispense(empty, dispenser, new ItemStack(ModItems.SCRAP_BOX.get(), 3)).m_41613_());
        assertTrue(empty.getEntities().isEmpty());
    }

    @Test
    void drawIsWeightedByChanceFromTheMainHandOnly() {
        RecipeManager recipes = new RecipeManager();
        // Each recipe gives a stack of 5 from one Ingredient.f_43901_ input, with weights 3, 1 and
        // 0; the checks use only totals, so Map.of's unspecified order does not matter.
        Map.of(ModItems.RUBBER.get(), 3f, ModItems.STICKY_RESIN.get(), 1f, ModItems.DIAMOND_DUST.get(), 0f).forEach((item, w) ->
                recipes.add(new ScrapBox_Recipe(new ResourceLocation("test", item.toString()), new ItemStack(item, 5),
                        NonNullList.m_122780_(1, Ingredient.f_43901_), w)));
        ServerPlayer player = new ServerPlayer(new ServerLevel(recipes));
        var got = open(player, MAIN, 4000);
        assertEquals(4000, got.remove(ModItems.SCRAP_BOX.get()));
        // remove returns null for an item that was never drawn, and unboxing that into int throws,
        // so both items must appear at least once.
        int rubber = got.remove(ModItems.RUBBER.get()), resin = got.remove(ModItems.STICKY_RESIN.get());
        assertEquals(4000, rubber + resin, "1 item a box, any count; weight 0 never");
        // The expected rubber count is 4000 × 3/4 = 3000, with a standard deviation of sqrt(4000 ×
        // 0.75 × 0.25) ≈ 27, so the ±150 window spans more than five deviations.
        assertTrue(rubber > 2850 && rubber < 3150, "3:1 -> " + rubber);

        // No recipes: the box is used up anyway. Off hand: nothing happens.
        assertEquals(Map.of(ModItems.SCRAP_BOX.get(), 1), open(new ServerPlayer(new ServerLevel(new RecipeManager())), MAIN, 1));
        assertEquals(Map.of(ModItems.SCRAP_BOX.get(), 2), open(player, InteractionHand.OFF_HAND, 1));
    }

    private static BlockState bush(int age) {
        return ModBlocks.RUBBER_TREE.get().m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, age);
    }

    @Test
    void bushGrowsAndShearsHarvestItWithSomeResin() {
        Play.world();
        var pos = new BlockPos(0, 64, 0);
        HOST.level.m_7731_(pos, bush(0), 3);
        // Only the end state is checked, so the 500 ticks just need to be enough for growth to
        // reach and stay at age 3.
        for (int i = 0; i < 500; i++) {
            HOST.level.randomTick(pos);
        }
        assertEquals(bush(3), HOST.level.m_8055_(pos));

        HOST.player.m_21008_(MAIN, new ItemStack(Items.f_42574_));
        for (int i = 0; i < 400; i++) {
            // The ages alternate 2, 3, 2, 3, so each grown age is harvested 200 times, and every
            // use must reset the bush to age 1.
            HOST.level.m_7731_(pos, bush(2 + i % 2), 3);
            Play.use(pos);
            assertEquals(bush(1), HOST.level.m_8055_(pos));
        }
        var drops = new HashMap<Item, Integer>();
        // Each entity counts as 1 whatever its stack size, so this tallies drops, not items.
        HOST.level.getEntities().forEach(e -> drops.merge(((ItemEntity) e).m_32055_().m_41720_(), 1, Integer::sum));
        assertEquals(400, drops.remove(ModBlocks.RUBBER_TREE.get().m_5456_()));
        int resin = drops.remove(ModItems.STICKY_RESIN.get());
        // The expected resin count is 100, with a standard deviation of sqrt(400 × 0.25 × 0.75) ≈
        // 8.7, so 60..140 allows about 4.6 deviations.
        assertTrue(resin > 60 && resin < 140, "25% of 400 -> " + resin);
    }

    @Test
    void onlyShearsOnAGrownBushHarvestAndBoneMealPasses() {
        Play.world();
        var pos = new BlockPos(0, 64, 0);
        // Each case is {age, main-hand item}: age 1 with f_42574_, age 3 with f_41852_, age 3 with
        // f_42499_, and age 2 with f_42499_.
        for (Object[] c : new Object[][] {{1, Items.f_42574_}, {3, Items.f_41852_}, {3, Items.f_42499_}, {2, Items.f_42499_}}) {
            HOST.level.m_7731_(pos, bush((int) c[0]), 3);
            HOST.player.m_21008_(MAIN, new ItemStack((Item) c[1]));
            // Only the age 2 case expects PASS and the rest expect CONSUME; every case must leave
            // the state unchanged and drop nothing.
            assertEquals((int) c[0] == 2 ? InteractionResult.PASS : InteractionResult.CONSUME, Play.use(pos));
            assertEquals(bush((int) c[0]), HOST.level.m_8055_(pos));
        }
        assertTrue(HOST.level.getEntities().isEmpty());
    }
}
