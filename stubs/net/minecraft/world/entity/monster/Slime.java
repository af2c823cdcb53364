// Stand-in for Minecraft 1.20.1 (not the real game): a slime whose size sets its health, speed, damage and box, and which splits on death.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Keeps the size in a plain field rather than in Minecraft's synced entity data.
 */
public class Slime extends Mob {
    public static final int MIN_SIZE = 1;
    public static final int MAX_SIZE = 127;

    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    /** setSize */
    public void m_7839_(int size, boolean resetHealth) {
        int clamped = Math.max(MIN_SIZE, Math.min(MAX_SIZE, size));
        this.size = clamped;
        m_21051_(Attributes.f_22276_).m_22100_(clamped * clamped);
        m_21051_(Attributes.f_22279_).m_22100_(0.2F + 0.1F * clamped);
        m_21051_(Attributes.f_22281_).m_22100_(clamped);
        if (resetHealth) {
            m_21153_(m_21233_());
        }
        this.f_21364_ = clamped;
    }

    public void setSize(int size, boolean resetHealth) {
        m_7839_(size, resetHealth);
    }

    /** getSize */
    public int m_33632_() {
        return size;
    }

    public int getSize() {
        return m_33632_();
    }

    /** isTiny */
    public boolean m_33633_() {
        return m_33632_() <= 1;
    }

    /** getJumpDelay */
    protected int m_7549_() {
        return f_19796_.m_188503_(20) + 10;
    }

    @Override
    public float m_20205_() {
        return super.m_20205_() * 0.255F * size;
    }

    @Override
    public float m_20206_() {
        return super.m_20206_() * 0.255F * size;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            SpawnGroupData spawnData, CompoundTag tag) {
        // Always picks size 1, 2 or 4, without Minecraft's difficulty-scaled chance of stepping up
        // one size.
        m_7839_(1 << f_19796_.m_188503_(3), true);
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    /** On death a slime bigger than tiny splits into two to four slimes of half its size. */
    @Override
    public void setRemoved(RemovalReason reason) {
        boolean splits = !m_213877_() && reason == RemovalReason.KILLED && !m_9236_().f_46443_ && m_21224_() && size > 1;
        super.setRemoved(reason);
        if (!splits) {
            return;
        }
        int childSize = size / 2;
        int count = 2 + f_19796_.m_188503_(3);
        for (int i = 0; i < count; i++) {
            Slime child = (Slime) m_6095_().m_20615_(m_9236_());
            if (child == null) {
                continue;
            }
            float offsetX = ((i % 2) - 0.5F) * size / 4.0F;
            float offsetZ = ((i / 2) - 0.5F) * size / 4.0F;
            // Children take persistence and one other flag from the parent, but not the custom
            // name or the invulnerability that Minecraft copies.
            if (isPersistenceRequired()) {
                child.setPersistenceRequired();
            }
            child.m_21557_(m_21525_());
            child.m_7839_(childSize, true);
            child.m_7678_(m_20185_() + offsetX, m_20186_() + 0.5D, m_20189_() + offsetZ, f_19796_.m_188501_() * 360.0F, 0.0F);
            m_9236_().m_7967_(child);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Size", size - 1);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_7839_(tag.m_128451_("Size") + 1, false);
    }
}
