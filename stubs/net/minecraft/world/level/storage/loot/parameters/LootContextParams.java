// Stand-in for Minecraft 1.20.1 (not the real game): the loot parameters.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LootContextParams {
    /** BLOCK_ENTITY */
    public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>(ResourceLocation.fromNamespaceAndPath("minecraft", "block_entity"));
    /** TOOL */
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>(ResourceLocation.fromNamespaceAndPath("minecraft", "tool"));
}
