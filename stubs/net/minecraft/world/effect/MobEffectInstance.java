// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): an effect on an entity: amplifier, remaining duration, flags, curative items.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;
    private List<ItemStack> curativeItems;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        setDetailsFrom(other);
    }

    private void setDetailsFrom(MobEffectInstance other) {
        this.duration = other.duration;
        this.amplifier = other.amplifier;
        this.ambient = other.ambient;
        this.visible = other.visible;
        this.showIcon = other.showIcon;
        this.curativeItems = other.curativeItems == null ? null : new ArrayList<>(other.curativeItems);
    }

    /** getEffect */
    public MobEffect m_19544_() {
        return effect;
    }

    public MobEffect getEffect() {
        return m_19544_();
    }

    /** getDuration */
    public int m_19557_() {
        return duration;
    }

    public int getDuration() {
        return m_19557_();
    }

    /** getAmplifier */
    public int m_19564_() {
        return amplifier;
    }

    public int getAmplifier() {
        return m_19564_();
    }

    /** isAmbient */
    public boolean m_19571_() {
        return ambient;
    }

    /** isVisible */
    public boolean m_19572_() {
        return visible;
    }

    /** showIcon */
    public boolean m_19575_() {
        return showIcon;
    }

    public boolean isInfiniteDuration() {
        return duration == INFINITE_DURATION;
    }

    public boolean update(MobEffectInstance other) {
        return m_19558_(other);
    }

    /** update: merges a new instance of the same effect as vanilla does: a higher amplifier wins, a longer duration at the same amplifier extends. */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        // Hidden effects are not kept: the game stores the old instance when a stronger but
        // shorter one arrives, or the newcomer when it is weaker but longer, and resumes it once
        // the stronger runs out; here the old one is simply lost or the newcomer ignored.
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && isShorterDurationThan(other)) {
            this.duration = other.duration;
            changed = true;
        }
        if (!other.ambient && this.ambient || changed) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.visible != this.visible) {
            this.visible = other.visible;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !isInfiniteDuration() && (this.duration < other.duration || other.isInfiniteDuration());
    }

    /** Ticks one step: applies the effect's tick action when due; false once the effect has run out. */
    public boolean tick(LivingEntity entity) {
        if (isInfiniteDuration() || duration > 0) {
            if (effect.m_6584_(isInfiniteDuration() ? entity.f_19797_ : duration, amplifier)) {
                effect.m_6742_(entity, amplifier);
            }
            if (!isInfiniteDuration()) {
                duration--;
            }
        }
        return isInfiniteDuration() || duration > 0;
    }

    /** Forge: the items that cure this instance (from its effect unless set). */
    public List<ItemStack> getCurativeItems() {
        if (curativeItems == null) {
            curativeItems = effect.getCurativeItems();
        }
        return curativeItems;
    }

    public void setCurativeItems(List<ItemStack> curativeItems) {
        this.curativeItems = curativeItems;
    }

    public boolean isCurativeItem(ItemStack stack) {
        for (ItemStack curative : getCurativeItems()) {
            if (curative.m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("forge:id", effect.getId().toString());
        // Amplifier is written as an int here; the game stores it as a byte.
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }

    /** The instance saved in the tag, or null when its effect is unknown. */
    public static MobEffectInstance load(CompoundTag tag) {
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(tag.m_128461_("forge:id")));
        if (effect == null) {
            return null;
        }
        boolean visible = !tag.m_128441_("ShowParticles") || tag.m_128471_("ShowParticles");
        boolean showIcon = tag.m_128441_("ShowIcon") ? tag.m_128471_("ShowIcon") : visible;
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), Math.max(0, tag.m_128451_("Amplifier")),
                tag.m_128471_("Ambient"), visible, showIcon);
    }

    public String getDescriptionId() {
        // The game returns the effect's translation key here; this uses the effect's toString
        // instead.
        return effect.toString();
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        // Only duration orders instances here; the game's order also weighs ambient, infinite
        // duration and effect colour.
        return Integer.compare(this.duration, other.duration);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance other && other.effect == effect && other.duration == duration
                && other.amplifier == amplifier && other.ambient == ambient;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * effect.hashCode() + duration) + amplifier;
    }

    @Override
    public String toString() {
        return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
