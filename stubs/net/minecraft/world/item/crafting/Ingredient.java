// Stand-in for Minecraft 1.20.1 (not the real game): a recipe input that accepts any of some items.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    protected Ingredient(ItemStack[] items) {
        this.items = items;
    }

    /** of */
    public static Ingredient m_43929_(ItemLike... items) {
        // Unlike the game's Ingredient.of, which drops empty stacks before building the
        // ingredient, this stub keeps them, so passing air gives a one-entry ingredient rather
        // than an empty one.
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    /** getItems */
    public ItemStack[] m_43908_() {
        return items;
    }

    public boolean isEmpty() {
        return items.length == 0;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (isEmpty()) {
            return stack.m_41619_();
        }
        for (ItemStack option : items) {
            if (stack.m_150930_(option.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    /** toNetwork */
    public void m_43923_(FriendlyByteBuf buffer) {
        // The count goes out as a fixed four-byte int, and fromNetwork reads it the same way. The
        // game writes the list with writeCollection, which sends the size as a VarInt, so these
        // bytes do not match the game's.
        buffer.writeInt(items.length);
        for (ItemStack option : items) {
            buffer.m_130055_(option);
        }
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] read = new ItemStack[buffer.readInt()];
        for (int i = 0; i < read.length; i++) {
            read[i] = buffer.m_130267_();
        }
        return new Ingredient(read);
    }

    /** fromJson: {"item": id} or an array of them (item tags are not loaded by the stand-in). */
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        List<ItemStack> read = new ArrayList<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }
            for (JsonElement element : array) {
                read.add(itemFromJson(GsonHelper.m_13918_(element, "item")));
            }
        } else {
            read.add(itemFromJson(GsonHelper.m_13918_(json, "item")));
        }
        return new Ingredient(read.toArray(ItemStack[]::new));
    }

    private static ItemStack itemFromJson(JsonObject json) {
        if (!json.has("item")) {
            throw new JsonSyntaxException("Expected item, got " + json);
        }
        ResourceLocation id = ResourceLocation.parse(GsonHelper.m_13906_(json, "item"));
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        return new ItemStack(item);
    }
}
