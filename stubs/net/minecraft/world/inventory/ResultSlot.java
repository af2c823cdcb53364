// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): the output slot of a crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;
    private int removeCount;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack remove(int amount) {
        if (m_6657_()) {
            removeCount += Math.min(amount, m_7993_().m_41613_());
        }
        return super.remove(amount);
    }

    /** A shift-click moved amount of the crafted stack: ItemCraftedEvent for it. */
    @Override
    protected void onQuickCraft(ItemStack stack, int amount) {
        removeCount += amount;
        checkTakeAchievements(stack);
    }

    private void checkTakeAchievements(ItemStack stack) {
        if (removeCount > 0) {
            // Only the event is posted, while the game's slot also calls the stack's onCraftedBy
            // with the count and awards the used recipes.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, craftSlots));
        }
        removeCount = 0;
    }

    /** onTake: ItemCraftedEvent (unless a shift-click posted it); one of each input is used up, remainders stay. */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        Level level = player.m_9236_();
        NonNullList<ItemStack> remaining = level.m_7465_().m_44015_(RecipeType.f_44107_, craftSlots, level)
                .map(recipe -> recipe.getRemainingItems(craftSlots))
                .orElseGet(() -> NonNullList.m_122780_(craftSlots.m_6643_(), ItemStack.f_41583_));
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            if (!craftSlots.m_8020_(i).m_41619_()) {
                craftSlots.m_7407_(i, 1);
            }
            ItemStack remainder = remaining.get(i);
            if (remainder.m_41619_()) {
                continue;
            }
            // Unlike the game's slot, a remainder matching what is left in the grid slot is not
            // merged into it.
            if (craftSlots.m_8020_(i).m_41619_()) {
                craftSlots.m_6836_(i, remainder);
            } else if (!player.m_150109_().m_36054_(remainder)) {
                player.m_36176_(remainder, false);
            }
        }
        super.m_142406_(player, stack);
    }
}
