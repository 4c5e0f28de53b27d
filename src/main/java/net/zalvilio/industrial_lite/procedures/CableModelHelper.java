package net.zalvilio.industrial_lite.procedures;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.zalvilio.industrial_lite.block.custom.ModShapes;

/**
 * The shape table behind every <Metal>_CableModelUpdater<V>Procedure. Each of the 64 patterns of
 * connected sides gives exactly one shape and FACING, so at most one updater acts on a cable per
 * pass, whatever order the Main procedures call them in.
 */
public class CableModelHelper {
    /**
     * One entry per pattern, grouped by the number of connected sides. "NE->L/north" means that
     * exactly the north and east sides connect, so the L shape is placed facing north. Sides are
     * written in the order N E S W U D (U is up, D is down); "-" is no side at all.
     */
    private static final String[] TABLE = {
            "-->N/north",
            "N->E/north E->E/east S->E/south W->E/west U->E/up D->E/down",
            "NE->L/north ES->L/east SW->L/south NW->L/west NS->I/north EW->I/east UD->I/up",
            "NU->LC/north EU->LC/east SU->LC/south WU->LC/west ND->LCC/north ED->LCC/east SD->LCC/south WD->LCC/west",
            "NEW->T/north NES->T/east ESW->T/south NSW->T/west EWU->T/up EWD->T/down",
            "NUD->TC/north EUD->TC/east SUD->TC/south WUD->TC/west NSU->TC/up NSD->TC/down",
            "NEU->LT/north ESU->LT/east SWU->LT/south NWU->LT/west NED->LTC/north ESD->LTC/east SWD->LTC/south NWD->LTC/west",
            "NESW->X/north NSUD->XC/north EWUD->XC/east",
            "NEWU->TX/north NESU->TX/east ESWU->TX/south NSWU->TX/west NEWD->TXC/north NESD->TXC/east ESWD->TXC/south NSWD->TXC/west",
            "NEUD->TXCC/north ESUD->TXCC/east SWUD->TXCC/south NWUD->TXCC/west",
            "NEWUD->F/north NESUD->F/east ESWUD->F/south NSWUD->F/west NESWU->F/up NESWD->F/down",
            "NESWUD->S/north"
    };
    private static final String SIDES = "NESWUD";
    private static final Direction[] SIDE_DIRECTIONS = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN};

    private static final Map<String, String> SHAPES = new HashMap<>();
    private static final Map<String, Direction> FACINGS = new HashMap<>();

    static {
        for (String line : TABLE) {
            for (String entry : line.split(" ")) {
                // "NE->L/north" splits into "NE", "L" and "north".
                String[] parts = entry.split("->|/");
                String sides = parts[0].equals("-") ? "" : parts[0];
                SHAPES.put(sides, parts[1]);
                FACINGS.put(sides, Direction.valueOf(parts[2].toUpperCase(Locale.ROOT)));
            }
        }
    }

    /**
     * Places block, with the table's FACING, at (x, y, z) when the table gives shape for the sides
     * that connect there (ModShapes.IsConnectable, as the outline uses); otherwise only turns the
     * cable already there to the table's FACING.
     * The old block entity's saved data, the cable's energy, is loaded into the new one.
     */
    public static void update(LevelAccessor world, double x, double y, double z, String shape, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        String sides = "";
        for (int i = 0; i < SIDE_DIRECTIONS.length; i++) {
            BlockPos sidePos = pos.m_121955_(SIDE_DIRECTIONS[i].m_122436_());
            if (ModShapes.IsConnectable(world.m_8055_(sidePos).m_60734_(), world.m_7702_(sidePos), pos, world, true)) {
                sides += SIDES.charAt(i);
            }
        }
        Direction facing = FACINGS.get(sides);
        if (!shape.equals(SHAPES.get(sides))) {
            // The Main procedures skip the updater of the shape the cable already has, so a cable
            // that keeps its shape but needs another FACING is turned here, in place: the block
            // stays, and so does its block entity. A cable of another shape is replaced by its
            // own updater in the same pass.
            BlockState state = world.m_8055_(pos);
            if (state.m_61143_(BlockStateProperties.f_61372_) != facing) {
                world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61372_, facing), 3);
            }
            return;
        }
        CompoundTag saved = world.m_7702_(pos).m_187480_();
        world.m_7731_(pos, block.m_49966_().m_61124_(BlockStateProperties.f_61372_, facing), 3);
        world.m_7702_(pos).m_142466_(saved);
    }
}
