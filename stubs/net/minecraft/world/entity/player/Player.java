// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a player with inventory, abilities, food, cooldowns, experience and menus.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** inventoryMenu */
    public final InventoryMenu f_36095_;
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    /** experienceLevel */
    public int f_36078_;
    /** totalExperience */
    public int f_36079_;
    /** experienceProgress */
    public float f_36080_;
    protected int attackStrengthTicker;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.setUUID(gameProfile.getId());
        this.f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        this.f_36096_ = this.f_36095_;
        m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    /**
     * Forge's Player also adds the luck and block reach attributes, but this stub adds only attack
     * damage, movement speed, attack speed and entity reach.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_)
                .m_22266_(ForgeMod.ENTITY_REACH.get());
    }

    // ---- profile, inventory, abilities ----

    @Override
    public float getEyeHeight() {
        // This is fixed at standing height, unlike the game, where the eye height drops when the
        // player is crouching, swimming or sleeping.
        return 1.62F;
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return gameProfile;
    }

    public GameProfile getGameProfile() {
        return m_36316_();
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    public Inventory getInventory() {
        return m_150109_();
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** onUpdateAbilities: abilities are not sent anywhere in the stand-in */
    public void m_6885_() {
    }

    /** mayBuild: false in adventure mode */
    public boolean m_36326_() {
        return abilities.mayBuild;
    }

    /** isCreative: creative players may build instantly */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public boolean isCreative() {
        return m_7500_();
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }

    public boolean canEat(boolean canAlwaysEat) {
        return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
    }

    /** getCooldowns */
    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** causeFoodExhaustion */
    public void m_36399_(float exhaustion) {
        if (!abilities.invulnerable && !m_9236_().f_46443_) {
            foodData.addExhaustion(exhaustion);
        }
    }

    /** mayUseItemAt */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) {
        // This stub ignores the position, face and stack. The game also lets adventure-mode
        // players place a block when the stack's CanPlaceOn tag allows it.
        return abilities.mayBuild;
    }

    // ---- equipment from the inventory ----

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return inventory.getSelected();
        }
        if (slot == EquipmentSlot.OFFHAND) {
            return inventory.f_35976_.get(0);
        }
        return inventory.f_35975_.get(slot.getIndex());
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.f_35974_.set(inventory.f_35977_, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            inventory.f_35976_.set(0, stack);
        } else {
            inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    /** addItem */
    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public boolean addItem(ItemStack stack) {
        return m_36356_(stack);
    }

    /** playNotifySound: no playback in the stand-in */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** drop: throws the stack in front of the player */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Unlike Forge, this stub posts no ItemTossEvent and gives the throw no random spread. The
        // velocity is just the look vector times 0.3, plus 0.1 upward.
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.setPickUpDelay(40);
        if (includeThrowerName) {
            item.setThrower(m_20148_());
        }
        Vec3 look = m_20154_();
        item.m_20334_(look.f_82479_ * 0.3D, look.f_82480_ * 0.3D + 0.1D, look.f_82481_ * 0.3D);
        if (captureDrops() != null) {
            captureDrops().add(item);
        } else {
            m_9236_().m_7967_(item);
        }
        return item;
    }

    @Override
    protected void dropEquipment() {
        if (!m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            inventory.dropAll();
        }
    }

    /** Experience dropped on death: 7 per level up to 100, none with keepInventory. */
    @Override
    public int getExperienceReward() {
        return m_9236_().m_46469_().m_46207_(GameRules.f_46133_) || m_5833_() ? 0 : Math.min(f_36078_ * 7, 100);
    }

    // ---- stats and experience ----

    /** awardStat */
    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void awardStat(Stat<?> stat) {
        m_36246_(stat);
    }

    /** awardStat */
    public void m_36220_(ResourceLocation stat) {
        m_36246_(Stats.CUSTOM.m_12902_(stat));
    }

    /** giveExperiencePoints */
    public void m_6756_(int points) {
        // Forge posts PlayerXpEvent.XpChange first, and the game adds the points to the score;
        // this stub does neither.
        this.f_36080_ += (float) points / getXpNeededForNextLevel();
        this.f_36079_ = Mth.m_14045_(this.f_36079_ + points, 0, Integer.MAX_VALUE);
        while (this.f_36080_ < 0.0F) {
            float lost = this.f_36080_ * getXpNeededForNextLevel();
            if (this.f_36078_ > 0) {
                giveExperienceLevels(-1);
                this.f_36080_ = 1.0F + lost / getXpNeededForNextLevel();
            } else {
                giveExperienceLevels(-1);
                this.f_36080_ = 0.0F;
            }
        }
        while (this.f_36080_ >= 1.0F) {
            this.f_36080_ = (this.f_36080_ - 1.0F) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            this.f_36080_ /= getXpNeededForNextLevel();
        }
    }

    public void giveExperienceLevels(int levels) {
        this.f_36078_ += levels;
        if (this.f_36078_ < 0) {
            this.f_36078_ = 0;
            this.f_36080_ = 0.0F;
            this.f_36079_ = 0;
        }
    }

    public int getXpNeededForNextLevel() {
        if (f_36078_ >= 30) {
            return 112 + (f_36078_ - 30) * 9;
        }
        return f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    // ---- attack strength ----

    public float getCurrentItemAttackStrengthDelay() {
        return (float) (1.0D / m_21133_(Attributes.f_22283_) * 20.0D);
    }

    /** getAttackStrengthScale */
    public float m_36403_(float adjustTicks) {
        return Mth.m_14036_(((float) attackStrengthTicker + adjustTicks) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F);
    }

    public void resetAttackStrengthTicker() {
        this.attackStrengthTicker = 0;
    }

    /** Melee hit as vanilla computes it, after Forge's onPlayerAttackTarget: attack damage and enchantment bonus scaled by attack strength, CriticalHitEvent, knockback, hurtEnemy. */
    public void attack(Entity target) {
        // This is far narrower than the game: there is no sweep, no knockback or fire aspect
        // enchantment, no sounds, particles or stats, and the attacker is not slowed after a
        // sprint knockback.
        if (!ForgeHooks.onPlayerAttackTarget(this, target) || !target.m_6097_()) {
            return;
        }
        ItemStack weapon = m_21205_();
        float strength = m_36403_(0.5F);
        float damage = (float) m_21133_(Attributes.f_22281_) * (0.2F + strength * strength * 0.8F);
        float bonus = EnchantmentHelper.getDamageBonus(weapon, target instanceof LivingEntity living ? living.m_6336_() : MobType.UNDEFINED) * strength;
        resetAttackStrengthTicker();
        if (damage <= 0.0F && bonus <= 0.0F) {
            return;
        }
        boolean charged = strength > 0.9F;
        boolean critical = charged && f_19789_ > 0.0F && !m_20096_() && !m_6147_() && !m_20069_() && !m_21023_(MobEffects.f_19610_)
                && !m_20159_() && !m_20142_() && target instanceof LivingEntity;
        CriticalHitEvent hit = ForgeHooks.getCriticalHit(this, critical, critical ? 1.5F : 1.0F);
        if (hit != null) {
            damage *= hit.getDamageModifier();
        }
        if (!target.m_6469_(m_269291_().m_269075_(this), damage + bonus)) {
            return;
        }
        if (m_20142_() && charged && target instanceof LivingEntity living) {
            living.knockback(0.5D, Math.sin(Math.toRadians(m_146908_())), -Math.cos(Math.toRadians(m_146908_())));
            setSprinting(false);
        }
        m_21335_(target);
        if (target instanceof LivingEntity living) {
            weapon.hurtEnemy(living, this);
            if (weapon.m_41619_()) {
                m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
        }
        m_36399_(0.1F);
    }

    /** Mining speed on the block: the held item's speed, then PlayerEvent.BreakSpeed (-1 when cancelled). */
    public float getDigSpeed(BlockState state, BlockPos pos) {
        // Unlike the game, efficiency, haste, mining fatigue and the slowdowns underwater or off
        // the ground are not applied before the event.
        return ForgeEventFactory.getBreakSpeed(this, state, m_21205_().getDestroySpeed(state), pos);
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        super.m_21011_(hand, updateSelf);
        resetAttackStrengthTicker();
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        foodData.eat(stack.m_41720_(), stack, this);
        m_36246_(Stats.f_12982_.m_12902_(stack.m_41720_()));
        return super.eat(level, stack);
    }

    /** Right click on an entity: EntityInteract, then the held item's interactLivingEntity. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        // The game calls the target's own interact before the held item's, so mobs that react to a
        // right click, such as villagers, do nothing here.
        ItemStack stack = m_21120_(hand);
        ItemStack before = stack.m_41777_();
        if (stack.m_41619_() || !(entity instanceof LivingEntity living)) {
            return InteractionResult.PASS;
        }
        InteractionResult result = (abilities.f_35937_ ? before : stack).interactLivingEntity(this, living, hand);
        if (result.consumesAction() && stack.m_41619_() && !abilities.f_35937_) {
            m_21008_(hand, ItemStack.f_41583_);
        }
        return result;
    }

    // ---- menus ----

    /** openMenu: only server players open menus */
    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void closeContainer() {
        f_36096_.m_6877_(this);
        this.f_36096_ = this.f_36095_;
    }

    // ---- sleeping, flying ----

    /** stopSleepInBed */
    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        stopSleeping();
    }

    /** stopFallFlying */
    public void m_36321_() {
        setFallFlying(false);
    }

    // ---- damage ----

    @Override
    public boolean m_6673_(DamageSource source) {
        // Creative invulnerability here blocks every damage source, even those that bypass
        // invulnerability in the game. The fall, fire, drowning and freeze damage game rules are
        // not checked.
        return super.m_6673_(source) || abilities.invulnerable;
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return !abilities.invulnerable && super.canBeSeenAsEnemy();
    }

    @Override
    protected void tickDeath() {
        // This only counts up; the game's LivingEntity removes the entity and shows the death poof
        // once deathTime reaches 20.
        deathTime++;
    }

    // ---- ticking and saving ----

    @Override
    public void m_8119_() {
        ForgeEventFactory.onPlayerPreTick(this);
        super.m_8119_();
        attackStrengthTicker++;
        cooldowns.tick();
        if (!m_9236_().f_46443_) {
            foodData.tick(this);
            if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) {
                closeContainer();
            }
        }
        ForgeEventFactory.onPlayerPostTick(this);
    }

    /** Picks up the items the player touches. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_() && !m_5833_()) {
            for (ItemEntity item : m_9236_().m_6443_(ItemEntity.class, m_20191_().m_82377_(1.0D, 0.5D, 1.0D), entity -> !entity.m_213877_())) {
                item.playerTouch(this);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("XpLevel", f_36078_);
        tag.m_128405_("XpTotal", f_36079_);
        tag.m_128350_("XpP", f_36080_);
        tag.m_128365_("Inventory", inventory.save(new ListTag()));
        foodData.addAdditionalSaveData(tag);
        abilities.addSaveData(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36078_ = tag.m_128451_("XpLevel");
        f_36079_ = tag.m_128451_("XpTotal");
        f_36080_ = tag.m_128457_("XpP");
        inventory.load(tag.m_128437_("Inventory", 10));
        foodData.readAdditionalSaveData(tag);
        abilities.loadSaveData(tag);
    }
}
