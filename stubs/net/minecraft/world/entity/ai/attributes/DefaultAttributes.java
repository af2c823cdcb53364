// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): the attribute suppliers of the living entity types.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps a mutable table of the types registered in its static block, and the public put replaces
 * any entry. getSupplier throws IllegalStateException for a type with no entry, where Minecraft
 * returns null.
 */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        put(EntityType.PLAYER, Player.createAttributes().m_22265_());
        put(EntityType.f_20501_, monster(20.0D, 0.23D, 3.0D).m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22284_, 2.0D)
                .m_22266_(Attributes.f_22287_).m_22265_());
        put(EntityType.f_20524_, monster(20.0D, 0.25D, 2.0D).m_22265_());
        put(EntityType.f_20558_, monster(20.0D, 0.25D, 2.0D).m_22265_());
        put(EntityType.f_20479_, monster(16.0D, 0.3D, 2.0D).m_22265_());
        put(EntityType.f_20495_, monster(26.0D, 0.25D, 2.0D).m_22265_());
        put(EntityType.f_20526_, monster(20.0D, 0.7D, 2.0D).m_22265_());
        put(EntityType.f_20523_, monster(8.0D, 0.25D, 1.0D).m_22265_());
        put(EntityType.f_20567_, monster(8.0D, 0.25D, 2.0D).m_22265_());
        put(EntityType.f_20511_, monster(16.0D, 0.35D, 5.0D).m_22265_());
        put(EntityType.f_20512_, monster(50.0D, 0.35D, 7.0D).m_22265_());
        put(EntityType.f_217012_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 1.0D)
                .m_22268_(Attributes.f_22281_, 10.0D).m_22265_());
        put(EntityType.f_20510_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_());
        put(EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D).m_22265_());
        put(EntityType.f_20549_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0D).m_22265_());
        put(EntityType.HORSE, Mob.m_21552_().m_22265_());
        put(EntityType.SHEEP, Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22265_());
    }

    private static AttributeSupplier.Builder monster(double maxHealth, double movementSpeed, double attackDamage) {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, maxHealth)
                .m_22268_(Attributes.f_22279_, movementSpeed)
                .m_22268_(Attributes.f_22281_, attackDamage);
    }

    /** Sets a type's supplier (vanilla types at their creation; mod types from EntityAttributeCreationEvent). */
    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes for entity type " + EntityType.getKey(type));
        }
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }
}
