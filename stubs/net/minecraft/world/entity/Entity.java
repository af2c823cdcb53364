// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): an entity with position, motion, synched data, persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean silent;
    private boolean glowingTag;
    private boolean sprinting;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    private Component customName;
    private boolean customNameVisible;
    private CompoundTag persistentData;
    private final Map<ResourceLocation, ICapabilityProvider> capabilityProviders = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** tickCount */
    public int f_19797_;
    /** tickCount, the Mojang-named copy kept equal to f_19797_ each tick */
    public int tickCount;
    /** fallDistance */
    public float f_19789_;
    /** noPhysics */
    public boolean f_19794_;
    /** hasImpulse */
    public boolean f_19812_;
    /** hurtMarked */
    public boolean f_19864_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    public int invulnerableTime;
    private Collection<ItemEntity> capturedDrops;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(this.f_19796_.m_188505_(), this.f_19796_.m_188505_());
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilityProviders.putAll(event.getCapabilities());
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** getAddEntityPacket: the stand-in sends no spawn packets */
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    public EntityType<?> getType() {
        return m_6095_();
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public Level level() {
        return m_9236_();
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    // ---- position and motion ----

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 position() {
        return m_20182_();
    }

    /** getX */
    public double m_20185_() {
        return position.f_82479_;
    }

    public double getX() {
        return m_20185_();
    }

    /** getY */
    public double m_20186_() {
        return position.f_82480_;
    }

    public double getY() {
        return m_20186_();
    }

    /** getZ */
    public double m_20189_() {
        return position.f_82481_;
    }

    public double getZ() {
        return m_20189_();
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public BlockPos blockPosition() {
        return m_20183_();
    }

    /** getOnPos: the block the entity stands on */
    public BlockPos m_20097_() {
        // The game first uses the block it last found supporting the entity, and only then the
        // block 0.2 below the feet.
        return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2D, m_20189_());
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    /** setPos */
    public final void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** moveTo */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** moveTo */
    public void m_6027_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public Vec3 getDeltaMovement() {
        return m_20184_();
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(Vec3 motion) {
        m_20256_(motion);
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** getYRot */
    public float m_146908_() {
        return yRot;
    }

    public float getYRot() {
        return m_146908_();
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** getXRot */
    public float m_146909_() {
        return xRot;
    }

    public float getXRot() {
        return m_146909_();
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** getViewVector */
    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored; the game blends the previous tick's rotation with the current
        // one unless it is 1.
        float pitch = m_146909_() * ((float) Math.PI / 180F);
        float yaw = -m_146908_() * ((float) Math.PI / 180F);
        float cosYaw = (float) Math.cos(yaw);
        float sinYaw = (float) Math.sin(yaw);
        float cosPitch = (float) Math.cos(pitch);
        float sinPitch = (float) Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /** getDirection: the horizontal facing from the yaw */
    public Direction m_6350_() {
        int quarter = (int) Math.floor(m_146908_() / 90.0D + 0.5D) & 3;
        return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
    }

    /** getEyePosition */
    public final Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /** getEyeY */
    public final double m_20188_() {
        return m_20186_() + getEyeHeight();
    }

    public float getEyeHeight() {
        return m_20206_() * 0.85F;
    }

    /** pick: the block hit along the view, up to the distance */
    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        Vec3 eye = m_146892_();
        Vec3 end = eye.m_82549_(m_20252_(partialTick).m_82490_(distance));
        return m_9236_().m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x;
        double dy = m_20186_() - y;
        double dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr */
    public double m_20238_(Vec3 pos) {
        return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // ---- size and bounding box ----

    /** getBbWidth */
    public float m_20205_() {
        // Size always comes from the type; the game keeps per-entity dimensions that follow pose
        // and, for living entities, baby scale.
        return type.getWidth();
    }

    public float getBbWidth() {
        return m_20205_();
    }

    /** getBbHeight */
    public float m_20206_() {
        return type.getHeight();
    }

    public float getBbHeight() {
        return m_20206_();
    }

    /** getBoundingBox */
    public final AABB m_20191_() {
        double half = m_20205_() / 2.0D;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half,
                m_20185_() + half, m_20186_() + m_20206_(), m_20189_() + half);
    }

    public final AABB getBoundingBox() {
        return m_20191_();
    }

    /** getPickRadius */
    public float m_6143_() {
        return 0.0F;
    }

    // ---- state flags ----

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    public boolean onGround() {
        return m_20096_();
    }

    /** isNoGravity */
    public boolean m_20068_() {
        return noGravity;
    }

    public boolean isNoGravity() {
        return m_20068_();
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        m_20242_(noGravity);
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** setGlowingTag */
    public void m_146915_(boolean glowing) {
        this.glowingTag = glowing;
    }

    public boolean hasGlowingTag() {
        return glowingTag;
    }

    /** isSprinting */
    public boolean m_20142_() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /** isInWater: the block at the entity's feet holds water */
    public boolean m_20069_() {
        // The game reads a flag set each tick from water across the whole box, not just the feet
        // block.
        return m_9236_().m_6425_(m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13131_);
    }

    /** isInWaterOrBubble */
    public boolean m_20072_() {
        return m_20069_();
    }

    /** isPassenger: the stand-in has no riding */
    public boolean m_20159_() {
        return false;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    public boolean isSpectator() {
        return m_5833_();
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** isAttackable */
    public boolean m_6097_() {
        return true;
    }

    /** isAlliedTo: entities on no team are allied to nobody */
    public boolean m_7307_(Entity other) {
        return false;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean isAlive() {
        return m_6084_();
    }

    /** resetFallDistance */
    public void m_183634_() {
        this.f_19789_ = 0.0F;
    }

    // ---- fire ----

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        // Fire protection doesn't shorten the time here, as it does in the game for living
        // entities.
        int ticks = seconds * 20;
        if (this.remainingFireTicks < ticks) {
            this.remainingFireTicks = ticks;
        }
    }

    public void setSecondsOnFire(int seconds) {
        m_20254_(seconds);
    }

    /** isOnFire */
    public boolean m_6060_() {
        // Fire immunity is not checked here; the game never reports a fire-immune entity as on
        // fire.
        return remainingFireTicks > 0;
    }

    // ---- names ----

    /** getName */
    public Component m_7755_() {
        return customName != null ? customName : type.getDescription();
    }

    /** getDisplayName */
    public Component m_5446_() {
        // No team colour, hover text or insertion is added; the game's display name carries them.
        return m_7755_();
    }

    public Component getDisplayName() {
        return m_5446_();
    }

    /** getCustomName */
    public Component m_7770_() {
        return customName;
    }

    public Component getCustomName() {
        return m_7770_();
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return customName != null;
    }

    public boolean hasCustomName() {
        return m_8077_();
    }

    /** setCustomName */
    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void setCustomName(Component name) {
        m_6593_(name);
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    /** sendSystemMessage: entities other than players ignore messages */
    public void m_213846_(Component message) {
    }

    public void sendSystemMessage(Component message) {
        m_213846_(message);
    }

    // ---- removal ----

    /** isRemoved */
    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean isRemoved() {
        return m_213877_();
    }

    public void setRemoved(RemovalReason reason) {
        // Only the first reason is stored; the game's removal also stops riding and tells the
        // level through its callback, so the entity leaves the world.
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public void unsetRemoved() {
        this.removalReason = null;
    }

    /** discard */
    public void m_146870_() {
        setRemoved(RemovalReason.DISCARDED);
    }

    public void discard() {
        m_146870_();
    }

    // ---- damage ----

    /** damageSources */
    public DamageSources m_269291_() {
        return m_9236_().m_269111_();
    }

    public DamageSources damageSources() {
        return m_269291_();
    }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        // Only removal makes an entity invulnerable here; the game also checks the invulnerable
        // flag and fire or fall immunity.
        return m_213877_();
    }

    /** hurt: plain entities take no damage */
    public boolean m_6469_(DamageSource source, float amount) {
        // The game also marks the entity hurt (hurtMarked) before returning false.
        return false;
    }

    public boolean hurt(DamageSource source, float amount) {
        return m_6469_(source, amount);
    }

    /** Struck by lightning: fire and 5 damage. */
    public void thunderHit(LightningBolt lightning) {
        // Fire here is raised to at least 8 seconds; the game adds one tick and sets 8 seconds
        // only when that brings the count to zero.
        m_20254_(8);
        m_6469_(m_269291_().lightningBolt(), 5.0F);
    }

    /** doEnchantDamageEffects: no enchantment post-hurt effects in the stand-in */
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    // ---- sounds (no playback) ----

    /** playSound */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** Tells the level's game event listeners about something this entity did. */
    public void gameEvent(GameEvent event) {
        m_9236_().m_142346_(this, event, m_20183_());
    }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // ---- drops ----

    /** spawnAtLocation */
    public ItemEntity m_19983_(ItemStack stack) {
        return spawnAtLocation(stack, 0.0F);
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        return m_19983_(stack);
    }

    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || m_9236_().f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        item.m_32060_();
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            m_9236_().m_7967_(item);
        }
        return item;
    }

    /** Forge: starts (a list) or ends (null) collecting the items this entity drops; returns the previous list. */
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> drops) {
        Collection<ItemEntity> previous = capturedDrops;
        capturedDrops = drops;
        return previous;
    }

    public Collection<ItemEntity> captureDrops() {
        return capturedDrops;
    }

    // ---- ticking ----

    /** tick */
    public void m_8119_() {
        // Every entity moves here unless noPhysics is set; the game's base tick does not move the
        // entity, each kind moving itself.
        baseTick();
        if (!f_19794_) {
            move();
        }
    }

    public void baseTick() {
        this.f_19797_++;
        this.tickCount = this.f_19797_;
        if (this.invulnerableTime > 0) {
            this.invulnerableTime--;
        }
        // Burning only counts down here; the game also deals 1 fire damage every 20 ticks to
        // entities that aren't fire immune.
        if (this.remainingFireTicks > 0) {
            this.remainingFireTicks--;
        }
        // lavaHurt: lava at the feet sets on fire and hurts
        if (!level.f_46443_ && level.m_6425_(m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13132_)) {
            m_20254_(15);
            m_6469_(m_269291_().m_269233_(), 4.0F);
        }
    }

    /** Moves by the delta movement with gravity; lands on the top of a block that blocks motion. */
    protected void move() {
        Vec3 motion = m_20184_();
        if (!m_20068_()) {
            motion = motion.m_82520_(0.0D, -0.04D, 0.0D);
        }
        double x = m_20185_() + motion.f_82479_;
        double y = m_20186_() + motion.f_82480_;
        double z = m_20189_() + motion.f_82481_;
        boolean landed = false;
        // Only the block at the new position is tested, and only when not rising; walls and
        // ceilings never stop motion as in the game.
        if (motion.f_82480_ <= 0.0D) {
            BlockPos below = BlockPos.m_274561_(x, y, z);
            if (!m_9236_().m_8055_(below).getCollisionShape(m_9236_(), below, CollisionContext.of(this)).isEmpty()) {
                y = below.m_123342_() + 1.0D;
                landed = true;
            }
        }
        if (landed) {
            if (motion.f_82480_ < 0.0D) {
                this.f_19789_ = 0.0F;
            }
            motion = new Vec3(motion.f_82479_ * 0.546D, 0.0D, motion.f_82481_ * 0.546D);
        } else {
            if (motion.f_82480_ < 0.0D) {
                this.f_19789_ -= (float) motion.f_82480_;
            }
            motion = new Vec3(motion.f_82479_ * 0.98D, motion.f_82480_ * 0.98D, motion.f_82481_ * 0.98D);
        }
        this.onGround = landed;
        m_6034_(x, y, z);
        m_20256_(motion);
        checkInsideBlocks();
    }

    /** Each block this entity's box is in gets its entityInside. */
    protected void checkInsideBlocks() {
        AABB box = m_20191_().m_82400_(-1.0E-7D);
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_))) {
            if (m_213877_()) {
                return;
            }
            m_9236_().m_8055_(pos).entityInside(m_9236_(), pos.m_7949_(), this);
        }
    }

    // ---- save and load ----

    /** Forge: data kept for mods under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /**
     * The layout differs from the game's, which stores Pos, Motion and Rotation as lists plus
     * Fire, Air and CustomName; motion, fire and custom name aren't saved here.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround);
        tag.m_128362_("UUID", uuid);
        if (noGravity) {
            tag.m_128379_("NoGravity", true);
        }
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        CompoundTag caps = new CompoundTag();
        capabilityProviders.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                caps.m_128365_(key.toString(), serializable.serializeNBT());
            }
        });
        tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        this.yRot = tag.m_128457_("Yaw");
        this.xRot = tag.m_128457_("Pitch");
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.onGround = tag.m_128471_("OnGround");
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        this.noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) {
            this.persistentData = tag.m_128469_("ForgeData");
        }
        deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    // ---- Forge capabilities ----

    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (capabilitiesValid) {
            for (ICapabilityProvider provider : capabilityProviders.values()) {
                LazyOptional<T> result = provider.getCapability(capability, side);
                if (result.isPresent()) {
                    return result;
                }
            }
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return getCapability(capability, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deserializeCaps(CompoundTag caps) {
        capabilityProviders.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable serializable && caps.m_128441_(key.toString())) {
                serializable.deserializeNBT(caps.m_128423_(key.toString()));
            }
        });
    }

    /**
     * Only the flag changes; the game also invalidates LazyOptionals already handed out, so their
     * holders see them go empty.
     */
    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " at " + position + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION
    }
}
