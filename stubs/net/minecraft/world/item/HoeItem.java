// Stand-in for Minecraft 1.20.1 (not the real game): a hoe; tills grass and dirt into farmland.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_HOE, properties);
    }

    /** useOn */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        boolean tillable = state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_)
                || state.m_60713_(Blocks.f_152481_) || state.m_60713_(Blocks.f_50546_);
        if (!tillable || context.m_43719_() == Direction.DOWN || !level.m_46859_(pos.m_7494_())) {
            return InteractionResult.PASS;
        }
        Player player = context.m_43723_();
        if (!level.m_5776_()) {
            BlockState tilled = state.m_60713_(Blocks.f_50546_) ? Blocks.f_50493_.m_49966_() : Blocks.f_50093_.m_49966_();
            // Unlike vanilla, tilling here plays no hoe sound, sends no game event and never drops
            // hanging roots.
            level.m_7731_(pos, tilled, 11);
            if (player != null) {
                context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
