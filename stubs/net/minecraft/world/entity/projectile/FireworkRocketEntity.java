// Stand-in for Minecraft 1.20.1 (not the real game): a firework rocket that rises and bursts (no damage) at the end of its flight.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile implements ItemSupplier {
    private final ItemStack item;
    private int life;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
        super(type, level);
        this.item = ItemStack.f_41583_;
    }

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.FIREWORK_ROCKET, level);
        this.item = stack.m_41777_();
        m_6034_(x, y, z);
        m_20334_((f_19796_.m_188500_() - 0.5D) * 0.002297D * 2.0D, 0.05D, (f_19796_.m_188500_() - 0.5D) * 0.002297D * 2.0D);
        // Unlike the game's rocket, the flight duration stored on the item is ignored, so the
        // lifetime stays 10 plus 0..11 ticks.
        this.lifetime = 10 + f_19796_.m_188503_(6) + f_19796_.m_188503_(7);
    }

    @Override
    public ItemStack m_7846_() {
        return item;
    }

    @Override
    public void m_8119_() {
        baseTick();
        m_20256_(m_20184_().m_82542_(1.15D, 1.0D, 1.15D).m_82520_(0.0D, 0.04D, 0.0D));
        m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_() + m_20184_().f_82480_, m_20189_() + m_20184_().f_82481_);
        if (++life > lifetime && !m_9236_().f_46443_) {
            // The rocket only removes itself, whereas the game's rocket first bursts and deals
            // damage when it carries explosions.
            m_146870_();
        }
    }
}
