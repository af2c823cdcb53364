/*
 * Defines tag keys in the idiotsgardenmod namespace. The Blocks holder creates six block tags
 * named needs_<material>_tool through BlockTags.create, while the Items holder has only its
 * factory and declares no keys. A TagKey only names a tag, so which blocks belong to it is
 * supplied elsewhere.
 */
package net.raltetro.idiotsgardenmod.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_QUICKSILVER_TOOL = tag("needs_quicksilver_tool");
        public static final TagKey<Block> NEEDS_ABYSSITE_TOOL = tag("needs_abyssite_tool");
        public static final TagKey<Block> NEEDS_STELLITE_TOOL = tag("needs_stellite_tool");
        public static final TagKey<Block> NEEDS_CARAMEL_TOOL = tag("needs_caramel_tool");
        public static final TagKey<Block> NEEDS_MONEY_TOOL = tag("needs_money_tool");
        public static final TagKey<Block> NEEDS_MIXED_TOOL = tag("needs_mixed_tool");

        /**
         * Each name becomes idiotsgardenmod:<name>, so "needs_money_tool" maps to
         * idiotsgardenmod:needs_money_tool.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name));
        }
    }

    public static class Items {
        /**
         * Same namespace mapping as the block factory, but it produces item tag keys.
         */
        private static TagKey<Item> tag(String name){
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name));
        }
    }
}
