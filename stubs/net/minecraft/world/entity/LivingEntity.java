// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): an entity with health, effects, attributes, equipment and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final EnumMap<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected Player lastHurtByPlayer;
    protected int lastHurtByPlayerTime;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    public int hurtDuration;
    protected ItemStack useItem = ItemStack.f_41583_;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    public boolean swinging;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    private BlockPos sleepingPos;
    private boolean fallFlying;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = m_21233_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            equipment.put(slot, ItemStack.f_41583_);
            lastEquipment.put(slot, ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.ARMOR_TOUGHNESS);
    }

    @Override
    protected void m_8097_() {
    }

    // ---- health ----

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    public float getHealth() {
        return m_21223_();
    }

    /** setHealth: clamped to 0..max health */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void setHealth(float health) {
        m_21153_(health);
    }

    /** getMaxHealth */
    public final float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        amount = ForgeEventFactory.onLivingHeal(this, amount);
        if (amount > 0.0F && m_21223_() > 0.0F) {
            m_21153_(m_21223_() + amount);
        }
    }

    public boolean isHurt() {
        return m_21223_() > 0.0F && m_21223_() < m_21233_();
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    public boolean isDeadOrDying() {
        return m_21224_();
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /** Whether mobs may pick this entity as a target. */
    public boolean canBeSeenAsEnemy() {
        // Leaves out the invulnerability check that Minecraft has here, so an invulnerable living
        // entity can still be picked as a target.
        return m_6084_() && !m_5833_();
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    public boolean m_6094_() {
        // Minecraft also makes an entity on a climbable block unpushable; this stub does not.
        return m_6084_() && !m_5833_();
    }

    // ---- attributes ----

    public AttributeMap getAttributes() {
        return attributes;
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return m_21051_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    // ---- effects ----

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    public boolean addEffect(MobEffectInstance effect) {
        return m_7292_(effect);
    }

    /** addEffect: adds the effect, or merges it into the one already there */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        if (!canBeAffected(effect)) {
            return false;
        }
        MobEffectInstance existing = activeEffects.get(effect.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, existing, effect, source));
        if (existing == null) {
            activeEffects.put(effect.m_19544_(), effect);
            onEffectAdded(effect, source);
            return true;
        }
        if (existing.m_19558_(effect)) {
            onEffectUpdated(existing);
            return true;
        }
        return false;
    }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        return m_147207_(effect, source);
    }

    /** forceAddEffect: puts the effect in place of the one already there, posting no MobEffectEvent.Added */
    public void m_147215_(MobEffectInstance effect, Entity source) {
        if (canBeAffected(effect)) {
            if (activeEffects.put(effect.m_19544_(), effect) == null) {
                onEffectAdded(effect, source);
            } else {
                onEffectUpdated(effect);
            }
        }
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        // Always true in this stub, whereas Minecraft refuses regeneration and poison on undead
        // mobs and Forge posts MobEffectEvent.Applicable to decide.
        return true;
    }

    protected void onEffectAdded(MobEffectInstance effect, Entity source) {
        if (!m_9236_().f_46443_) {
            effect.m_19544_().addAttributeModifiers(this, attributes, effect.m_19564_());
        }
    }

    protected void onEffectUpdated(MobEffectInstance effect) {
        if (!m_9236_().f_46443_) {
            effect.m_19544_().removeAttributeModifiers(this, attributes, effect.m_19564_());
            effect.m_19544_().addAttributeModifiers(this, attributes, effect.m_19564_());
        }
    }

    protected void onEffectRemoved(MobEffectInstance effect) {
        if (!m_9236_().f_46443_) {
            effect.m_19544_().removeAttributeModifiers(this, attributes, effect.m_19564_());
        }
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean hasEffect(MobEffect effect) {
        return m_21023_(effect);
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return m_21124_(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return Collections.unmodifiableCollection(activeEffects.values());
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() {
        return activeEffects;
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        // No MobEffectEvent.Remove is posted, so removal cannot be cancelled as it can under
        // Forge; curePotionEffects and removeAllEffects inherit this.
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            onEffectRemoved(removed);
            return true;
        }
        return false;
    }

    /** removeAllEffects */
    public boolean m_21219_() {
        if (m_9236_().f_46443_) {
            return false;
        }
        boolean removedAny = false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            removedAny |= m_21195_(effect);
        }
        return removedAny;
    }

    /** Forge: removes the effects the item cures. */
    public boolean curePotionEffects(ItemStack curativeItem) {
        if (m_9236_().f_46443_) {
            return false;
        }
        boolean removedAny = false;
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (effect.isCurativeItem(curativeItem)) {
                removedAny |= m_21195_(effect.m_19544_());
            }
        }
        return removedAny;
    }

    protected void tickEffects() {
        Iterator<MobEffectInstance> iterator = new ArrayList<>(activeEffects.values()).iterator();
        while (iterator.hasNext()) {
            MobEffectInstance effect = iterator.next();
            if (!effect.tick(this) && !m_9236_().f_46443_ && activeEffects.get(effect.m_19544_()) == effect) {
                activeEffects.remove(effect.m_19544_());
                onEffectRemoved(effect);
            }
        }
    }

    // ---- equipment ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.get(slot);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return m_6844_(slot);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_21008_(hand, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack getMainHandItem() {
        return m_21205_();
    }

    public ItemStack getOffhandItem() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** getArmorSlots */
    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor()) {
                armor.add(m_6844_(slot));
            }
        }
        return armor;
    }

    /** broadcastBreakEvent: the break animation is client-only */
    public void m_21166_(EquipmentSlot slot) {
    }

    /** broadcastBreakEvent */
    public void m_21190_(InteractionHand hand) {
        m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** Moves the attribute modifiers of changed equipment, as vanilla does each tick. */
    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack previous = lastEquipment.get(slot);
            ItemStack current = m_6844_(slot);
            if (previous == current) {
                continue;
            }
            if (!previous.m_41619_()) {
                removeModifiers(previous.getAttributeModifiers(slot));
            }
            if (!current.m_41619_()) {
                addModifiers(current.getAttributeModifiers(slot));
            }
            lastEquipment.put(slot, current);
        }
    }

    private void removeModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
            AttributeInstance instance = m_21051_(entry.getKey());
            if (instance != null) {
                instance.m_22120_(entry.getValue().getId());
            }
        }
    }

    private void addModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
            AttributeInstance instance = m_21051_(entry.getKey());
            if (instance != null) {
                instance.m_22120_(entry.getValue().getId());
                instance.m_22118_(entry.getValue());
            }
        }
    }

    // ---- swinging and item use ----

    /** swing */
    public void m_6674_(InteractionHand hand) {
        m_21011_(hand, false);
    }

    public void swing(InteractionHand hand) {
        m_6674_(hand);
    }

    /** swing */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        // Only sets the flags: the swing timer is not reset and no animation is sent to clients,
        // as the game does.
        this.swinging = true;
        this.swingingArm = hand;
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
        m_21011_(hand, updateSelf);
    }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
            if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) {
                return;
            }
            this.useItem = stack;
            this.useItemRemaining = event.getDuration();
            this.usedItemHand = hand;
        }
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    /** getUseItem */
    public ItemStack m_21211_() {
        return useItem;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    public void releaseUsingItem() {
        if (!useItem.m_41619_()) {
            // Forge posts a cancelable LivingEntityUseItemEvent.Stop before releasing; this stub
            // posts none.
            useItem.releaseUsing(m_9236_(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    protected void updatingUsingItem() {
        if (!m_6117_()) {
            return;
        }
        // Needs the very same stack object in the hand, whereas Minecraft keeps using when the
        // hand holds a stack of the same item.
        if (m_21120_(usedItemHand) != useItem) {
            stopUsingItem();
            return;
        }
        // No LivingEntityUseItemEvent.Tick is posted, so listeners cannot change the remaining
        // ticks as under Forge.
        useItem.onUseTick(m_9236_(), this, useItemRemaining);
        if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
            completeUsingItem();
        }
    }

    protected void completeUsingItem() {
        InteractionHand hand = usedItemHand;
        ItemStack used = useItem.m_41777_();
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        // The Finish event's result stack is ignored, while Forge puts the stack a listener sets
        // into the hand.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used, useItemRemaining, result));
        if (result != useItem) {
            m_21008_(hand, result);
        }
        stopUsingItem();
    }

    /** Eats the food: its effects by chance, then one item is used up (not by creative players). */
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        if (food != null) {
            if (!level.f_46443_) {
                for (FoodProperties.PossibleEffect effect : food.getEffects()) {
                    if (f_19796_.m_188501_() < effect.probability()) {
                        m_7292_(new MobEffectInstance(effect.effect().get()));
                    }
                }
            }
            if (!(this instanceof Player player && player.m_150110_().f_35937_)) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    // ---- combat ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!ForgeHooks.onLivingAttack(this, source, amount)) {
            return false;
        }
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        boolean fullHit = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fullHit = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtDuration = 10;
            hurtTime = hurtDuration;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            m_6703_(living);
        }
        if (attacker instanceof Player player) {
            m_6598_(player);
        }
        if (fullHit && attacker != null && !source.m_269533_(DamageTypeTags.f_268415_)) {
            knockback(0.4F, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) {
            die(source);
        }
        return fullHit;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        if (!m_6673_(source)) {
            // Only the Forge hurt event changes the amount: armor, protection enchantments and
            // absorption are not applied and LivingDamageEvent is not posted, unlike the game.
            amount = ForgeHooks.onLivingHurt(this, source, amount);
            if (amount > 0.0F) {
                m_21153_(m_21223_() - amount);
            }
        }
    }

    /** Pushed away from (x, z) by the strength, after LivingKnockBackEvent and knockback resistance. */
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(this, (float) strength, x, z);
        if (event.isCanceled()) {
            return;
        }
        strength = event.getStrength() * (1.0D - m_21133_(Attributes.f_22278_));
        if (strength > 0.0D) {
            Vec3 motion = m_20184_();
            Vec3 push = new Vec3(event.getRatioX(), 0.0D, event.getRatioZ()).m_82541_().m_82490_(strength);
            m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                    motion.f_82481_ / 2.0D - push.f_82481_);
        }
    }

    public void die(DamageSource source) {
        if (ForgeHooks.onLivingDeath(this, source) || m_213877_() || dead) {
            return;
        }
        this.dead = true;
        Entity killer = source.m_7639_();
        if (killer instanceof LivingEntity living) {
            living.awardKillScore(this, source);
        }
        if (!m_9236_().f_46443_) {
            dropAllDeathLoot(source);
        }
    }

    protected void awardKillScore(Entity killed, DamageSource source) {
    }

    /** Drops the death loot, equipment and experience, collected for LivingDropsEvent, then adds the drops to the level. */
    protected void dropAllDeathLoot(DamageSource source) {
        captureDrops(new ArrayList<>());
        // Looting is always 0 and no loot table is rolled, while the game works out the looting
        // level and drops the entity's loot table.
        m_7472_(source, 0, lastHurtByPlayerTime > 0);
        dropEquipment();
        dropExperience();
        Collection<ItemEntity> drops = captureDrops(null);
        if (!ForgeHooks.onLivingDrops(this, source, drops)) {
            drops.forEach(m_9236_()::m_7967_);
        }
    }

    /** Posts LivingExperienceDropEvent with the reward (orbs are not modelled). */
    protected void dropExperience() {
        if (this instanceof Player || lastHurtByPlayer != null) {
            ForgeEventFactory.getExperienceDrop(this, getExperienceReward());
        }
    }

    public int getExperienceReward() {
        return 0;
    }

    protected void dropEquipment() {
    }

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** doHurtTarget */
    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    /** setLastHurtByMob */
    public void m_6703_(LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    /** setLastHurtByPlayer */
    public void m_6598_(Player player) {
        this.lastHurtByPlayer = player;
        this.lastHurtByPlayerTime = this.f_19797_;
    }

    /** setLastHurtMob */
    public void m_21335_(Entity entity) {
    }

    /** getHurtSound */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /** getDeathSound */
    protected SoundEvent m_5592_() {
        return null;
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    public MobType getMobType() {
        return m_6336_();
    }

    /** hasLineOfSight: no block between the eyes */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        // Minecraft also gives false past 128 blocks between the eyes; this stub has no distance
        // limit.
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .m_6662_() == HitResult.Type.MISS;
    }

    // ---- movement and state ----

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 motion = m_20184_();
        // Fixed jump speed, where the game scales it by jump power and Jump Boost, adds a sprint
        // push and posts LivingJumpEvent.
        m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
        this.f_19812_ = true;
    }

    /** onClimbable: standing in a block of #minecraft:climbable */
    public boolean m_6147_() {
        return !m_5833_() && m_9236_().m_8055_(m_20183_())
                .m_204336_(BlockTags.create(ResourceLocation.parse("minecraft:climbable")));
    }

    /** isSleeping */
    public boolean m_5803_() {
        return sleepingPos != null;
    }

    /** startSleeping */
    public void m_5802_(BlockPos pos) {
        this.sleepingPos = pos;
        m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.6875D, pos.m_123343_() + 0.5D);
        m_20256_(Vec3.f_82478_);
    }

    public void stopSleeping() {
        this.sleepingPos = null;
    }

    /** isFallFlying */
    public boolean m_21255_() {
        return fallFlying;
    }

    protected void setFallFlying(boolean fallFlying) {
        this.fallFlying = fallFlying;
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        if (ForgeHooks.onLivingTick(this)) {
            return;
        }
        super.m_8119_();
        updatingUsingItem();
        m_8107_();
        if (!m_9236_().f_46443_) {
            detectEquipmentUpdates();
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (lastHurtByPlayerTime > 0 && f_19797_ - lastHurtByPlayerTime > 100) {
            lastHurtByPlayer = null;
            lastHurtByPlayerTime = 0;
        }
        if (!m_9236_().f_46443_) {
            tickEffects();
        }
        if (m_21224_()) {
            tickDeath();
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !m_213877_()) {
            // Removal happens on the client side too and no death particle event is broadcast,
            // unlike the game, which removes only on the server.
            setRemoved(RemovalReason.KILLED);
        }
    }

    /** aiStep */
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) {
            // Only the AI runs; the movement and travel the game does in this step are absent.
            serverAiStep();
        }
    }

    protected void serverAiStep() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves only health, death time and effects; the game also writes absorption, hurt time,
        // attributes, fall flying and sleeping position, among others.
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("DeathTime", deathTime);
        if (!activeEffects.isEmpty()) {
            ListTag effects = new ListTag();
            for (MobEffectInstance effect : activeEffects.values()) {
                effects.add(effect.save(new CompoundTag()));
            }
            tag.m_128365_("ActiveEffects", effects);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            // Assigned unclamped, where the game loads health through setHealth.
            this.health = tag.m_128457_("Health");
        }
        this.deathTime = tag.m_128451_("DeathTime");
        ListTag effects = tag.m_128437_("ActiveEffects", 10);
        for (int i = 0; i < effects.size(); i++) {
            MobEffectInstance effect = MobEffectInstance.load(effects.m_128728_(i));
            if (effect != null) {
                activeEffects.put(effect.m_19544_(), effect);
                // The game only puts loaded effects in the map, relying on saved attributes for
                // their modifiers; here the modifiers are added again.
                onEffectAdded(effect, null);
            }
        }
    }
}
