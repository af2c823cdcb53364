/*
 * Lets stacks keep counts above 127 across a save and load, runs the maximum stack size through
 * BalloonStackHelper, and relaxes the same-item-same-tags check for internal markers. The extra
 * key is written only for large counts and is read back after the constructor has set its own
 * count.
 */
package net.raltetro.idiotsgardenmod.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.raltetro.idiotsgardenmod.util.BalloonStackHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    @Inject(method = "<init>(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("RETURN"))
    private void idiotsgardenmod$loadExtendedCount(CompoundTag tag, CallbackInfo ci) {
        // This runs at RETURN, so when the key is present (checked with type 3) its value replaces
        // the count the constructor already set. A saved 200 comes back as 200.
        if (tag.m_128425_("IdiotsGardenStackCount", 3)) {
            ItemStack stack = (ItemStack) (Object) this;
            stack.m_41764_(tag.m_128451_("IdiotsGardenStackCount"));
        }
    }

    // Counts that do not fit the vanilla byte count are kept in an extra int tag.
    @Inject(method = "save", at = @At("RETURN"))
    private void idiotsgardenmod$saveExtendedCount(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir) {
        CompoundTag saved = cir.getReturnValue();
        int count = ((ItemStack) (Object) this).m_41613_();
        if (count > 127) {
            saved.m_128405_("IdiotsGardenStackCount", count);
        } else {
            // Removing the key for counts of 127 or less stops an older large value left in a
            // reused tag from overriding the count on the next load.
            saved.m_128473_("IdiotsGardenStackCount");
        }
    }

    /**
     * cancellable is required for setReturnValue to be allowed here. Whatever the helper returns
     * becomes the result.
     */
    @Inject(method = "getMaxStackSize", at = @At("RETURN"), cancellable = true)
    private void idiotsgardenmod$getExtendedMaxStackSize(CallbackInfoReturnable<Integer> cir) {
        ItemStack stack = (ItemStack) (Object) this;
        cir.setReturnValue(BalloonStackHelper.getExtendedMaxStackSize(stack, cir.getReturnValue()));
    }

    @Inject(method = "isSameItemSameTags", at = @At("HEAD"), cancellable = true)
    private static void idiotsgardenmod$compareWithoutInternalBalloonMarker(
            ItemStack first,
            ItemStack second,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Different items keep the original comparison. For the same item, a helper match forces
        // true and a mismatch falls through, so this can only turn false into true, never the
        // reverse.
        if (!first.m_150930_(second.m_41720_())) {
            return;
        }

        if (BalloonStackHelper.tagsMatchIgnoringInternalMarkers(first, second)) {
            cir.setReturnValue(true);
        }
    }
}
