// Stand-in for Minecraft 1.20.1 (not the real game): one instance of damage: its type and the entities behind it.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    /** Members of the vanilla damage type tags the mod asks about, by tag id. */
    private static final Map<String, Set<String>> VANILLA_TAGS = Map.of(
            "minecraft:is_fire", Set.of("minecraft:in_fire", "minecraft:on_fire", "minecraft:lava", "minecraft:hot_floor",
                    "minecraft:unattributed_fireball", "minecraft:fireball"),
            "minecraft:is_explosion", Set.of("minecraft:fireworks", "minecraft:explosion", "minecraft:player_explosion",
                    "minecraft:bad_respawn_point"));

    private final Holder<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;
    private final Vec3 damageSourcePosition;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 damageSourcePosition) {
        this.type = type;
        this.causingEntity = causingEntity;
        this.directEntity = directEntity;
        this.damageSourcePosition = damageSourcePosition;
    }

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Vec3 damageSourcePosition) {
        this(type, null, null, damageSourcePosition);
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null, null);
    }

    /** getDirectEntity */
    public Entity m_7640_() {
        return directEntity;
    }

    public Entity getDirectEntity() {
        return m_7640_();
    }

    /** getEntity */
    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity getEntity() {
        return m_7639_();
    }

    public DamageType type() {
        return type.m_203334_();
    }

    public String getMsgId() {
        return type().msgId();
    }

    /** is: whether this damage is of the given type */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.is(key);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return m_276093_(key);
    }

    /** is: whether this damage's type is in the tag */
    public boolean m_269533_(TagKey<DamageType> tag) {
        // Tag membership comes only from the fixed table above, so any other tag, or a type held
        // without a key, gives false; the game asks the type's holder, so every tag and data pack
        // entry counts.
        ResourceLocation id = type.unwrapKey().map(ResourceKey::location).orElse(null);
        Set<String> members = VANILLA_TAGS.get(tag.location().toString());
        return id != null && members != null && members.contains(id.toString());
    }

    public boolean is(TagKey<DamageType> tag) {
        return m_269533_(tag);
    }

    @Override
    public String toString() {
        return "DamageSource (" + type().msgId() + ")";
    }
}
