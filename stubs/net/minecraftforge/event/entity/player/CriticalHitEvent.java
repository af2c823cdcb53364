// Stand-in for Forge 47 (not the real Forge): posted when a player attacks; ALLOW makes the hit critical, DENY not, DEFAULT keeps the vanilla check.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

@Event.HasResult
public class CriticalHitEvent extends PlayerEvent {
    private float damageModifier;

    public CriticalHitEvent(Player player, float damageModifier) {
        super(player);
        this.damageModifier = damageModifier;
    }

    public float getDamageModifier() {
        return damageModifier;
    }

    public void setDamageModifier(float modifier) {
        this.damageModifier = modifier;
    }
}
