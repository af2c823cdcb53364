// Stand-in for Minecraft 1.20.1 (not the real game): which blocks, fluids and biomes are in which tags: the vanilla
// members (among the stand-in's vanilla blocks and biomes) of the vanilla tags the mod names, plus members added from
// data tags.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class TagMembership {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    static {
        // Vanilla tags hold every wood type, ore variant and biome that belongs to them, but each
        // tag here lists only oak blocks and a single biome, so a check such as birch_log in logs
        // gives false here, where vanilla gives true.
        blocks("logs", "oak_log", "stripped_oak_log", "oak_wood", "stripped_oak_wood");
        blocks("leaves", "oak_leaves");
        blocks("planks", "oak_planks");
        blocks("saplings", "oak_sapling");
        blocks("wooden_stairs", "oak_stairs");
        blocks("wooden_slabs", "oak_slab");
        blocks("wooden_fences", "oak_fence");
        blocks("fence_gates", "oak_fence_gate");
        blocks("wooden_doors", "oak_door");
        blocks("wooden_trapdoors", "oak_trapdoor");
        blocks("wooden_buttons", "oak_button");
        blocks("wooden_pressure_plates", "oak_pressure_plate");
        blocks("standing_signs", "oak_sign");
        blocks("wall_signs", "oak_wall_sign");
        blocks("ceiling_hanging_signs", "oak_hanging_sign");
        blocks("wall_hanging_signs", "oak_wall_hanging_sign");
        blocks("gold_ores", "gold_ore");
        blocks("iron_ores", "iron_ore", "deepslate_iron_ore");
        blocks("diamond_ores", "diamond_ore", "deepslate_diamond_ore");
        blocks("redstone_ores", "redstone_ore");
        blocks("lapis_ores", "lapis_ore");
        blocks("coal_ores", "coal_ore");
        blocks("emerald_ores", "emerald_ore");
        blocks("copper_ores", "copper_ore");
        blocks("base_stone_overworld", "stone");
        blocks("base_stone_nether", "netherrack");
        blocks("stone_ore_replaceables", "stone");
        blocks("dirt", "dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt", "moss_block", "mud");
        blocks("mineable/pickaxe", "stone", "cobblestone", "cobbled_deepslate", "gold_ore", "iron_ore", "deepslate_iron_ore",
                "coal_ore", "lapis_ore", "diamond_ore", "deepslate_diamond_ore", "redstone_ore", "emerald_ore", "copper_ore",
                "gold_block", "iron_block", "diamond_block", "emerald_block", "copper_block", "raw_iron_block",
                "raw_copper_block", "raw_gold_block", "obsidian", "crying_obsidian", "ancient_debris", "netherrack",
                "end_stone", "quartz_block", "dripstone_block", "spawner", "iron_door", "iron_trapdoor", "ice", "packed_ice",
                "blue_ice");
        blocks("mineable/axe", "oak_log", "stripped_oak_log", "oak_wood", "stripped_oak_wood", "oak_planks", "oak_stairs",
                "oak_slab", "oak_fence", "oak_fence_gate", "oak_door", "oak_trapdoor", "oak_button", "oak_pressure_plate",
                "oak_sign", "oak_wall_sign", "oak_hanging_sign", "oak_wall_hanging_sign", "bookshelf", "barrel", "bee_nest",
                "pumpkin", "carved_pumpkin");
        blocks("mineable/shovel", "dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt", "mud", "gravel",
                "clay", "farmland", "dirt_path", "powder_snow");
        blocks("needs_diamond_tool", "obsidian", "crying_obsidian", "ancient_debris");
        blocks("needs_iron_tool", "gold_ore", "diamond_ore", "deepslate_diamond_ore", "redstone_ore", "emerald_ore",
                "gold_block", "diamond_block", "emerald_block", "raw_gold_block");
        blocks("needs_stone_tool", "iron_ore", "deepslate_iron_ore", "lapis_ore", "copper_ore", "iron_block", "copper_block",
                "raw_iron_block", "raw_copper_block");
        add(TagKey.m_203882_(Registries.FLUID, vanilla("water")), vanilla("water"));
        add(TagKey.m_203882_(Registries.FLUID, vanilla("lava")), vanilla("lava"));
        add(TagKey.m_203882_(Registries.f_256952_, vanilla("is_overworld")), vanilla("plains"));
        add(TagKey.m_203882_(Registries.f_256952_, vanilla("is_nether")), vanilla("nether_wastes"));
        add(TagKey.m_203882_(Registries.f_256952_, vanilla("is_end")), vanilla("the_end"));
    }

    private TagMembership() {
    }

    /** Adds a member to a tag (data tags add theirs here when loaded). */
    public static void add(TagKey<?> tag, ResourceLocation member) {
        synchronized (MEMBERS) {
            MEMBERS.computeIfAbsent(tag, key -> new LinkedHashSet<>()).add(member);
        }
    }

    /** Whether the tag is known: it has members. */
    public static boolean exists(TagKey<?> tag) {
        synchronized (MEMBERS) {
            return MEMBERS.containsKey(tag);
        }
    }

    public static boolean contains(TagKey<?> tag, @Nullable ResourceLocation member) {
        synchronized (MEMBERS) {
            Set<ResourceLocation> members = MEMBERS.get(tag);
            return member != null && members != null && members.contains(member);
        }
    }

    /** The tags of one registry that hold the member. */
    @SuppressWarnings("unchecked")
    public static <T> Stream<TagKey<T>> tagsOf(ResourceKey<? extends Registry<T>> registry, @Nullable ResourceLocation member) {
        synchronized (MEMBERS) {
            return MEMBERS.entrySet().stream()
                    .filter(entry -> entry.getKey().registry().equals(registry) && entry.getValue().contains(member))
                    .map(entry -> (TagKey<T>) entry.getKey())
                    .toList()
                    .stream();
        }
    }

    private static void blocks(String tag, String... blocks) {
        TagKey<?> key = TagKey.m_203882_(Registries.f_256747_, vanilla(tag));
        for (String block : blocks) {
            add(key, vanilla(block));
        }
    }

    private static ResourceLocation vanilla(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }
}
