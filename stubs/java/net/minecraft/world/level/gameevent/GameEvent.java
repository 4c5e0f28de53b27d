// Stand-in for net.minecraft.world.level.gameevent.GameEvent (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** A game event (vibrations); the stand-in level ignores them. */
public class GameEvent {
    /** A block changed (as by picking the rubber bush). */
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    /** An item was dispensed. */
    public static final GameEvent f_157810_ = new GameEvent("dispense");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }

    /** Who caused an event and the block state it left. */
    public static class Context {
        public static Context m_223719_(Entity sourceEntity, BlockState affectedState) {
            return new Context();
        }
    }
}
