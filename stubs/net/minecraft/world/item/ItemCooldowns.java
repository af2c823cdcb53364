// Stand-in for Minecraft 1.20.1 (not the real game): a player's item cooldowns, counted in its own ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    /** isOnCooldown */
    public boolean m_41519_(Item item) {
        return getCooldownPercent(item, 0.0F) > 0.0F;
    }

    /** The share of the item's cooldown still to run, 0 when none. */
    public float getCooldownPercent(Item item, float partialTick) {
        Cooldown cooldown = cooldowns.get(item);
        if (cooldown == null) {
            return 0.0F;
        }
        float total = cooldown.endTime - cooldown.startTime;
        float left = cooldown.endTime - (tickCount + partialTick);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown.endTime <= tickCount);
    }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new Cooldown(tickCount, tickCount + ticks));
    }

    private record Cooldown(int startTime, int endTime) {
    }
}
