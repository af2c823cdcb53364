// Stand-in for Minecraft 1.20.1 (not the real game): the recipe book tab of a crafting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.util.StringRepresentable;

public enum CraftingBookCategory implements StringRepresentable {
    MISC("misc");

    private final String name;

    CraftingBookCategory(String name) {
        this.name = name;
    }

    /** The category of this serialized name; MISC for any other. */
    public static CraftingBookCategory byName(String name) {
        for (CraftingBookCategory category : values()) {
            if (category.name.equals(name)) {
                return category;
            }
        }
        return MISC;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
