// Stand-in for Minecraft 1.20.1 (not the real game): a chicken that lays an egg when its timer runs out.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends PathfinderMob {
    /** eggTime */
    public int f_28231_;

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        this.f_28231_ = this.f_19796_.m_188503_(6000) + 6000;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_() && !m_6162_() && --this.f_28231_ <= 0) {
            m_19983_(new ItemStack(Items.f_42521_));
            this.f_28231_ = this.f_19796_.m_188503_(6000) + 6000;
        }
    }
}
