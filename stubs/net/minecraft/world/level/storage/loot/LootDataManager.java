// Stand-in for Minecraft 1.20.1 (not the real game): the loot tables of the data packs and their rolls, with only the
// entry, condition and function types that the shipped block tables use.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class LootDataManager {
    private static final Map<ResourceLocation, JsonObject> TABLES = new HashMap<>();

    private LootDataManager() {
    }

    /** Loads every data/<namespace>/loot_tables/<path>.json as the table <namespace>:<path>. */
    public static void reload(ResourceManager data) {
        TABLES.clear();
        MinecraftServer.readJsons(data, "loot_tables").forEach((id, json) -> TABLES.put(id, json.getAsJsonObject()));
    }

    public static boolean has(ResourceLocation table) {
        return TABLES.containsKey(table);
    }

    /** getRandomItems: each pool whose conditions hold rolls its rolls times; a roll picks one of the entries that hold. */
    public static List<ItemStack> getRandomItems(ResourceLocation table, LootParams.Builder params) {
        List<ItemStack> drops = new ArrayList<>();
        RandomSource random = params.m_287258_().f_46441_;
        for (JsonElement element : GsonHelper.m_13832_(TABLES.getOrDefault(table, new JsonObject()), "pools", new JsonArray())) {
            JsonObject pool = element.getAsJsonObject();
            // Rolls must be a plain integer here, and bonus_rolls is ignored; Minecraft also takes
            // number providers such as uniform ranges.
            int rolls = holds(pool, params) ? GsonHelper.m_13927_(pool, "rolls") : 0;
            for (int roll = 0; roll < rolls; roll++) {
                List<JsonObject> entries = new ArrayList<>();
                for (JsonElement entry : GsonHelper.m_13933_(pool, "entries")) {
                    chosen(entry.getAsJsonObject(), params, entries);
                }
                if (!entries.isEmpty()) {
                    // Each passing entry is equally likely in this stub; Minecraft weights the
                    // pick by each entry's weight and quality.
                    drops.add(item(entries.get(random.m_188503_(entries.size())), params, random));
                }
            }
        }
        return drops;
    }

    /** An item entry that holds joins the choice; alternatives give their first child that holds. */
    private static boolean chosen(JsonObject entry, LootParams.Builder params, List<JsonObject> into) {
        if (!holds(entry, params)) {
            return false;
        }
        String type = GsonHelper.m_13906_(entry, "type");
        if (type.equals("minecraft:alternatives")) {
            for (JsonElement child : GsonHelper.m_13933_(entry, "children")) {
                if (chosen(child.getAsJsonObject(), params, into)) {
                    return true;
                }
            }
            return false;
        }
        if (!type.equals("minecraft:item")) {
            throw new IllegalStateException("Loot entry type not in the stand-in: " + type);
        }
        return into.add(entry);
    }

    /** The entry's item after its functions. */
    private static ItemStack item(JsonObject entry, LootParams.Builder params, RandomSource random) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(GsonHelper.m_13906_(entry, "name"))));
        for (JsonElement element : GsonHelper.m_13832_(entry, "functions", new JsonArray())) {
            JsonObject function = element.getAsJsonObject();
            switch (GsonHelper.m_13906_(function, "function")) {
                case "minecraft:set_count" -> {
                    JsonObject count = GsonHelper.m_13930_(function, "count");
                    int min = GsonHelper.m_13927_(count, "min");
                    // Only a {min, max} count is read here; Minecraft also takes a plain number or
                    // other providers and an add flag.
                    stack.m_41764_(min + random.m_188503_(GsonHelper.m_13927_(count, "max") - min + 1));
                }
                case "minecraft:apply_bonus" -> {
                    int level = enchantment(params, GsonHelper.m_13906_(function, "enchantment"));
                    if (level > 0) {
                        // Every apply_bonus uses Minecraft's ore_drops formula here, whatever its
                        // formula field says: at level 2, nextInt(4) gives 0 to 3, minus 1 and
                        // floored at 0, so a count of 1 becomes 1, 1, 2 or 3.
                        stack.m_41764_(stack.m_41613_() * (Math.max(0, random.m_188503_(level + 2) - 1) + 1));
                    }
                }
                // No explosion breaks blocks in the stand-in, so nothing decays.
                case "minecraft:explosion_decay" -> {
                }
                default -> throw new IllegalStateException("Loot function not in the stand-in: " + function);
            }
        }
        return stack;
    }

    private static boolean holds(JsonObject owner, LootParams.Builder params) {
        for (JsonElement element : GsonHelper.m_13832_(owner, "conditions", new JsonArray())) {
            JsonObject condition = element.getAsJsonObject();
            switch (GsonHelper.m_13906_(condition, "condition")) {
                // No explosion breaks blocks in the stand-in, so the drop always survives.
                case "minecraft:survives_explosion" -> {
                }
                case "minecraft:match_tool" -> {
                    // Only the enchantment minimum levels are checked here; Minecraft's tool
                    // predicate also tests the item, tags and maximum levels.
                    for (JsonElement wanted : GsonHelper.m_13933_(GsonHelper.m_13930_(condition, "predicate"), "enchantments")) {
                        JsonObject enchantment = wanted.getAsJsonObject();
                        if (enchantment(params, GsonHelper.m_13906_(enchantment, "enchantment"))
                                < GsonHelper.m_13927_(GsonHelper.m_13930_(enchantment, "levels"), "min")) {
                            return false;
                        }
                    }
                }
                default -> throw new IllegalStateException("Loot condition not in the stand-in: " + condition);
            }
        }
        return true;
    }

    /** The level of the enchantment on the tool that broke the block (0 without a tool). */
    private static int enchantment(LootParams.Builder params, String id) {
        ItemStack tool = params.m_287159_(LootContextParams.f_81463_);
        return tool == null ? 0 : tool.getEnchantmentLevel(BuiltInRegistries.ENCHANTMENT.get(ResourceLocation.parse(id)));
    }
}
