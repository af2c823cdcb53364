/*
 * A slime variant that changes three things in the parent Slime. After each m_7839_ call it
 * rescales two attributes by 1.5. It divides the parent's m_7549_ value by 1.7. It replaces the
 * parent's loot with its own drop table.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class TofuSlimeEntity extends Slime {
    private static final double STAT_MULTIPLIER = 1.5D;
    private static final float JUMP_FREQUENCY_MULTIPLIER = 1.7F;

    public TofuSlimeEntity(EntityType<? extends Slime> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Adds f_22281_ to the builder from Slime.m_21552_(), because m_7839_ sets that attribute's
     * base value on every call.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Slime.m_21552_().m_22266_(Attributes.f_22281_);
    }

    /**
     * Reads the size back with m_33632_ after the parent runs, not from the argument. It sets
     * f_22276_ to size squared times 1.5 and f_22281_ to size times 1.5, so size 4 gives 24.0 and
     * 6.0. The m_21153_ reset comes after both bases are set.
     */
    @Override
    public void m_7839_(int size, boolean resetHealth) {
        super.m_7839_(size, resetHealth);

        int actualSize = this.m_33632_();
        this.m_21051_(Attributes.f_22276_).m_22100_((double) (actualSize * actualSize) * STAT_MULTIPLIER);
        this.m_21051_(Attributes.f_22281_).m_22100_((double) actualSize * STAT_MULTIPLIER);

        if (resetHealth) {
            this.m_21153_(this.m_21233_());
        }
    }

    /**
     * The parent value is divided and rounded, with a floor of 1. A parent value of 20 gives
     * 11.76, which rounds to 12. A parent value of 1 gives 0.59, which rounds to 1.
     */
    @Override
    protected int m_7549_() {
        return Math.max(1, Math.round((float) super.m_7549_() / JUMP_FREQUENCY_MULTIPLIER));
    }

    /**
     * Never calls super, and drops nothing unless m_33633_() is true. Past that check one soft
     * tofu always drops, and every other stack gets its own roll, so several can drop together.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        if (!this.m_33633_()) {
            return;
        }

        this.m_19983_(new ItemStack(ModItems.SOFT_TOFU.get()));
        this.dropWithChance(new ItemStack(ModItems.WHITE_CUBE.get()), 0.03F);
        this.dropWithChance(new ItemStack(ModItems.ENCHANTED_SOFT_TOFU.get()), 0.03F);
        this.dropWithChance(new ItemStack(ModBlocks.SOFT_TOFU_BLOCK.get()), 0.03F);
        this.dropWithChance(new ItemStack(Items.f_42499_), 0.25F);
        this.dropWithChance(new ItemStack(Items.f_42535_), 0.25F);
    }

    /**
     * Draws one value from f_19796_ per call and drops the stack only when that value is below
     * chance.
     */
    private void dropWithChance(ItemStack stack, float chance) {
        if (this.f_19796_.m_188501_() < chance) {
            this.m_19983_(stack);
        }
    }
}
