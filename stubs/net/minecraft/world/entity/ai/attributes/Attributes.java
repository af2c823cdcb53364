// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla attributes the mod uses.
package net.minecraft.world.entity.ai.attributes;

/**
 * Holds the attribute constants as plain objects, and unlike Minecraft none is entered in the
 * attribute registry or marked to sync with clients.
 */
public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D);
    /** FOLLOW_RANGE */
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D);
    /** KNOCKBACK_RESISTANCE */
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    /** MOVEMENT_SPEED */
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Attribute MOVEMENT_SPEED = f_22279_;
    /** ATTACK_DAMAGE */
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    /** ATTACK_SPEED */
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0D, 0.0D, 1024.0D);
    /** ARMOR */
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D);
    public static final Attribute ARMOR_TOUGHNESS = new Attribute("attribute.name.generic.armor_toughness", 0.0D, 0.0D, 20.0D);
    /** SPAWN_REINFORCEMENTS_CHANCE */
    public static final Attribute f_22287_ = new Attribute("attribute.name.zombie.spawn_reinforcements", 0.0D, 0.0D, 1.0D);
}
