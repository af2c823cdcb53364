// Stand-in for Minecraft 1.20.1 (not the real game): a lightning strike: on its first tick it hurts and ignites nearby entities, unless visual only.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    private boolean struck;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {
    }

    /** setVisualOnly */
    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!struck && !m_9236_().f_46443_ && !visualOnly) {
            struck = true;
            List<Entity> hit = m_9236_().m_6249_(this, m_20191_().m_82377_(3.0D, 3.0D, 3.0D), Entity::m_6084_);
            for (Entity entity : hit) {
                entity.thunderHit(this);
            }
        }
        if (--life < 0) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
