// Stand-in for Minecraft 1.20.1 (not the real game): what a player may do (set by the game mode).
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
    public boolean invulnerable;
    /** flying */
    public boolean f_35935_;
    /** mayfly */
    public boolean f_35936_;
    /** instabuild */
    public boolean f_35937_;
    public boolean mayBuild = true;
    private float flyingSpeed = 0.05F;
    private float walkingSpeed = 0.1F;

    public void addSaveData(CompoundTag tag) {
        CompoundTag abilities = new CompoundTag();
        abilities.m_128379_("invulnerable", invulnerable);
        abilities.m_128379_("flying", f_35935_);
        abilities.m_128379_("mayfly", f_35936_);
        abilities.m_128379_("instabuild", f_35937_);
        abilities.m_128379_("mayBuild", mayBuild);
        abilities.m_128350_("flySpeed", flyingSpeed);
        abilities.m_128350_("walkSpeed", walkingSpeed);
        tag.m_128365_("abilities", abilities);
    }

    public void loadSaveData(CompoundTag tag) {
        if (tag.m_128425_("abilities", 10)) {
            CompoundTag abilities = tag.m_128469_("abilities");
            invulnerable = abilities.m_128471_("invulnerable");
            f_35935_ = abilities.m_128471_("flying");
            f_35936_ = abilities.m_128471_("mayfly");
            f_35937_ = abilities.m_128471_("instabuild");
            mayBuild = !abilities.m_128441_("mayBuild") || abilities.m_128471_("mayBuild");
            // Only the key's presence is checked here, while the game's Abilities also requires it
            // to hold a number (tag type 99) before reading both speeds.
            if (abilities.m_128441_("flySpeed")) {
                flyingSpeed = abilities.m_128457_("flySpeed");
                walkingSpeed = abilities.m_128457_("walkSpeed");
            }
        }
    }
}
