// Stand-in for Minecraft 1.20.1 (not the real game): the creature kind enchantments look at.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType();
    /** UNDEAD */
    public static final MobType f_21641_ = new MobType();
}
