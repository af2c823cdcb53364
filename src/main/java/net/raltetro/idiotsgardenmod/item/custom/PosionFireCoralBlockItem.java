/*
 * Block item whose use ends by killing the user. After the base handling it deals Float.MAX_VALUE
 * damage of the mod's TRICHOTHECENE damage type. For server players it first records the death
 * through PosionFireCoralEvents.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.raltetro.idiotsgardenmod.event.PosionFireCoralEvents;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

public class PosionFireCoralBlockItem extends BlockItem {
    public PosionFireCoralBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);
        if (!level.m_5776_()) {
            if (entity instanceof ServerPlayer player) {
                // The player is marked before the damage call, so the record already exists when
                // the fatal hit is processed.
                PosionFireCoralEvents.markEatingDeath(player);
            }
            entity.m_6469_(ModDamageTypes.getDamageSource(entity.m_9236_(), ModDamageTypes.TRICHOTHECENE),
                    Float.MAX_VALUE);
        }
        return result;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
