/*
 * Item that, on use, dashes the player along their look direction. The normalized look vector,
 * scaled by DASH_STRENGTH, is added to the current motion with its vertical part damped and
 * lifted. A four-second cooldown, a use stat and a sound follow, and all of this runs only when
 * m_5776_ is false.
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
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class FreeBodyDiagramItem extends Item {

    private static final double DASH_STRENGTH = 1.85d;

    public FreeBodyDiagramItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        if (!level.m_5776_()) {
            Vec3 look = player.m_20154_();
            Vec3 dash = look.m_82541_().m_82490_(DASH_STRENGTH);

            // The vertical part is scaled by 0.65 and raised by 0.18, so looking level gives a
            // 1.85 horizontal push and 0.18 upward, while looking straight up gives about 1.38
            // upward.
            player.m_20256_(player.m_20184_().m_82520_(dash.f_82479_, dash.f_82480_ * 0.65d + 0.18d, dash.f_82481_));
            player.f_19864_ = true;

            // UnitConverter turns the four seconds into the tick count the cooldown expects.
            player.m_36335_().m_41524_(this, UnitConverter.SecondsToTicks(4.0F));
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12517_, SoundSource.PLAYERS, 0.8f, 1.3f);
        }

        // Both branches return the same stack; the flag only changes which result kind is
        // reported.
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
