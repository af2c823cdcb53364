// Stand-in for Minecraft 1.20.1 (not the real game): every state of an owner (a block): one canonical instance per
// combination of property values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = Collections.unmodifiableMap(properties);
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<Property<?>, Comparable<?>> values : combinations) {
            Map<Property<?>, Comparable<?>> fixed = Collections.unmodifiableMap(values);
            states.put(fixed, factory.create(owner, fixed));
        }
    }

    /** any: the first state (every property at its first value) */
    public S m_61090_() {
        return states.values().iterator().next();
    }

    public List<S> getPossibleStates() {
        return List.copyOf(states.values());
    }

    /** The canonical state with exactly these values. */
    public S getState(Map<Property<?>, Comparable<?>> values) {
        S state = states.get(values);
        if (state == null) {
            throw new IllegalArgumentException("No state of " + owner + " with " + values);
        }
        return state;
    }

    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            // Only duplicate names are rejected here. The game's builder also rejects property
            // names that are not lowercase letters, digits and underscores, and properties with
            // fewer than two values.
            for (Property<?> property : added) {
                Property<?> known = properties.putIfAbsent(property.getName(), property);
                if (known != null) {
                    throw new IllegalArgumentException(owner + " has two properties named " + property.getName());
                }
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
