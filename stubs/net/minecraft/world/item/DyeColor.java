// Stand-in for Minecraft 1.20.1 (not the real game): the dye colours the mod names.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE("white"),
    RED("red");

    private final String name;

    DyeColor(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
