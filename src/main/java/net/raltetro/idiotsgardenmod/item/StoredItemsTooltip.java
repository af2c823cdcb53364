/*
 * Appends one gray line per stored stack that passes the m_41619_ check, built from m_41786_ plus
 * " x" and m_41613_, for at most MAX_VISIBLE_ITEMS stacks, then an italic line giving how many
 * qualifying stacks were left out.
 */
package net.raltetro.idiotsgardenmod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

public final class StoredItemsTooltip {
    private static final int MAX_VISIBLE_ITEMS = 4;

    private StoredItemsTooltip() {
    }

    public static void append(List<Component> tooltip, NonNullList<ItemStack> items) {
        int shown = 0;
        int total = 0;

        for (ItemStack storedStack : items) {
            if (storedStack.m_41619_()) {
                continue;
            }

            // total counts every qualifying stack while shown stops at MAX_VISIBLE_ITEMS, so six
            // qualifying stacks give four lines and a summary of 6 - 4 = 2; with four or fewer, no
            // summary is added.
            total++;
            if (shown < MAX_VISIBLE_ITEMS) {
                shown++;
                MutableComponent line = storedStack.m_41786_().m_6881_();
                line.m_130946_(" x").m_130946_(String.valueOf(storedStack.m_41613_()));
                tooltip.add(line.m_130940_(ChatFormatting.GRAY));
            }
        }

        // Summarize the stacks that did not fit in the visible lines
        if (total > shown) {
            tooltip.add(Component.m_237110_("container.shulkerBox.more", total - shown).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
