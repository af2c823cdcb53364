// Stand-in for Minecraft 1.20.1 (not the real game): a crafting recipe written in code (special recipe).
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    /** matches: the mod's special recipes implement it by its Mojang name. */
    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }

    public abstract boolean matches(CraftingContainer container, Level level);

    /** assemble: the mod's special recipes implement it by its Mojang name. */
    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return assemble(container, registryAccess);
    }

    public abstract ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess);

    /** getId */
    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    /** getResultItem: a special recipe has no fixed result. */
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return ItemStack.f_41583_;
    }
}
