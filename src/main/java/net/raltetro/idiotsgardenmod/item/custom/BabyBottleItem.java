/*
 * Stores a food count (0 to 200) in a tag on the bottle stack. Using the bottle with
 * player.m_6144_() true fills it on the server from edible inventory stacks. Otherwise use starts
 * only if the bottle holds food and the player's m_38702_() value is under 20; when use finishes,
 * m_5922_ moves food from the bottle to the player. The bar methods and the tooltip read the same
 * tag.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BabyBottleItem extends Item {
    private static final String FOOD_TAG = "IdiotsGardenBottleFood";
    private static final int MAX_FOOD = 200;

    public BabyBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack bottle = player.m_21120_(hand);

        // The fill runs only when level.m_5776_() is false, but the result is returned on both
        // sides so the interaction is acknowledged either way.
        if (player.m_6144_()) {
            if (!level.m_5776_()) {
                absorbFood(player, bottle);
            }
            return InteractionResultHolder.m_19092_(bottle, level.m_5776_());
        }

        if (getFood(bottle) > 0 && player.m_36324_().m_38702_() < 20) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(bottle);
        }

        return InteractionResultHolder.m_19098_(bottle);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, Level level, @NotNull LivingEntity livingEntity) {
        if (livingEntity instanceof Player player && !level.m_5776_()) {
            int stored = getFood(stack);
            // Example: stored 50 with m_38702_() at 14 gives missing 6 and eaten 6. Stored 3 gives
            // eaten 3. With missing 0, Math.max(1, missing) still removes 1 unit.
            int missing = Math.max(0, 20 - player.m_36324_().m_38702_());
            int eaten = Math.min(stored, Math.max(1, missing));
            player.m_36324_().m_38707_(eaten, eaten);
            setFood(stack, stored - eaten);
        }
        return stack;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        // Fixed use duration of 8, regardless of how much food is stored.
        return 8;
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return getFood(stack) > 0;
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        // Maps 0..200 onto 0..13 segments, for example 100 stored gives round(6.5) = 7.
        return Math.round(13.0F * getFood(stack) / (float) MAX_FOOD);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return 0xEED0C4;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.baby_bottle.description").m_130940_(ChatFormatting.GRAY));
        // Shows the raw stored amount against the cap, for example "37/200".
        tooltip.add(Component.m_237113_(getFood(stack) + "/" + MAX_FOOD));
    }

    private static void absorbFood(Player player, ItemStack bottle) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack foodStack = player.m_150109_().m_8020_(i);
            // Reference comparison skips the bottle's own slot; empty stacks and stacks where
            // m_41614_() is false are passed over.
            if (foodStack == bottle || foodStack.m_41619_() || !foodStack.m_41614_()) continue;

            FoodProperties food = foodStack.getFoodProperties(player);
            if (food == null) continue;

            int room = MAX_FOOD - getFood(bottle);
            if (room <= 0) return;

            // Math.max(1, ...) keeps a zero food value from adding nothing while still consuming
            // items.
            int perItem = Math.max(1, food.m_38744_());
            // Example: room 200, perItem 6 and a stack of 64 gives consume 33 and adds 198. The
            // next stack then has room 2, so room / perItem is 0, consume becomes 1 and 6 is
            // added, with setFood clamping the total to 200.
            int consume = Math.min(foodStack.m_41613_(), Math.max(1, room / perItem));
            setFood(bottle, getFood(bottle) + consume * perItem);
            foodStack.m_41774_(consume);

            // Stops scanning once full, so later stacks are left untouched.
            if (getFood(bottle) >= MAX_FOOD) return;
        }
    }

    private static int getFood(ItemStack stack) {
        return stack.m_41784_().m_128451_(FOOD_TAG);
    }

    private static void setFood(ItemStack stack, int food) {
        // Clamps every write into 0..MAX_FOOD, so callers may pass out-of-range sums.
        stack.m_41784_().m_128405_(FOOD_TAG, Math.max(0, Math.min(MAX_FOOD, food)));
    }
}
