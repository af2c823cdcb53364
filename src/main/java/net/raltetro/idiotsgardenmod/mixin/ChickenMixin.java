/*
 * Decides at the start of each chicken aiStep whether this call may yield a lucky egg and keeps
 * that answer in a per-chicken flag. At the end of the same aiStep, it gives one matching item
 * entity next to the chicken a LUCKY_EGG stack in place of its own. The two injections work only
 * as a HEAD/TAIL pair on a single call, because the TAIL half acts only on what the HEAD half has
 * just set.
 */
package net.raltetro.idiotsgardenmod.mixin;

import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.raltetro.idiotsgardenmod.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Chicken.class)
public abstract class ChickenMixin {
    /**
     * Added to each Chicken instance; it is written at HEAD and read, then cleared, at TAIL of the
     * same aiStep.
     */
    @Unique
    private boolean idiotsgardenmod$makeNextEggLucky;

    // Rolls a 1-in-2000 chance on the server when the chicken is about to lay an egg.
    @Inject(method = "aiStep", at = @At("HEAD"))
    private void idiotsgardenmod$markLuckyEggRoll(CallbackInfo ci) {
        Chicken chicken = (Chicken) (Object) this;

        // Java's && stops at the first false check, so the draw from m_217043_ is taken only when
        // every earlier check passes. Chickens that fail a check never advance their random
        // source.
        idiotsgardenmod$makeNextEggLucky = !chicken.m_9236_().m_5776_()
                && chicken.m_6084_()
                && !chicken.m_6162_()
                && chicken.f_28231_ <= 1
                && chicken.m_217043_().m_188503_(2000) == 0;
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void idiotsgardenmod$replaceFreshEggWithLuckyEgg(CallbackInfo ci) {
        if (!idiotsgardenmod$makeNextEggLucky) {
            return;
        }

        idiotsgardenmod$makeNextEggLucky = false;

        Chicken chicken = (Chicken) (Object) this;

        // Searches a box one block wider than m_20191_ on every side. Only the first match gets
        // the new stack, and with no match nothing changes, since the flag is already cleared.
        chicken.m_9236_()
                .m_6443_(
                        ItemEntity.class,
                        chicken.m_20191_().m_82400_(1.0D),
                        itemEntity -> itemEntity.f_19797_ <= 1
                                && itemEntity.m_32055_().m_150930_(Items.f_42521_)
                )
                .stream()
                .findFirst()
                .ifPresent(egg -> egg.m_32045_(new ItemStack(ModItems.LUCKY_EGG.get())));
    }
}
