// Stand-in for Minecraft 1.20.1 (not the real game): a thrown trident carrying the trident item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    public ItemStack tridentItem = ItemStack.f_41583_;

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
        super(type, level);
    }

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level, LivingEntity owner, ItemStack stack) {
        this(type, level);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
        setOwner(owner);
        // Unlike the game's trident, no Loyalty level or glint is taken from the stack.
        this.tridentItem = stack.m_41777_();
    }
}
