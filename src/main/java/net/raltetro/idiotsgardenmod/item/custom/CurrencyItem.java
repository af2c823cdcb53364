/*
 * Models a ladder of denominations in which each constructed CurrencyItem registers itself in one
 * shared static list, and neighbours in that list, sorted by value, set the exchange rates.
 * m_7203_ trades the held stack up to the next larger denomination, and exchangeDownFromLeftClick
 * trades it down; player.m_6144_() chooses between one unit and the whole stack. toItemStacks
 * breaks an amount into stacks greedily, starting from the largest value. Stack changes, delivery
 * and sound happen only where m_5776_ is false, but success is reported on both sides.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CurrencyItem extends Item {
    /**
     * Filled in construction order, but every lookup sorts a copy by value, so registration order
     * matters only between equal values.
     */
    private static final List<CurrencyItem> CURRENCIES = new ArrayList<>();

    private final int value;

    public CurrencyItem(int value, Properties properties) {
        super(properties);
        this.value = value;
        // Registering in the constructor puts every instance on the ladder; nothing in this class
        // ever removes an entry.
        CURRENCIES.add(this);
    }

    public int getCurrencyValue() {
        return value;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        boolean exchanged = exchangeUp(stack, player, player.m_6144_());
        return exchanged
                ? InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_())
                : InteractionResultHolder.m_19098_(stack);
    }

    public static boolean exchangeDownFromLeftClick(Player player, InteractionHand hand) {
        return exchangeDown(player.m_21120_(hand), player, player.m_6144_());
    }

    /**
     * True only for a currency that has a smaller neighbour, so the lowest denomination cannot be
     * broken down.
     */
    public static boolean canExchangeDown(ItemStack stack) {
        return stack.m_41720_() instanceof CurrencyItem currency && nextLower(currency) != null;
    }

    // Splits an amount into stacks of currency, largest denominations first
    public static List<ItemStack> toItemStacks(int value) {
        List<ItemStack> stacks = new ArrayList<>();
        int remaining = value;

        for (CurrencyItem currency : currenciesDescending()) {
            // Example with values 1000, 500 and 100 and an amount of 1750: 1000 gives a count of 1
            // with 750 remaining, 500 gives 1 with 250 remaining, and 100 gives 2 with 50
            // remaining. That final 50 is not represented, and a zero or negative amount gives an
            // empty list.
            int count = remaining / currency.value;
            remaining %= currency.value;

            while (count > 0) {
                // A fresh stack is built only to read its maximum size, so large counts split into
                // full stacks plus one partial stack; for example, 150 with a limit of 64 gives
                // 64, 64 and 22.
                int stackSize = Math.min(count, new ItemStack(currency).m_41741_());
                stacks.add(new ItemStack(currency, stackSize));
                count -= stackSize;
            }
        }

        return stacks;
    }

    private static boolean exchangeUp(ItemStack stack, Player player, boolean all) {
        if (!(stack.m_41720_() instanceof CurrencyItem currency)) {
            return false;
        }

        CurrencyItem higher = nextHigher(currency);
        if (higher == null) {
            return false;
        }

        // Integer division of the two values; for example, 100 and 500 give a ratio of 5.
        int ratio = higher.value / currency.value;
        // With all set, 23 coins at a ratio of 5 make 4 and leave 3; without it, exactly one is
        // made from ratio coins. The second test rejects stacks smaller than one ratio even when
        // all is false.
        int resultCount = all ? stack.m_41613_() / ratio : 1;
        if (resultCount <= 0 || stack.m_41613_() < ratio) {
            return false;
        }

        // Where m_5776_ is true nothing changes, but true is still returned, so both sides agree
        // on the outcome.
        if (!player.m_9236_().m_5776_()) {
            stack.m_41774_(resultCount * ratio);
            giveOrDrop(player, new ItemStack(higher, resultCount));
            playExchangeSound(player, higher);
        }

        return true;
    }

    private static boolean exchangeDown(ItemStack stack, Player player, boolean all) {
        if (!(stack.m_41720_() instanceof CurrencyItem currency)) {
            return false;
        }

        CurrencyItem lower = nextLower(currency);
        if (lower == null) {
            return false;
        }

        // Breaking down has no minimum beyond one unit, and each unit yields currency.value /
        // lower.value pieces; for example, 3 units of 1000 over 500 give 6.
        int sourceCount = all ? stack.m_41613_() : 1;
        if (sourceCount <= 0) {
            return false;
        }

        int resultCount = sourceCount * (currency.value / lower.value);
        if (!player.m_9236_().m_5776_()) {
            stack.m_41774_(sourceCount);
            giveOrDrop(player, new ItemStack(lower, resultCount));
            playExchangeSound(player, lower);
        }

        return true;
    }

    /**
     * resultCount can exceed one stack's maximum, so the stack is handed over in pieces capped by
     * m_41741_. Each piece that m_36356_ rejects goes to m_36176_ instead, and the loop runs until
     * stack.m_41619_() holds.
     */
    private static void giveOrDrop(Player player, ItemStack stack) {
        while (!stack.m_41619_()) {
            int count = Math.min(stack.m_41613_(), stack.m_41741_());
            ItemStack split = stack.m_41620_(count);
            if (!player.m_36356_(split)) {
                player.m_36176_(split, false);
            }
        }
    }

    /**
     * Both branches choose the same sound event, so only the volume tells bills (1.0) from coins
     * (0.3).
     */
    private static void playExchangeSound(Player player, CurrencyItem resultCurrency) {
        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                resultCurrency.isBill() ? SoundEvents.f_11871_ : SoundEvents.f_11871_,
                SoundSource.PLAYERS,
                resultCurrency.isBill() ? 1.0F : 0.3F,
                1.0F
        );
    }

    /**
     * Values of 1000 and above count as bills; only the sound volume reads this.
     */
    private boolean isBill() {
        return value >= 1000;
    }

    /**
     * Looks up neighbours by position in a freshly sorted copy. An unregistered currency has an
     * index of -1 and gets null, and the top entry has no higher neighbour.
     */
    private static CurrencyItem nextHigher(CurrencyItem currency) {
        List<CurrencyItem> currencies = currenciesAscending();
        int index = currencies.indexOf(currency);
        return index >= 0 && index + 1 < currencies.size()
                ? currencies.get(index + 1)
                : null;
    }

    /**
     * Requires an index above 0, so both the lowest entry and an unregistered one give null.
     */
    private static CurrencyItem nextLower(CurrencyItem currency) {
        List<CurrencyItem> currencies = currenciesAscending();
        int index = currencies.indexOf(currency);
        return index > 0
                ? currencies.get(index - 1)
                : null;
    }

    /**
     * Each call re-sorts the whole registry, so lookups always see every currency registered so
     * far.
     */
    private static List<CurrencyItem> currenciesAscending() {
        return CURRENCIES.stream()
                .sorted(Comparator.comparingInt(CurrencyItem::getCurrencyValue))
                .toList();
    }

    private static List<CurrencyItem> currenciesDescending() {
        return CURRENCIES.stream()
                .sorted(Comparator.comparingInt(CurrencyItem::getCurrencyValue).reversed())
                .toList();
    }
}
