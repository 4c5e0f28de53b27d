/*
 * Builds a connector's shape from a small centre cube and up to six stubs that reach the block
 * faces, and stores one pre-carved VoxelShape for each set of connected sides. All of these shapes
 * are static finals, made once when the class loads. getShape reads the six neighbours of a
 * position and asks IsConnectable about each one, under either the energy rules or the fluid
 * rules. It then walks a chain of branches to the stored shape whose kept stubs match the
 * connected sides. IsConnectable matches energy neighbours by block identity or by an energy
 * capability on their block entity. It matches fluid neighbours by three Blocks constants that
 * also appear directly above or below the connector, or by a fluid-handler capability. Nothing is
 * kept between calls.
 */
package net.zalvilio.industrial_lite.block.custom;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.zalvilio.industrial_lite.block.ModBlocks;

/**
 * Holds only static members, so every caller shares one set of shapes, and class initialization
 * builds every field before getShape can run.
 */
public class ModShapes {

    /**
     * Stub from the centre cube to the top face: x 5 to 11, y 12 to 16, z 5 to 11, in sixteenths
     * of a block. It is 4 units tall, while the horizontal stubs are 5 long.
     */
    public static final VoxelShape SHAPE_UP = Block.m_49796_(5f, 12f, 5f, 11f, 16f, 11f);
    /**
     * Stub to the bottom face, y 0 to 6. It is 6 units tall, deeper than the top stub, because the
     * centre cube sits at y 6 to 12 rather than at mid-height.
     */
    public static final VoxelShape SHAPE_DOWN = Block.m_49796_(5f, 0f, 5f, 11f, 6f, 11f);
    /**
     * North stub, z 0 to 5 at the centre's height y 6 to 12. North is the low-z side, matching
     * posNorth in getShape, which subtracts 1 from z.
     */
    public static final VoxelShape SHAPE_NORTH = Block.m_49796_(5f, 6f, 0f, 11f, 12f, 5f);
    /**
     * South stub, z 11 to 16, the mirror of SHAPE_NORTH about z 8.
     */
    public static final VoxelShape SHAPE_SOUTH = Block.m_49796_(5f, 6f, 11f, 11f, 12f, 16f);
    /**
     * East stub, x 11 to 16. East is the high-x side, matching posEast in getShape, which adds 1
     * to x.
     */
    public static final VoxelShape SHAPE_EAST = Block.m_49796_(11f, 6f, 5f, 16f, 12f, 11f);
    /**
     * West stub, x 0 to 5, the mirror of SHAPE_EAST about x 8.
     */
    public static final VoxelShape SHAPE_WEST = Block.m_49796_(0f, 6f, 5f, 5f, 12f, 11f);
    /**
     * The shape with all six stubs: the 16-unit block minus twelve boxes. These are four
     * full-height corner columns, four bottom edge bars (y 0 to 6) and four top edge bars (y 12 to
     * 16). Splitting x and z at 5 and 11, and y at 6 and 12, gives 27 cells. The corner columns
     * take 12 of them and the edge bars 8, which leaves seven: the centre cube x 5 to 11, y 6 to
     * 12, z 5 to 11, plus one stub per face, each equal to a SHAPE_ field. Static fields
     * initialize top to bottom, so this must stay above every shape built from it.
     */
    public static final VoxelShape COREBOX =
            /*Outline*/     Shapes.m_83113_(Shapes.m_83144_(),
            /*BoxToRemove*/         Shapes.m_83124_(Block.m_49796_(0f, 0, 0f, 5, 16, 5), new VoxelShape[]
                    {/*UP_POLE*/           Block.m_49796_(11f, 0f, 0f, 16f, 16f, 5f), Block.m_49796_(11f, 0f, 11f, 16f, 16f, 16f), Block.m_49796_(0f, 0f, 11f, 5f, 16f, 16f),
                     /*HORIZONTAL_POLE*/    Block.m_49796_(0f, 0f, 5f, 5f, 6f, 11f), Block.m_49796_(5f, 0f, 0f, 11f, 6f, 5f), Block.m_49796_(11f, 0f, 5f, 16f, 6f, 11f), Block.m_49796_(5f, 0f, 11f, 11f, 6f, 16f),
                     /*TOP_POLE*/           Block.m_49796_(5f, 12f, 11f, 11f, 16f, 16f), Block.m_49796_(0f, 12f, 5f, 5f, 16f, 11f), Block.m_49796_(5f, 12f, 0f, 11f, 16f, 5f), Block.m_49796_(11f, 12f, 5f, 16f, 16f, 11f)}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Centre cube alone, x 5 to 11, y 6 to 12, z 5 to 11, left when all six stubs are carved off
     * COREBOX. getShape uses it when no side connects.
     */
    public static final VoxelShape CORE =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_NORTH, SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Each CONNECT_ field joins COREBOX with the union of the stubs missing from its name, using
     * the op the BoxToRemove label marks as removal, so the stubs kept are exactly the named
     * sides. Here only the up stub survives, giving one column x 5 to 11, z 5 to 11 from y 6 to
     * 16.
     */
    public static final VoxelShape CONNECT_UP =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_NORTH, SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps only the down stub: a column x 5 to 11, z 5 to 11 from y 0 to 12, open to the bottom
     * face.
     */
    public static final VoxelShape CONNECT_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_NORTH, SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps only the north stub: a bar at y 6 to 12, x 5 to 11, running from z 0 to 11.
     */
    public static final VoxelShape CONNECT_NORTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps only the south stub: the CONNECT_NORTH bar mirrored, running from z 5 to 16.
     */
    public static final VoxelShape CONNECT_SOUTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_EAST, SHAPE_WEST, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps only the west stub: a bar at y 6 to 12, z 5 to 11, running from x 0 to 11.
     */
    public static final VoxelShape CONNECT_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_EAST, SHAPE_SOUTH, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps only the east stub: a bar from x 5 to 16 at y 6 to 12, z 5 to 11.
     */
    public static final VoxelShape CONNECT_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_WEST, SHAPE_SOUTH, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down and east, an L with its corner at the centre cube; the other four stubs are
     * carved.
     */
    public static final VoxelShape CONNECT_DOWN_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_NORTH, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down, east and west: a T whose crossbar runs x 0 to 16 and whose leg drops to y 0.
     */
    public static final VoxelShape CONNECT_DOWN_EAST_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_NORTH, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down and north, an L bending from the bottom face to the z 0 face.
     */
    public static final VoxelShape CONNECT_DOWN_NORTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down, north and east; the carved set is up, south and west.
     */
    public static final VoxelShape CONNECT_DOWN_NORTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_SOUTH, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down, north and south: a bar from z 0 to 16 with a leg down to y 0.
     */
    public static final VoxelShape CONNECT_DOWN_NORTH_SOUTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_EAST, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down, north and west; up, south and east are carved.
     */
    public static final VoxelShape CONNECT_DOWN_NORTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_SOUTH, SHAPE_EAST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down and south, the mirror of CONNECT_DOWN_NORTH about z 8.
     */
    public static final VoxelShape CONNECT_DOWN_SOUTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_EAST, SHAPE_WEST, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down, south and east; up, west and north are carved.
     */
    public static final VoxelShape CONNECT_DOWN_SOUTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_WEST, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down, south and west; up, east and north are carved.
     */
    public static final VoxelShape CONNECT_DOWN_SOUTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_EAST, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps down and west, an L from the bottom face to the x 0 face.
     */
    public static final VoxelShape CONNECT_DOWN_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_EAST, SHAPE_NORTH, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps east and west: one straight bar from x 0 to 16 at y 6 to 12, z 5 to 11.
     */
    public static final VoxelShape CONNECT_EAST_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_NORTH, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north and east, a flat L at y 6 to 12 joining the z 0 and x 16 faces.
     */
    public static final VoxelShape CONNECT_NORTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_SOUTH, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down, north and east. With only south and west to carve, the removal set is built
     * with the two-shape Shapes.m_83110_ call instead of the array form used by the three-or-more
     * cases.
     */
    public static final VoxelShape CONNECT_NORTH_EAST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_SOUTH, SHAPE_WEST),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, east and west: a bar from x 0 to 16 with a branch to z 0, all at y 6 to 12.
     */
    public static final VoxelShape CONNECT_NORTH_EAST_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north and south: one straight bar from z 0 to 16 at y 6 to 12, x 5 to 11.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_EAST, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, south and east: a bar from z 0 to 16 with a branch to x 16.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, south, east and down; only up and west are carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_UP, SHAPE_WEST),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, south, east and up; only down and west are carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST_UP =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_DOWN, SHAPE_WEST),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps five stubs. The removal set is the west stub alone, passed with an empty array so the
     * union has one member.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_WEST, new VoxelShape[]{}),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps the four side stubs, a flat cross spanning x 0 to 16 and z 0 to 16 at y 6 to 12; up
     * and down are carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_UP, SHAPE_DOWN),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps every stub but up, so it reaches y 0 and stops at y 12.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST_WEST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{}),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps every stub but down, so it spans y 6 to 16.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_EAST_WEST_UP =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{}),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down, north and south, a plus sign in the slab x 5 to 11; east and west are
     * carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_EAST, SHAPE_WEST),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, south and west; up, down and east are carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_EAST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, south, west and down; up and east are carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_WEST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_UP, SHAPE_EAST),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, south, west and up; down and east are carved.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_WEST_UP =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_DOWN, SHAPE_EAST),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps every stub but east, whose stub alone forms the removal set.
     */
    public static final VoxelShape CONNECT_NORTH_SOUTH_WEST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_EAST, new VoxelShape[]{}),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down and north: a full-height column x 5 to 11, z 5 to 11 with a branch to z 0.
     */
    public static final VoxelShape CONNECT_NORTH_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_EAST, new VoxelShape[]{SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north and west, a flat L joining the z 0 and x 0 faces.
     */
    public static final VoxelShape CONNECT_NORTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_SOUTH, SHAPE_EAST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, west, east and down; up and south are carved.
     */
    public static final VoxelShape CONNECT_NORTH_WEST_EAST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_UP, SHAPE_SOUTH),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps north, west, east and up; down and south are carved.
     */
    public static final VoxelShape CONNECT_NORTH_WEST_EAST_UP =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_DOWN, SHAPE_SOUTH),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps every stub but south.
     */
    public static final VoxelShape CONNECT_NORTH_WEST_EAST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_SOUTH, new VoxelShape[]{}),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down, north and west; east and south are carved.
     */
    public static final VoxelShape CONNECT_NORTH_WEST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_EAST, SHAPE_SOUTH),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps south and east, a flat L joining the z 16 and x 16 faces.
     */
    public static final VoxelShape CONNECT_SOUTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_NORTH, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down, south and east; north and west are carved.
     */
    public static final VoxelShape CONNECT_SOUTH_EAST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_NORTH, SHAPE_WEST),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps south, east and west: a bar from x 0 to 16 with a branch to z 16.
     */
    public static final VoxelShape CONNECT_SOUTH_EAST_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps every stub but north.
     */
    public static final VoxelShape CONNECT_SOUTH_EAST_WEST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_NORTH, new VoxelShape[]{}),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down and south: a full-height column with a branch to z 16.
     */
    public static final VoxelShape CONNECT_SOUTH_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_EAST, new VoxelShape[]{SHAPE_WEST, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps south and west, a flat L joining the z 16 and x 0 faces.
     */
    public static final VoxelShape CONNECT_SOUTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_UP, new VoxelShape[]{SHAPE_DOWN, SHAPE_NORTH, SHAPE_EAST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps south, west, east and down; north and up are carved.
     */
    public static final VoxelShape CONNECT_SOUTH_WEST_EAST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_NORTH, SHAPE_UP),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps south, west, east and up; north and down are carved.
     */
    public static final VoxelShape CONNECT_SOUTH_WEST_EAST_UP =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_NORTH, SHAPE_DOWN),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down, south and west; north and east are carved.
     */
    public static final VoxelShape CONNECT_SOUTH_WEST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_NORTH, SHAPE_EAST),
            /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up and down: one column x 5 to 11, z 5 to 11 from y 0 to 16.
     */
    public static final VoxelShape CONNECT_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_NORTH, new VoxelShape[]{SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up and east, an L from the top face to the x 16 face.
     */
    public static final VoxelShape CONNECT_UP_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_NORTH, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, east and down: a full-height column with a branch to x 16.
     */
    public static final VoxelShape CONNECT_UP_EAST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_NORTH, new VoxelShape[]{SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, east and west: a T whose bar runs x 0 to 16 and whose stem rises to y 16.
     */
    public static final VoxelShape CONNECT_UP_EAST_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_NORTH, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up and north, an L from the top face to the z 0 face.
     */
    public static final VoxelShape CONNECT_UP_NORTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_EAST, SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, north and east; down, west and south are carved.
     */
    public static final VoxelShape CONNECT_UP_NORTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_WEST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, north and south; down, west and east are carved.
     */
    public static final VoxelShape CONNECT_UP_NORTH_SOUTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_WEST, SHAPE_EAST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, north and west; down, east and south are carved.
     */
    public static final VoxelShape CONNECT_UP_NORTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_EAST, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up and south, the mirror of CONNECT_UP_NORTH about z 8.
     */
    public static final VoxelShape CONNECT_UP_SOUTH =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_EAST, SHAPE_WEST, SHAPE_NORTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, south and east; down, north and west are carved.
     */
    public static final VoxelShape CONNECT_UP_SOUTH_EAST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_NORTH, SHAPE_WEST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, south and west; down, north and east are carved.
     */
    public static final VoxelShape CONNECT_UP_SOUTH_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_NORTH, SHAPE_EAST}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up and west, an L from the top face to the x 0 face.
     */
    public static final VoxelShape CONNECT_UP_WEST =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_DOWN, new VoxelShape[]{SHAPE_EAST, SHAPE_NORTH, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, west and down: a full-height column with a branch to x 0.
     */
    public static final VoxelShape CONNECT_UP_WEST_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83124_(SHAPE_EAST, new VoxelShape[]{SHAPE_NORTH, SHAPE_SOUTH}),
                    /*BooleanOp*/     BooleanOp.f_82685_);
    /**
     * Keeps up, down, west and east, a plus sign in the slab z 5 to 11; north and south are
     * carved.
     */
    public static final VoxelShape CONNECT_WEST_EAST_UP_DOWN =
            /*Outline*/     Shapes.m_83113_(COREBOX,
            /*BoxToRemove*/         Shapes.m_83110_(SHAPE_NORTH, SHAPE_SOUTH),
                    /*BooleanOp*/     BooleanOp.f_82685_);

    /**
     * Picks the shape for pPos from which of its six neighbours pass IsConnectable. isEnergy
     * chooses the energy rule set (cables) or the fluid rule set, both over one table of shapes.
     * The branches cover 63 of the 64 combinations (1 + 6 + 15 + 20 + 15 + 6). Only the
     * case where all six sides connect has no branch of its own.
     */
    public static VoxelShape getShape(boolean isEnergy, BlockGetter pLevel, BlockPos pPos) {
        // Starts as COREBOX, with all six stubs, which is what gets returned when no branch below
        // matches.
        VoxelShape FINAL = COREBOX;
        // Each neighbour differs from pPos by one on one axis: y for above and below, z for north
        // (minus) and south (plus), x for east (plus) and west (minus). For pPos (10, 64, -3),
        // posNorth is (10, 64, -4) and posEast is (11, 64, -3).
        BlockPos posAbove = new BlockPos(pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_());
        BlockPos posBelow = new BlockPos(pPos.m_123341_(), pPos.m_123342_() - 1, pPos.m_123343_());
        BlockPos posNorth = new BlockPos(pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_() - 1);
        BlockPos posSouth = new BlockPos(pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_() + 1);
        BlockPos posEast = new BlockPos(pPos.m_123341_() + 1, pPos.m_123342_(), pPos.m_123343_());
        BlockPos posWest = new BlockPos(pPos.m_123341_() - 1, pPos.m_123342_(), pPos.m_123343_());
        // States are read once here, but in the fluid rules IsConnectable rereads the states above
        // and below pPos itself.
        BlockState BlockAbove = pLevel.m_8055_(posAbove);
        BlockState BlockBelow = pLevel.m_8055_(posBelow);
        BlockState BlockNorth = pLevel.m_8055_(posNorth);
        BlockState BlockSouth = pLevel.m_8055_(posSouth);
        BlockState BlockEast = pLevel.m_8055_(posEast);
        BlockState BlockWest = pLevel.m_8055_(posWest);
        // A neighbour may have no block entity; IsConnectable then finds no capability for it.
        BlockEntity BlockAboveEntity = pLevel.m_7702_(posAbove);
        BlockEntity BlockBelowEntity = pLevel.m_7702_(posBelow);
        BlockEntity BlockNorthEntity = pLevel.m_7702_(posNorth);
        BlockEntity BlockSouthEntity = pLevel.m_7702_(posSouth);
        BlockEntity BlockEastEntity = pLevel.m_7702_(posEast);
        BlockEntity BlockWestEntity = pLevel.m_7702_(posWest);
        // Each condition asks IsConnectable again for every side instead of reusing an earlier
        // answer, so IsConnectable must give the same value for a side throughout one call. With
        // &&, a condition stops at the first side that doesn't match, so most branches make fewer
        // than six calls. Sides are always tested in the order above, below, north, south, east,
        // west.
        if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) && // No connection
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // No side connects, so only the centre cube is left.
            FINAL = CORE;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) && // 1 connection
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Every branch fixes all six sides exactly, so no two can match the same pattern.
            // Reordering branches changes how many calls are made but not which shape a pattern
            // gets.
            FINAL = CONNECT_UP;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Only below connects, giving a column open to the bottom face.
            FINAL = CONNECT_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Only north connects.
            FINAL = CONNECT_NORTH;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Only south connects.
            FINAL = CONNECT_SOUTH;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Only east connects.
            FINAL = CONNECT_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Only west connects; this closes the six single-side cases.
            FINAL = CONNECT_WEST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) && // 2 connections
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above and below both connect with no side neighbours, giving a straight vertical run
            // through the block.
            FINAL = CONNECT_UP_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above and north connect, giving an L turning from vertical to the z 0 face.
            FINAL = CONNECT_UP_NORTH;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above and south connect.
            FINAL = CONNECT_UP_SOUTH;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above and east connect.
            FINAL = CONNECT_UP_EAST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above and west connect.
            FINAL = CONNECT_UP_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below and north connect.
            FINAL = CONNECT_DOWN_NORTH;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below and south connect.
            FINAL = CONNECT_DOWN_SOUTH;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below and east connect.
            FINAL = CONNECT_DOWN_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below and west connect.
            FINAL = CONNECT_DOWN_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // North and south connect, giving a straight run along z.
            FINAL = CONNECT_NORTH_SOUTH;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // North and east connect, giving a flat corner.
            FINAL = CONNECT_NORTH_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // North and west connect.
            FINAL = CONNECT_NORTH_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // South and east connect.
            FINAL = CONNECT_SOUTH_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // South and west connect.
            FINAL = CONNECT_SOUTH_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // East and west connect, giving a straight run along x; this closes the fifteen
            // two-side cases.
            FINAL = CONNECT_EAST_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Example: energy cables below, east and west, and nothing above, north or south.
            // Every earlier branch fails at its first mismatching side, and this one matches,
            // returning the T of CONNECT_DOWN_EAST_WEST.
            FINAL = CONNECT_DOWN_EAST_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, north and east connect.
            FINAL = CONNECT_DOWN_NORTH_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, north and south connect.
            FINAL = CONNECT_DOWN_NORTH_SOUTH;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, north and west connect.
            FINAL = CONNECT_DOWN_NORTH_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, south and east connect.
            FINAL = CONNECT_DOWN_SOUTH_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, south and west connect.
            FINAL = CONNECT_DOWN_SOUTH_WEST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Four sides connect: above, below, north and east.
            FINAL = CONNECT_NORTH_EAST_UP_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // North, east and west connect, with nothing above or below.
            FINAL = CONNECT_NORTH_EAST_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // North, south and east connect, with nothing above or below.
            FINAL = CONNECT_NORTH_SOUTH_EAST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, north, south and east connect; only up and west are left bare.
            FINAL = CONNECT_NORTH_SOUTH_EAST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, north, south and east connect.
            FINAL = CONNECT_NORTH_SOUTH_EAST_UP;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Five sides connect, all but west. There is one five-side branch per missing side,
            // six in all, spread through the chain.
            FINAL = CONNECT_NORTH_SOUTH_EAST_UP_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // All four horizontal sides connect and neither vertical one does, giving the flat
            // cross.
            FINAL = CONNECT_NORTH_SOUTH_EAST_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Every side but above connects.
            FINAL = CONNECT_NORTH_SOUTH_EAST_WEST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Every side but below connects.
            FINAL = CONNECT_NORTH_SOUTH_EAST_WEST_UP;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below, north and south connect.
            FINAL = CONNECT_NORTH_SOUTH_UP_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // North, south and west connect, with nothing above or below.
            FINAL = CONNECT_NORTH_SOUTH_WEST;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, north, south and west connect.
            FINAL = CONNECT_NORTH_SOUTH_WEST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, north, south and west connect.
            FINAL = CONNECT_NORTH_SOUTH_WEST_UP;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Every side but east connects.
            FINAL = CONNECT_NORTH_SOUTH_WEST_UP_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below and north connect.
            FINAL = CONNECT_NORTH_UP_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, north, west and east connect.
            FINAL = CONNECT_NORTH_WEST_EAST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, north, west and east connect.
            FINAL = CONNECT_NORTH_WEST_EAST_UP;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Every side but south connects.
            FINAL = CONNECT_NORTH_WEST_EAST_UP_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below, north and west connect.
            FINAL = CONNECT_NORTH_WEST_UP_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below, south and east connect.
            FINAL = CONNECT_SOUTH_EAST_UP_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // South, east and west connect, with nothing above or below.
            FINAL = CONNECT_SOUTH_EAST_WEST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Every side but north connects.
            FINAL = CONNECT_SOUTH_EAST_WEST_UP_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below and south connect.
            FINAL = CONNECT_SOUTH_UP_DOWN;
        } else if ((!IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Below, south, west and east connect.
            FINAL = CONNECT_SOUTH_WEST_EAST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, south, west and east connect.
            FINAL = CONNECT_SOUTH_WEST_EAST_UP;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below, south and west connect.
            FINAL = CONNECT_SOUTH_WEST_UP_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below and east connect.
            FINAL = CONNECT_UP_EAST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, east and west connect.
            FINAL = CONNECT_UP_EAST_WEST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, north and east connect.
            FINAL = CONNECT_UP_NORTH_EAST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, north and south connect.
            FINAL = CONNECT_UP_NORTH_SOUTH;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, north and west connect.
            FINAL = CONNECT_UP_NORTH_WEST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, south and east connect.
            FINAL = CONNECT_UP_SOUTH_EAST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, south and west connect.
            FINAL = CONNECT_UP_SOUTH_WEST;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below and west connect.
            FINAL = CONNECT_UP_WEST_DOWN;
        } else if ((IsConnectable(BlockAbove.m_60734_(), BlockAboveEntity, pPos, pLevel, isEnergy)) && // 4 connections
                (IsConnectable(BlockBelow.m_60734_(), BlockBelowEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockNorth.m_60734_(), BlockNorthEntity, pPos, pLevel, isEnergy)) &&
                (!IsConnectable(BlockSouth.m_60734_(), BlockSouthEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockEast.m_60734_(), BlockEastEntity, pPos, pLevel, isEnergy)) &&
                (IsConnectable(BlockWest.m_60734_(), BlockWestEntity, pPos, pLevel, isEnergy))) {
            // Above, below, east and west connect, giving the plus sign in the slab z 5 to 11.
            FINAL = CONNECT_WEST_EAST_UP_DOWN;
        }
        // The result is always one of the static shapes, never a new one, so every caller receives
        // the same shared instance for the same pattern.
        return FINAL;
    }

    /**
     * Decides whether the neighbour described by pBlock and pEntity joins the cable (isEnergy) or
     * takes fluids (!isEnergy). pPos and pLevel are the values getShape passes in, and pLevel is
     * only read. The result depends only on these arguments and the world, not on any state kept in
     * this class.
     */
    public static boolean IsConnectable(Block pBlock, BlockEntity pEntity, BlockPos pPos, BlockGetter pLevel, boolean isEnergy) {
        // Starts false, so any block not matched below gives false, including air with no block
        // entity.
        boolean canConnect = false;
        // isEnergy picks one of two independent rule sets, and neither set looks at the other's
        // capability.
        if (isEnergy) {
            // The eight listed blocks connect by identity alone, whatever their block entity
            // holds, and they are checked before any capability lookup.
            if (pBlock == ModBlocks.COPPER_CABLE.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.GOLD_CABLE.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.COMPRESSOR.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.CRUSHER.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.EXTRACTOR.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.GENERATOR.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.RECYCLER.get()) {
                canConnect = true;
            } else if (pBlock == ModBlocks.SAWMILL.get()) {
                canConnect = true;
            } else {
                // An AtomicBoolean serves as a mutable holder because the lambda given to
                // ifPresent may only capture effectively final locals, so a plain boolean local
                // could not be set from inside it.
                AtomicBoolean canConnectForge = new AtomicBoolean(false);
                // A neighbour without a block entity has nothing to ask, so it stays unconnected.
                if (pEntity != null) {
                    // The capability is requested with a null side, so no face of the neighbour is
                    // named. ifPresent runs the setter only when the capability exists, and the
                    // storage itself is never read.
                    pEntity.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(energyStorage -> canConnectForge.set(true));
                }
                // Copies the holder into the result; the neighbour's capacity or stored energy
                // plays no part.
                if (canConnectForge.get()) {
                    canConnect = true;
                }
            }
        } else {
            // This is the fluid rule set.
            if (pBlock == Blocks.f_50256_) {
                // This branch and the next two connect only when that same block sits directly
                // above or below pPos.
                BlockPos posAbove = new BlockPos(pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_());
                // pPos is the connector's own position, not the neighbour's, so these are the
                // blocks on and under the connector. When the neighbour being tested is itself the
                // one above or below, one half of the test compares it with itself and passes. A
                // horizontal neighbour of this kind connects only when another one sits straight
                // above or below the connector. For example, with one above the connector, a
                // second one to its east connects, but on its own the east one does not.
                BlockPos posBelow = new BlockPos(pPos.m_123341_(), pPos.m_123342_() - 1, pPos.m_123343_());
                BlockState BlockAbove = pLevel.m_8055_(posAbove);
                BlockState BlockBelow = pLevel.m_8055_(posBelow);
                // Blocks are compared by identity, so every state of the same block counts as a
                // match.
                if (BlockAbove.m_60734_() == pBlock || BlockBelow.m_60734_() == pBlock) {
                    canConnect = true;
                }
            } else if (pBlock == Blocks.f_152476_) {
                // Same stacking test as the branch above, applied to Blocks.f_152476_; a neighbour
                // of this block matches only its own kind above or below, not the other two.
                BlockPos posAbove = new BlockPos(pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_());
                BlockPos posBelow = new BlockPos(pPos.m_123341_(), pPos.m_123342_() - 1, pPos.m_123343_());
                BlockState BlockAbove = pLevel.m_8055_(posAbove);
                BlockState BlockBelow = pLevel.m_8055_(posBelow);
                if (BlockAbove.m_60734_() == pBlock || BlockBelow.m_60734_() == pBlock) {
                    canConnect = true;
                }
            } else if (pBlock == Blocks.f_152477_) {
                // Same stacking test again, for Blocks.f_152477_.
                BlockPos posAbove = new BlockPos(pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_());
                BlockPos posBelow = new BlockPos(pPos.m_123341_(), pPos.m_123342_() - 1, pPos.m_123343_());
                BlockState BlockAbove = pLevel.m_8055_(posAbove);
                BlockState BlockBelow = pLevel.m_8055_(posBelow);
                if (BlockAbove.m_60734_() == pBlock || BlockBelow.m_60734_() == pBlock) {
                    canConnect = true;
                }
            } else {
                // Any other block connects for fluids only through its block entity.
                AtomicBoolean canConnectForge = new AtomicBoolean(false);
                if (pEntity != null) {
                    // Same null-side probe as the energy rule, here for
                    // ForgeCapabilities.FLUID_HANDLER; the handler's tanks and contents are not
                    // inspected.
                    pEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, null).ifPresent(fluidHandler -> canConnectForge.set(true));
                }
                if (canConnectForge.get()) {
                    canConnect = true;
                }
            }
        }

        // True only when one of the matching rules above set canConnect; every other path leaves
        // the starting false.
        return canConnect;
    }
}
