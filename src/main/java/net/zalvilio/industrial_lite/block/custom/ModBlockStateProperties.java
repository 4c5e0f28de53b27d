/*
 * Declares extra properties for block states as static constants: four integer properties and six
 * boolean ones, each created once when the class loads.
 */
package net.zalvilio.industrial_lite.block.custom;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Extending BlockStateProperties lets callers reach its inherited static properties through this
 * class name as well as the ones declared here.
 */
public class ModBlockStateProperties extends BlockStateProperties {
    /**
     * Both fluid levels are built with bounds 0 and 15, which gives 16 possible values each.
     */
    public static final IntegerProperty LEVEL_LAVA = IntegerProperty.m_61631_("level_lava", 0, 15);
    public static final IntegerProperty LEVEL_WATER = IntegerProperty.m_61631_("level_water", 0, 15);
    /**
     * The energy level and MOD_PROCESS use 0 to 16, so they have 17 values, one more than the
     * fluid levels.
     */
    public static final IntegerProperty LEVEL_ENERGY = IntegerProperty.m_61631_("level_energy", 0, 16);

    public static final IntegerProperty MOD_PROCESS = IntegerProperty.m_61631_("mod_process", 0, 16);

    public static final BooleanProperty MOD_UP = BooleanProperty.m_61465_("mod_up");
    public static final BooleanProperty MOD_DOWN = BooleanProperty.m_61465_("mod_down");
    public static final BooleanProperty MOD_ON = BooleanProperty.m_61465_("mod_on");
    public static final BooleanProperty MOD_WORK = BooleanProperty.m_61465_("mod_work");
    public static final BooleanProperty HAS_ENERGY = BooleanProperty.m_61465_("has_energy");
    public static final BooleanProperty IS_CRAFTING = BooleanProperty.m_61465_("is_crafting");
}
