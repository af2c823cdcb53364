/*
 * Registers the mod's nine entity types on one deferred register under the namespace
 * idiotsgardenmod. Each entry pairs a registry name with a supplier lambda. The lambda builds the
 * EntityType from the entity class's constructor reference and a MobCategory, so the builders run
 * only when the register fires, after register has handed it the event bus. The three projectiles,
 * the goo tile and the soccer ball use MISC; the slime, furry, giant and flasher use MONSTER.
 */
package net.raltetro.idiotsgardenmod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.entity.custom.FlasherEntity;
import net.raltetro.idiotsgardenmod.entity.custom.FurryEntity;
import net.raltetro.idiotsgardenmod.entity.custom.GiantEntity;
import net.raltetro.idiotsgardenmod.entity.custom.GooTileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.LuckyEggLootProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.LuckyEggProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoccerBallEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoftTofuProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.TofuSlimeEntity;

public class ModEntities {
    /**
     * Every entry below is added when this class initialises its static fields, which happens
     * before register can pass the register to the bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "idiotsgardenmod");

    /**
     * Each entry repeats its registry name as the string given to m_20712_; keep the two literals
     * in step when renaming an entity.
     */
    public static final RegistryObject<EntityType<SoftTofuProjectileEntity>> SOFT_TOFU_PROJECTILE =
            ENTITY_TYPES.register("soft_tofu_projectile", () -> EntityType.Builder.<SoftTofuProjectileEntity>m_20704_(SoftTofuProjectileEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("soft_tofu_projectile"));

    public static final RegistryObject<EntityType<LuckyEggProjectileEntity>> LUCKY_EGG_PROJECTILE =
            ENTITY_TYPES.register("lucky_egg_projectile", () -> EntityType.Builder.<LuckyEggProjectileEntity>m_20704_(LuckyEggProjectileEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("lucky_egg_projectile"));

    public static final RegistryObject<EntityType<LuckyEggLootProjectileEntity>> LUCKY_EGG_LOOT_PROJECTILE =
            ENTITY_TYPES.register("lucky_egg_loot_projectile", () -> EntityType.Builder.<LuckyEggLootProjectileEntity>m_20704_(LuckyEggLootProjectileEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("lucky_egg_loot_projectile"));

    public static final RegistryObject<EntityType<TofuSlimeEntity>> TOFU_SLIME =
            ENTITY_TYPES.register("tofu_slime", () -> EntityType.Builder.<TofuSlimeEntity>m_20704_(TofuSlimeEntity::new, MobCategory.MONSTER)
                    .m_20699_(2.04f, 2.04f).m_20702_(10).m_20712_("tofu_slime"));

    /**
     * The furry and flasher entries carry identical builder values (0.6f, 1.8f and 8), so changing
     * one entity's values leaves the other untouched.
     */
    public static final RegistryObject<EntityType<FurryEntity>> FURRY =
            ENTITY_TYPES.register("furry", () -> EntityType.Builder.<FurryEntity>m_20704_(FurryEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20702_(8).m_20712_("furry"));

    public static final RegistryObject<EntityType<GiantEntity>> GIANT =
            ENTITY_TYPES.register("giant", () -> EntityType.Builder.<GiantEntity>m_20704_(GiantEntity::new, MobCategory.MONSTER)
                    .m_20699_(3.6f, 12.0f).m_20702_(10).m_20712_("giant"));

    public static final RegistryObject<EntityType<FlasherEntity>> FLASHER =
            ENTITY_TYPES.register("flasher", () -> EntityType.Builder.<FlasherEntity>m_20704_(FlasherEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20702_(8).m_20712_("flasher"));

    /**
     * The goo tile is the only entry that also calls m_20717_, passing 1.
     */
    public static final RegistryObject<EntityType<GooTileEntity>> GOO_TILE =
            ENTITY_TYPES.register("goo_tile", () -> EntityType.Builder.<GooTileEntity>m_20704_(GooTileEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F).m_20702_(8).m_20717_(1).m_20712_("goo_tile"));

    public static final RegistryObject<EntityType<SoccerBallEntity>> SOCCER_BALL =
            ENTITY_TYPES.register("soccer_ball", () -> EntityType.Builder.<SoccerBallEntity>m_20704_(SoccerBallEntity::new, MobCategory.MISC)
                    .m_20699_(0.7F, 0.7F).m_20712_("soccer_ball"));


    /**
     * Without this call none of the types above is created, and every RegistryObject in this class
     * stays unresolved.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
