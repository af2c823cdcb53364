// Stand-in for Minecraft 1.20.1 (not the real game): a damage type as loaded from data/*/damage_type/*.json.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
