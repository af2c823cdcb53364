/*
 * A block item that keeps a sheep count, from 0 to 64, inside the stack's BlockEntityTag compound
 * under SheepCount. Using it on a Sheep raises the count by one, removes the sheep through
 * m_146870_ and plays two sounds. The tooltip shows the count against 64 before adding the
 * BlockItem lines.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ElectricSheepBlockItem extends BlockItem {
    private static final String SHEEP_COUNT_TAG = "SheepCount";
    private static final String BLOCK_ENTITY_TAG = "BlockEntityTag";

    public ElectricSheepBlockItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Targets that are not sheep, and stacks already at 64, return PASS without change; 64 is
        // the same cap that getSheepCount and setSheepCount clamp to.
        if (!(target instanceof Sheep) || getSheepCount(stack) >= 64) {
            return InteractionResult.PASS;
        }

        // Absorbs the sheep into the item, up to 64
        if (!player.m_9236_().m_5776_()) {
            // The count is read again rather than cached, and setSheepCount clamps it; the check
            // above already stops the 64 case.
            setSheepCount(stack, getSheepCount(stack) + 1);
            target.m_146870_();

            player.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12343_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            player.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11672_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }

        // Success is reported on both sides, but only the side where m_5776_ is false changes the
        // count or removes the sheep.
        return InteractionResult.m_19078_(player.m_9236_().m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.electric_sheep.description").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237110_("tooltip.idiotsgardenmod.electric_sheep.sheep_count", getSheepCount(stack), 64).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }

    public static int getSheepCount(ItemStack stack) {
        CompoundTag tag = stack.m_41737_(BLOCK_ENTITY_TAG);
        // A missing compound reads as 0, and stored values outside 0 to 64 are clamped; for
        // example, 100 reads as 64 and -5 reads as 0.
        return tag == null ? 0 : Math.max(0, Math.min(64, tag.m_128451_(SHEEP_COUNT_TAG)));
    }

    private static void setSheepCount(ItemStack stack, int sheepCount) {
        // Writes under the same compound and key that getSheepCount reads, with the same clamp, so
        // out-of-range input never gets stored.
        stack.m_41698_(BLOCK_ENTITY_TAG).m_128405_(SHEEP_COUNT_TAG, Math.max(0, Math.min(64, sheepCount)));
    }
}
