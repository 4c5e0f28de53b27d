// Stand-in for net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Every state of an owner: one per combination of its properties' values, made once. Looking a
 * combination up always gives the same state object.
 */
public class StateDefinition<O, S> {
    private final List<Property<?>> properties;
    private final ImmutableList<S> states;
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues;

    private StateDefinition(O owner, List<Property<?>> properties,
                            BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : this.properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        ImmutableList.Builder<S> all = ImmutableList.builder();
        this.byValues = new HashMap<>();
        for (Map<Property<?>, Comparable<?>> combination : combinations) {
            ImmutableMap<Property<?>, Comparable<?>> values = ImmutableMap.copyOf(combination);
            S state = factory.apply(owner, values);
            all.add(state);
            byValues.put(values, state);
        }
        this.states = all.build();
    }

    /** Every state, the first being each property's first value. */
    public ImmutableList<S> m_61056_() {
        return states;
    }

    /** The first state. */
    public S m_61090_() {
        return states.get(0);
    }

    /** Host: the state with exactly these property values, or null. */
    public S lookup(Map<Property<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> property : added) {
                if (!properties.contains(property)) {
                    properties.add(property);
                }
            }
            return this;
        }

        /** Host: makes every state through the factory. */
        public StateDefinition<O, S> create(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
