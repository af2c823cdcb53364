// Stand-in for Minecraft 1.20.1 (not the real game): a living entity with goals, a target and navigation.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Imitates a Minecraft mob: goal and target selectors, a target, navigation, attack, conversion
 * into another type and saving of the AI and persistence flags.
 */
public abstract class Mob extends LivingEntity {
    /** goalSelector */
    protected final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    protected final GoalSelector f_21346_ = new GoalSelector();
    /** xpReward */
    protected int f_21364_;
    private final PathNavigation navigation;
    private LivingEntity target;
    private boolean noAi;
    private boolean aggressive;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Always a plain PathNavigation, whereas Minecraft builds it through the overridable
        // createNavigation.
        this.navigation = new PathNavigation(this);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return navigation;
    }

    /** getTarget */
    public LivingEntity m_5448_() {
        return target;
    }

    public LivingEntity getTarget() {
        return m_5448_();
    }

    /** setTarget */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void setTarget(LivingEntity target) {
        m_6710_(target);
    }

    /** isNoAi */
    public boolean m_21525_() {
        return noAi;
    }

    public boolean isNoAi() {
        return m_21525_();
    }

    /** setNoAi */
    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public void setNoAi(boolean noAi) {
        m_21557_(noAi);
    }

    /** setAggressive */
    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public int getExperienceReward() {
        return f_21364_;
    }

    /** getAmbientSound */
    protected SoundEvent m_7515_() {
        return null;
    }

    /** finalizeSpawn */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }

    /** checkSpawnObstruction: the stand-in has no entity collision, so nothing obstructs */
    public boolean m_6914_(LevelReader level) {
        return true;
    }

    /** The spawn rule registered for the mob's type, at its position. */
    public boolean checkSpawnRules(ServerLevelAccessor level, MobSpawnType spawnType) {
        return SpawnPlacements.checkSpawnRules(m_6095_(), level, spawnType, m_20183_(), m_217043_());
    }

    /** doHurtTarget: hits the target with the mob's attack damage */
    @Override
    public boolean m_7327_(Entity target) {
        // Uses only the attack damage attribute: no enchantment bonus, knockback attribute, fire
        // aspect or shield disabling, as in the game.
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().mobAttack(this), damage);
        if (hurt) {
            m_19970_(this, target);
            m_21335_(target);
        }
        return hurt;
    }

    /** convertTo: replaces this mob by a new one of the type at the same place */
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) {
            return null;
        }
        T converted = type.m_20615_(m_9236_());
        if (converted == null) {
            return null;
        }
        converted.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        converted.m_21557_(m_21525_());
        if (m_8077_()) {
            converted.m_6593_(m_7770_());
            converted.setCustomNameVisible(isCustomNameVisible());
        }
        if (isPersistenceRequired()) {
            converted.setPersistenceRequired();
        }
        if (keepEquipment) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = m_6844_(slot);
                if (!stack.m_41619_()) {
                    converted.setItemSlot(slot, stack.m_41777_());
                    setItemSlot(slot, ItemStack.f_41583_);
                }
            }
        }
        m_9236_().m_7967_(converted);
        m_146870_();
        return converted;
    }

    @Override
    protected void serverAiStep() {
        if (m_21525_()) {
            return;
        }
        // Both selectors tick in full every tick and no move, look or jump control runs; the game
        // runs the full goal update only every other tick.
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("NoAI", noAi);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.noAi = tag.m_128471_("NoAI");
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
