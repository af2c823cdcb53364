/*
 * Forge event handlers that react to world and block activity: at the end of each ServerLevel tick
 * they let TaserItem advance its stuns, and on block breaks they roll extra item drops and, if the
 * BLOCK_BREAK_RANDOM_MOBS game rule and the matching config flags allow, entity spawns. They may
 * also spawn an entity when a fluid placement produces block f_50080_ with lava involved, fill a
 * crafted BLADDER when a WATER_BLOCK was among the ingredients, and force growth for crops near an
 * entity carrying URINE_SMELL. Every roll draws from level.f_46441_, and the class keeps no state
 * of its own.
 */
package net.raltetro.idiotsgardenmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.config.ModCommonConfig;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.BladderItem;
import net.raltetro.idiotsgardenmod.item.custom.TaserItem;

public class WorldBlockEvents {
    /**
     * Shared threshold for the two block-break spawns and the lava spawn; each check draws its own
     * value from f_46441_ and proceeds only when that value is below 0.05.
     */
    private static final float RANDOM_EVENT_CHANCE = 0.05f;
    private static final float WEED_SEED_FROM_GRASS_CHANCE = 0.01f;

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase acts, so stun ticking runs once per level tick rather than in both
        // phases.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.level instanceof ServerLevel level)) {
            return;
        }
        TaserItem.tickStuns(level);
    }

    @SubscribeEvent
    public void onBlockBreakRandomMobEvent(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        BlockState state = event.getState();
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();

        // FIRE drop: needs m_7500_ false for the player, a block in tag f_144262_ or equal to
        // f_50141_, and a roll below 0.25; it is added on top of the block's normal drops.
        if (!player.m_7500_() && (state.m_204336_(BlockTags.f_144262_) || state.m_60713_(Blocks.f_50141_)) && level.f_46441_.m_188501_() < 0.25F) {
            Block.m_49840_(level, pos, new ItemStack(ModItems.FIRE.get()));
        }

        // Currency drops only for a mature CropBlock broken while m_21205_ matches MONEY_HOE; the
        // item is chosen by dropMoneyHoeCurrency.
        if (!player.m_7500_()
                && player.m_21205_().m_150930_(ModItems.MONEY_HOE.get())
                && isMatureCrop(state)) {
            dropMoneyHoeCurrency(level, pos);
        }

        // Each drop check draws a separate roll, so one break can produce both a FIRE and a
        // WEED_SEED drop if both block conditions match.
        if (!player.m_7500_()
                && (state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50359_))
                && level.f_46441_.m_188501_() < WEED_SEED_FROM_GRASS_CHANCE) {
            Block.m_49840_(level, pos, new ItemStack(ModItems.WEED_SEED.get()));
        }

        // The item drops above happen even when this game rule is off; only the two spawn checks
        // below depend on it.
        if (!level.m_46469_().m_46207_(ModGameRules.BLOCK_BREAK_RANDOM_MOBS)) {
            return;
        }

        if (ModCommonConfig.SPIDER_FROM_GRASS.get()
                && (state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50359_))
                && level.f_46441_.m_188501_() < RANDOM_EVENT_CHANCE) {
            EntityType.f_20479_.m_262496_(level, pos, MobSpawnType.TRIGGERED);
        }

        if (ModCommonConfig.SILVERFISH_FROM_STONE.get()
                && state.m_60713_(Blocks.f_50069_)
                && level.f_46441_.m_188501_() < RANDOM_EVENT_CHANCE) {
            EntityType.f_20523_.m_262496_(level, pos, MobSpawnType.TRIGGERED);
        }
    }

    @SubscribeEvent
    public void onLavaTurnsIntoObsidian(BlockEvent.FluidPlaceBlockEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        if (!ModCommonConfig.ENDERMITE_FROM_LAVA_TO_OBSIDIAN.get()) {
            return;
        }
        // Requires the new block to be f_50080_ and lava on at least one side of the contact, as
        // tested by isLavaInvolved.
        if (!event.getNewState().m_60713_(Blocks.f_50080_) || !isLavaInvolved(event)) {
            return;
        }
        if (level.f_46441_.m_188501_() >= RANDOM_EVENT_CHANCE) {
            return;
        }

        EntityType.f_20567_.m_262496_(level, event.getPos(), MobSpawnType.TRIGGERED);
    }

    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack crafted = event.getCrafting();
        if (!crafted.m_150930_(ModItems.BLADDER.get())) {
            return;
        }

        Container inventory = event.getInventory();
        int waterBlocks = 0;
        boolean hasBladder = false;
        // Counts slots holding WATER_BLOCK, not stack sizes, and records whether any slot holds a
        // BLADDER.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack ingredient = inventory.m_8020_(i);
            if (ingredient.m_150930_(ModItems.WATER_BLOCK.get())) {
                waterBlocks++;
            } else if (ingredient.m_150930_(ModItems.BLADDER.get())) {
                hasBladder = true;
            }
        }

        // A bladder plus at least one water block fills the crafted bladder to MAX_WATER;
        // otherwise its stored water is left as crafted.
        if (hasBladder && waterBlocks >= 1) {
            BladderItem.setWater(crafted, BladderItem.MAX_WATER);
        }
    }

    @SubscribeEvent
    public void onCropGrowPre(BlockEvent.CropGrowEvent.Pre event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        AABB area = new AABB(event.getPos()).m_82400_(8.0);
        boolean hasSmellyEntity = !level.m_6443_(LivingEntity.class, area,
                entity -> entity.m_21023_(ModEffects.URINE_SMELL.get())).isEmpty();
        // If any LivingEntity in the area has URINE_SMELL, a further roll from m_188499_ decides;
        // ALLOW forces growth, otherwise the event keeps its default result.
        if (hasSmellyEntity && level.f_46441_.m_188499_()) {
            event.setResult(Event.Result.ALLOW);
        }
    }

    private static boolean isMatureCrop(BlockState state) {
        // Non-crop blocks return false; crops count only when crop.m_52307_(state) holds for this
        // state.
        return state.m_60734_() instanceof CropBlock crop && crop.m_52307_(state);
    }

    /**
     * One roll picks the item through cumulative bands of width 0.001, 0.01 and 0.1, with
     * everything from 0.111 up giving KRW_500_COIN; for example, a roll of 0.05 lands in the third
     * band and drops KRW_1000_BILL.
     */
    private static void dropMoneyHoeCurrency(ServerLevel level, BlockPos pos) {
        ItemStack stack;
        float roll = level.f_46441_.m_188501_();
        if (roll < 0.001f) {
            stack = new ItemStack(ModItems.KRW_10000_BILL.get());
        } else if (roll < 0.011f) {
            stack = new ItemStack(ModItems.KRW_5000_BILL.get());
        } else if (roll < 0.111f) {
            stack = new ItemStack(ModItems.KRW_1000_BILL.get());
        } else {
            stack = new ItemStack(ModItems.KRW_500_COIN.get());
        }
        Block.m_49840_(level, pos, stack);
    }

    private static boolean isLavaInvolved(BlockEvent.FluidPlaceBlockEvent event) {
        // Checks both the fluid of the replaced state and the fluid at getLiquidPos against
        // Fluids.f_76195_, so the lava can be on either side of the contact.
        return event.getOriginalState().m_60819_().m_192917_(Fluids.f_76195_)
                || event.getLevel().m_6425_(event.getLiquidPos()).m_192917_(Fluids.f_76195_);
    }
}
