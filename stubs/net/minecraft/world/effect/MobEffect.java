// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a status effect with its attribute modifiers and per-tick action.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** getCategory */
    public MobEffectCategory m_19483_() {
        return category;
    }

    public int getColor() {
        return color;
    }

    /** applyEffectTick: the vanilla ticking effects act here; other effects do nothing */
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only regeneration, poison, wither and hunger act in this stub, whereas the game also
        // feeds players under saturation and heals or hurts for instant health and harm here.
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) {
                entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
            }
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
        } else if (this == MobEffects.f_19612_ && entity instanceof Player player) {
            player.m_36399_(0.005F * (float) (amplifier + 1));
        }
    }

    /** applyInstantenousEffect */
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        // This stub ignores both source entities and the health scale and gives one ordinary tick,
        // whereas in the game instant health and harm scale their amount by health and use the
        // sources for the damage.
        m_6742_(entity, amplifier);
    }

    /** isDurationEffectTick: whether applyEffectTick runs at this remaining duration */
    public boolean m_6584_(int duration, int amplifier) {
        int interval;
        if (this == MobEffects.f_19605_) {
            interval = 50 >> amplifier;
        } else if (this == MobEffects.f_19614_) {
            interval = 25 >> amplifier;
        } else if (this == MobEffects.f_19615_) {
            interval = 40 >> amplifier;
        } else {
            return this == MobEffects.f_19612_;
        }
        return interval <= 0 || duration % interval == 0;
    }

    /** isInstantenous */
    public boolean m_8093_() {
        return false;
    }

    /** addAttributeModifier */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, operation));
        return this;
    }

    public Map<Attribute, AttributeModifier> getAttributeModifiers() {
        return Collections.unmodifiableMap(attributeModifiers);
    }

    /** Puts this effect's modifiers, scaled by the amplifier, on the entity's attributes. */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.getInstance(entry.getKey());
            if (instance != null) {
                AttributeModifier modifier = entry.getValue();
                instance.m_22120_(modifier.getId());
                instance.m_22125_(new AttributeModifier(modifier.getId(), modifier.getName(),
                        modifier.m_22218_() * (amplifier + 1), modifier.m_22217_()));
            }
        }
    }

    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.getInstance(entry.getKey());
            if (instance != null) {
                instance.m_22120_(entry.getValue().getId());
            }
        }
    }

    /** Forge: the items that cure this effect (milk by default). */
    public List<ItemStack> getCurativeItems() {
        List<ItemStack> items = new ArrayList<>();
        Item milk = BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:milk_bucket"));
        // A null lookup leaves the list empty in this stub, whereas Forge always lists a milk
        // bucket.
        if (milk != null) {
            items.add(new ItemStack(milk));
        }
        return items;
    }

    public ResourceLocation getId() {
        return BuiltInRegistries.MOB_EFFECT.getKey(this);
    }

    @Override
    public String toString() {
        ResourceLocation id = getId();
        return id == null ? super.toString() : "effect." + id.m_135827_() + "." + id.m_135815_();
    }
}
