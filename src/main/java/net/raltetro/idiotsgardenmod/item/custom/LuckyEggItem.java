/*
 * Throwable item: each use plays a sound at the player, spawns a LuckyEggProjectileEntity carrying
 * the held stack when m_5776_() is false, counts a use stat and spends one item unless the
 * player's f_35937_ ability flag is set.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.entity.custom.LuckyEggProjectileEntity;

public class LuckyEggItem extends Item {
    public LuckyEggItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Pitch is 0.4 / (r × 0.4 + 0.8) for the random float r drawn here; if r runs from 0 to 1,
        // the pitch runs from 0.5 down to about 0.33.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.4F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));

        if (!pLevel.m_5776_()) {
            LuckyEggProjectileEntity luckyEgg = new LuckyEggProjectileEntity(pLevel, pPlayer);
            luckyEgg.m_37446_(itemstack);
            // Aims along the player's two rotation angles, with 0.0, 1.5 and 1.0 as the last three
            // arguments.
            luckyEgg.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 1.5F, 1.0F);
            pLevel.m_7967_(luckyEgg);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        // m_19092_ gets m_5776_() as its flag, so its answer depends on which side runs the call.
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
