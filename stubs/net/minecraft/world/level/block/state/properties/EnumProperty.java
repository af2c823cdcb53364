// Stand-in for Minecraft 1.20.1 (not the real game): a block state property over the constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass);
        // Unlike the game's EnumProperty, two constants with the same serialized name are not
        // rejected here.
        this.values = List.copyOf(values);
    }

    /** create */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
    }

    @Override
    public Collection<T> getPossibleValues() {
        return values;
    }

    @Override
    public String getName(T value) {
        return value.m_7912_();
    }
}
