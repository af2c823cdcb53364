/*
 * Mixin into Entity that, after getBlockSpeedFactor returns, lets grounded entities take asphalt's
 * factor when asphalt sits one block beneath getBlockPosBelowThatAffectsMyMovement. The shadowed
 * methods expose the level, ground state and that position to the handler.
 */
package net.raltetro.idiotsgardenmod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.raltetro.idiotsgardenmod.block.ModBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {
    @Shadow
    public abstract Level level();

    @Shadow
    public abstract boolean onGround();

    @Shadow
    protected abstract BlockPos getBlockPosBelowThatAffectsMyMovement();

    @Inject(method = "getBlockSpeedFactor", at = @At("RETURN"), cancellable = true)
    private void idiotsgardenmod$applyAsphaltBelowSupportingBlock(CallbackInfoReturnable<Float> callbackInfo) {
        // Airborne entities keep the unmodified factor.
        if (!this.onGround()) return;
        Block asphalt = ModBlocks.ASPHALT.get();
        // Asphalt one block beneath the supporting block still speeds up the entity
        if (this.level().m_8055_(this.getBlockPosBelowThatAffectsMyMovement().m_7495_()).m_60713_(asphalt)) {
            // Math.max means this only raises the result, so a stronger factor from the supporting
            // block itself is never lowered to asphalt's m_49961_ value.
            callbackInfo.setReturnValue(Math.max(callbackInfo.getReturnValueF(), asphalt.m_49961_()));
        }
    }
}
