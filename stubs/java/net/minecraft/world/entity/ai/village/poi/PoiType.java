// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
    /** Block state -> the point of interest it marks, filled by registerBlockStates. */
    private static final Map<BlockState, PoiType> TYPE_BY_STATE = new HashMap<>();

    /** Records every state of the type as its point of interest; a state already taken is an error. */
    public static void registerBlockStates(PoiType type) {
        for (BlockState state : type.matchingStates()) {
            PoiType old = TYPE_BY_STATE.put(state, type);
            if (old != null && old != type)
                throw new IllegalStateException(state + " is defined in more than one PoI type");
        }
    }

    /** Host: the point of interest type a block state marks. */
    public static Optional<PoiType> forState(BlockState state) {
        return Optional.ofNullable(TYPE_BY_STATE.get(state));
    }
}
