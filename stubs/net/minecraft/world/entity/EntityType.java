// Stand-in for Minecraft 1.20.1 (not the real game): a kind of entity: its factory, category and size.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Holds each entity kind's factory, mob category, size, tracking range and update interval, and
 * registers a fixed set of kinds in the built-in registry when the class loads. Both create and
 * spawn go through the stored factory. Hoglin, husk, cave spider, drowned and several other kinds
 * have no factory here, so creating them gives null, whereas the game builds those entities.
 */
public class EntityType<T extends Entity> {
    /** Members of the vanilla entity type tags the mod asks about, by tag id. */
    private static final Map<String, Set<String>> VANILLA_TAGS = Map.of(
            "minecraft:skeletons", Set.of("minecraft:skeleton", "minecraft:stray", "minecraft:wither_skeleton"));

    /** HOGLIN */
    public static final EntityType<Mob> f_20456_ = register("hoglin", Builder.<Mob>of(null, MobCategory.MONSTER).m_20699_(1.3965F, 1.4F));
    /** HUSK */
    public static final EntityType<Zombie> f_20458_ = register("husk", Builder.<Zombie>of(null, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    /** LIGHTNING_BOLT */
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    /** SPIDER */
    public static final EntityType<Spider> f_20479_ = register("spider", Builder.<Spider>of(Spider::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F));
    /** VILLAGER */
    public static final EntityType<Villager> f_20492_ = register("villager", Builder.<Villager>of(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    /** WANDERING_TRADER */
    public static final EntityType<Mob> f_20494_ = register("wandering_trader", Builder.<Mob>of(null, MobCategory.CREATURE).m_20699_(0.6F, 1.95F));
    /** WITCH */
    public static final EntityType<Witch> f_20495_ = register("witch", Builder.<Witch>of(Witch::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** ZOGLIN */
    public static final EntityType<Mob> f_20500_ = register("zoglin", Builder.<Mob>of(null, MobCategory.MONSTER).m_20699_(1.3965F, 1.4F));
    /** ZOMBIE */
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** PHANTOM */
    public static final EntityType<Mob> f_20509_ = register("phantom", Builder.<Mob>of(null, MobCategory.MONSTER).m_20699_(0.9F, 0.5F));
    /** PIG */
    public static final EntityType<Pig> f_20510_ = register("pig", Builder.<Pig>of(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
    /** PIGLIN */
    public static final EntityType<Piglin> f_20511_ = register("piglin", Builder.<Piglin>of(Piglin::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** PIGLIN_BRUTE */
    public static final EntityType<PiglinBrute> f_20512_ = register("piglin_brute", Builder.<PiglinBrute>of(PiglinBrute::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** SILVERFISH */
    public static final EntityType<Silverfish> f_20523_ = register("silverfish", Builder.<Silverfish>of(Silverfish::new, MobCategory.MONSTER).m_20699_(0.4F, 0.3F));
    /** SKELETON */
    public static final EntityType<Skeleton> f_20524_ = register("skeleton", Builder.<Skeleton>of(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    /** SLIME */
    public static final EntityType<Slime> f_20526_ = register("slime", Builder.<Slime>of(Slime::new, MobCategory.MONSTER).m_20699_(2.04F, 2.04F));
    public static final EntityType<Slime> SLIME = f_20526_;
    /** ZOMBIE_VILLAGER */
    public static final EntityType<Zombie> f_20530_ = register("zombie_villager", Builder.<Zombie>of(null, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** ZOMBIFIED_PIGLIN */
    public static final EntityType<Zombie> f_20531_ = register("zombified_piglin", Builder.<Zombie>of(null, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** BAT */
    public static final EntityType<Bat> f_20549_ = register("bat", Builder.<Bat>of(Bat::new, MobCategory.AMBIENT).m_20699_(0.5F, 0.9F));
    /** CAVE_SPIDER */
    public static final EntityType<Spider> f_20554_ = register("cave_spider", Builder.<Spider>of(null, MobCategory.MONSTER).m_20699_(0.7F, 0.5F));
    /** CREEPER */
    public static final EntityType<Creeper> f_20558_ = register("creeper", Builder.<Creeper>of(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F));
    /** DROWNED */
    public static final EntityType<Zombie> f_20562_ = register("drowned", Builder.<Zombie>of(null, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** ENDERMITE */
    public static final EntityType<Endermite> f_20567_ = register("endermite", Builder.<Endermite>of(Endermite::new, MobCategory.MONSTER).m_20699_(0.4F, 0.3F));
    /** FROG */
    public static final EntityType<Frog> f_217012_ = register("frog", Builder.<Frog>of(Frog::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F));
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", Builder.<FireworkRocketEntity>of(FireworkRocketEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<ThrownTrident> TRIDENT = register("trident", Builder.<ThrownTrident>of(ThrownTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<Horse> HORSE = register("horse", Builder.<Horse>of(Horse::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));
    public static final EntityType<Sheep> SHEEP = register("sheep", Builder.<Sheep>of(Sheep::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final int clientTrackingRange;
    private final int updateInterval;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, int clientTrackingRange, int updateInterval) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("minecraft:" + name), builder.m_20712_(name));
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    /** byString */
    public static Optional<EntityType<?>> m_20632_(String id) {
        ResourceLocation location = ResourceLocation.m_135820_(id);
        return location == null ? Optional.empty() : BuiltInRegistries.ENTITY_TYPE.getOptional(location);
    }

    /** create: a new entity of this type in the level, or null for a type the stand-in cannot make */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public T create(Level level) {
        return m_20615_(level);
    }

    /** spawn: creates the entity at the block, finalizes a mob's spawn (MobSpawnEvent.FinalizeSpawn) and adds it to the level */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = m_20615_(level);
        if (entity == null) {
            return null;
        }
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        // When a Mob is spawned, the game also sets its head and body rotation to the chosen yaw
        // and plays its ambient sound, which this stub does not do.
        if (entity instanceof Mob mob && !ForgeEventFactory.onFinalizeSpawn(mob, level, new DifficultyInstance(level.m_46791_()), spawnType, null)) {
            return null;
        }
        level.m_7967_(entity);
        return entity;
    }

    /** getCategory */
    public MobCategory m_20674_() {
        return category;
    }

    public MobCategory getCategory() {
        return m_20674_();
    }

    /** is: whether this type is in the tag */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        // Tag membership comes only from the fixed VANILLA_TAGS table, so any tag other than
        // minecraft:skeletons is false here, unlike the game, which reads entity type tags from
        // the loaded tag data.
        ResourceLocation id = getKey(this);
        Set<String> members = VANILLA_TAGS.get(tag.location().toString());
        return id != null && members != null && members.contains(id.toString());
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int clientTrackingRange() {
        return clientTrackingRange;
    }

    public int updateInterval() {
        return updateInterval;
    }

    public String getDescriptionId() {
        ResourceLocation id = getKey(this);
        return id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component getDescription() {
        return Component.m_237115_(getDescriptionId());
    }

    @Override
    public String toString() {
        return getDescriptionId();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return m_20704_(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        /** updateInterval */
        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            // The id argument is ignored here, whereas the game uses it to look up a data-fixer
            // type.
            return new EntityType<>(factory, category, width, height, clientTrackingRange, updateInterval);
        }
    }
}
