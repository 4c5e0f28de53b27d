// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

/** A test of the block state a feature would replace. */
public abstract class RuleTest {
    /** Host: true when the state may be replaced. */
    public abstract boolean test(BlockState state);
}
