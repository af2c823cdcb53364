// Stand-in for Minecraft 1.20.1 (not the real game): an arrow-like projectile; with no physics it passes through blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public boolean isNoPhysics() {
        return f_19794_;
    }

    public void setNoPhysics(boolean noPhysics) {
        this.f_19794_ = noPhysics;
    }
}
