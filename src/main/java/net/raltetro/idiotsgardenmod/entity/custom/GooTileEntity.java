/*
 * Runs a short-lived goo marker that sits on one block, counts a synced lifetime down by one on
 * each m_8119_ call, and calls m_146870_ once the count reaches zero. Where m_5776_ is false, it
 * gives the MobEffects.f_19597_ effect to each Mob touching a slightly enlarged box around it.
 * create places a new marker and refresh restarts its count, while findAt lets callers reuse the
 * marker already on a block. Both counters live in SynchedEntityData so getRemainingRatio and
 * getOpacity can read them, and both are written to and read from the save tag under fixed keys.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.raltetro.idiotsgardenmod.entity.ModEntities;

public class GooTileEntity extends Entity {
    /**
     * DATA_LIFETIME counts down, while DATA_MAX_LIFETIME keeps the starting value and serves as
     * the denominator in getRemainingRatio.
     */
    private static final EntityDataAccessor<Integer> DATA_LIFETIME = SynchedEntityData.m_135353_(GooTileEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_MAX_LIFETIME = SynchedEntityData.m_135353_(GooTileEntity.class, EntityDataSerializers.f_135028_);
    private static final String LIFETIME_TAG = "Lifetime";
    private static final String MAX_LIFETIME_TAG = "MaxLifetime";
    private static final int SLOW_DURATION_TICKS = 10;

    public GooTileEntity(EntityType<? extends GooTileEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    public static GooTileEntity create(ServerLevel level, BlockPos pos, int durationTicks) {
        GooTileEntity gooTile = new GooTileEntity(ModEntities.GOO_TILE.get(), level);
        // Centres the marker on the block in X and Z and keeps Y at the block's lower edge; e.g.
        // pos (3, 64, -2) gives (3.5, 64.0, -1.5).
        gooTile.m_7678_((double)pos.m_123341_() + 0.5, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.5, 0.0F, 0.0F);
        gooTile.refresh(durationTicks);
        return gooTile;
    }

    public static GooTileEntity findAt(ServerLevel level, BlockPos pos) {
        // The block's box, grown by 0.05 on every side, also catches markers on its edges; the
        // filter then keeps only those passing m_6084_ whose covered block equals pos, which drops
        // neighbours caught by the margin.
        AABB searchBox = new AABB(pos).m_82400_(0.05D);
        List<GooTileEntity> gooTiles = level.m_6443_(GooTileEntity.class, searchBox, (gooTile) -> gooTile.m_6084_() && gooTile.isAtBlock(pos));
        // Returns null when nothing matches; with several matches, the first in the list wins.
        return gooTiles.isEmpty() ? null : gooTiles.get(0);
    }

    public void refresh(int durationTicks) {
        // A duration of zero or less becomes 1, so the max is never zero. Both counters get the
        // same value, so a refreshed marker starts over at a ratio of 1.
        int safeDuration = Math.max(1, durationTicks);
        this.f_19804_.m_135381_(DATA_MAX_LIFETIME, safeDuration);
        this.f_19804_.m_135381_(DATA_LIFETIME, safeDuration);
    }

    public boolean isAtBlock(BlockPos pos) {
        return this.getCoveredBlockPos().equals(pos);
    }

    public BlockPos getCoveredBlockPos() {
        // Built from the current x, y and z, so for a marker made by create this is the block that
        // was passed in.
        return BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    public float getRemainingRatio(float partialTick) {
        int maxLifetime = this.f_19804_.m_135370_(DATA_MAX_LIFETIME);
        // refresh, m_8097_ and m_7378_ all store at least 1 here; this check still avoids dividing
        // by zero.
        if (maxLifetime <= 0) {
            return 0.0F;
        }

        // partialTick is subtracted to move toward the next count; e.g. lifetime 30, max 60 and
        // partialTick 0.5 give 29.5 / 60, about 0.49, before Mth.m_14036_ is applied with bounds 0
        // and 1.
        float lifetime = (float)this.f_19804_.m_135370_(DATA_LIFETIME) - partialTick;
        return Mth.m_14036_(lifetime / (float)maxLifetime, 0.0F, 1.0F);
    }

    public float getOpacity(float partialTick) {
        return Mth.m_14179_(this.getRemainingRatio(partialTick), 0.2F, 1.0F);
    }

    public void m_8119_() {
        super.m_8119_();
        // Set again on each call, so the flags from the constructor hold even if something changed
        // them in between.
        this.f_19794_ = true;
        this.m_20242_(true);

        int lifetime = this.f_19804_.m_135370_(DATA_LIFETIME);
        // At zero nothing else runs: m_146870_ is called only where m_5776_ is false, and
        // elsewhere the call just returns.
        if (lifetime <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.m_146870_();
            }
            return;
        }

        // The effect comes before the decrement, so a marker made with duration N applies it on N
        // calls, and the next call ends it.
        if (!this.m_9236_().m_5776_()) {
            this.slowTouchingMobs();
        }

        // This line is reached only with a positive count, so the count never drops below zero
        // here.
        this.f_19804_.m_135381_(DATA_LIFETIME, lifetime - 1);
    }

    private void slowTouchingMobs() {
        // Grown by 0.04 horizontally and 0.12 vertically, so a mob just above the marker or
        // brushing its side still counts.
        AABB slowBox = this.m_20191_().m_82377_(0.04D, 0.12D, 0.04D);
        for (Mob mob : this.m_9236_().m_6443_(Mob.class, slowBox, LivingEntity::m_6084_)) {
            // Amplifier 0 for SLOW_DURATION_TICKS (10); it is applied again on each call while the
            // mob stays in the box.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, SLOW_DURATION_TICKS, 0, true, false, false));
        }
    }

    protected void m_8097_() {
        // Defaults are lifetime 0 and max 1, so a marker with no refresh or saved data ends on its
        // first m_8119_ call.
        this.f_19804_.m_135372_(DATA_LIFETIME, 0);
        this.f_19804_.m_135372_(DATA_MAX_LIFETIME, 1);
    }

    protected void m_7378_(CompoundTag tag) {
        int maxLifetime = tag.m_128451_(MAX_LIFETIME_TAG);
        int lifetime = tag.m_128451_(LIFETIME_TAG);
        // Loaded values follow the same bounds as refresh and m_8097_: the max is at least 1 and
        // the lifetime at least 0.
        this.f_19804_.m_135381_(DATA_MAX_LIFETIME, Math.max(1, maxLifetime));
        this.f_19804_.m_135381_(DATA_LIFETIME, Math.max(0, lifetime));
    }

    protected void m_7380_(CompoundTag tag) {
        // Uses the same keys m_7378_ reads, so a saved marker resumes with its remaining count.
        tag.m_128405_(LIFETIME_TAG, this.f_19804_.m_135370_(DATA_LIFETIME));
        tag.m_128405_(MAX_LIFETIME_TAG, this.f_19804_.m_135370_(DATA_MAX_LIFETIME));
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
