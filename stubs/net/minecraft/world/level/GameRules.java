// Stand-in for Minecraft 1.20.1 (not the real game): the registered rules and one world's values of them.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<Key<?>, Type<?>> RULES = new LinkedHashMap<>();

    /** RULE_KEEPINVENTORY */
    public static final Key<BooleanValue> f_46133_ = m_46189_("keepInventory", Category.PLAYER, BooleanValue.m_46250_(false));

    private final Map<Key<?>, Value<?>> values = new LinkedHashMap<>();

    public GameRules() {
        RULES.forEach((key, type) -> values.put(key, type.factory.get()));
    }

    /** register */
    public static <T extends Value<T>> Key<T> m_46189_(String id, Category category, Type<T> type) {
        Key<T> key = new Key<>(id, category);
        if (RULES.putIfAbsent(key, type) != null) {
            throw new IllegalStateException("Duplicate game rule registration for " + id);
        }
        return key;
    }

    public static Map<Key<?>, Type<?>> registered() {
        return RULES;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        // Rules registered after this object was made get a default value on first use. The game's
        // getRule only looks up the map filled in its constructor.
        return (T) values.computeIfAbsent(key, k -> RULES.get(k).factory.get());
    }

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    /** getInt */
    public int m_46215_(Key<IntegerValue> key) {
        return getRule(key).get();
    }

    public enum Category { PLAYER, MOBS, MISC }

    /**
     * Record equality compares both id and category. The game's keys compare by id alone, so one
     * id under two categories registers twice here.
     */
    public record Key<T extends Value<T>>(String id, Category category) {
        @Override
        public String toString() {
            return id;
        }
    }

    public static final class Type<T extends Value<T>> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract void setFromString(String value);

        public abstract String serialize();
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        /** create */
        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }

        @Override
        public void setFromString(String text) {
            value = Boolean.parseBoolean(text);
        }

        @Override
        public String serialize() {
            return Boolean.toString(value);
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        /** create */
        public static Type<IntegerValue> m_46312_(int defaultValue) {
            return new Type<>(() -> new IntegerValue(defaultValue));
        }

        public int get() {
            return value;
        }

        public void set(int value) {
            this.value = value;
        }

        @Override
        public void setFromString(String text) {
            // Text that is not a number throws NumberFormatException here. The game's integer rule
            // logs a warning and stores 0.
            value = Integer.parseInt(text);
        }

        @Override
        public String serialize() {
            return Integer.toString(value);
        }
    }
}
