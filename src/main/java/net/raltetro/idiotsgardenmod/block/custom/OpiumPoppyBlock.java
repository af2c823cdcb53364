/*
 * Models an opium poppy flower block that cycles through four states held in one block-state
 * property: FLOWERING, FRUITING, SHEARED and DRIED. Random ticks move FLOWERING to FRUITING and
 * SHEARED to DRIED. Player use moves FRUITING to SHEARED, but only with the checked item in hand.
 * Using a DRIED block drops one raw opium item and resets it to FLOWERING.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class OpiumPoppyBlock extends FlowerBlock {
    /**
     * Single shared property for the cycle. It is read and written by every state change below.
     */
    public static final EnumProperty<OpiumPoppyCycle> OPIUM_POPPY_CYCLE = EnumProperty.m_61587_(
            "opium_poppy_state", OpiumPoppyCycle.class);

    public OpiumPoppyBlock(MobEffect effect, BlockBehaviour.Properties pProperties) {
        super(() -> effect, 8, pProperties);
        // Placed blocks start in FLOWERING, so a new poppy must ripen before it can be used.
        this.m_49959_(this.m_49966_().m_61124_(OPIUM_POPPY_CYCLE, OpiumPoppyCycle.FLOWERING));
    }

    public EnumProperty<OpiumPoppyCycle> getOpiumPoppyStateProperty() {
        return OPIUM_POPPY_CYCLE;
    }

    /**
     * Builds each target state from the default state. Only the cycle property is set on it.
     */
    public BlockState getStateOfOpiumPoppyCycle(OpiumPoppyCycle cycle) {
        return this.m_49966_().m_61124_(OPIUM_POPPY_CYCLE, cycle);
    }

    @Override
    public InteractionResult m_6227_(@Nonnull BlockState pState, Level pLevel, @Nonnull BlockPos pPos, Player pPlayer, @Nonnull InteractionHand pHand, @Nonnull BlockHitResult pHit) {
        // Needs both FRUITING and the checked held item. A DRIED block needs no item, and any
        // other case falls through to PASS.
        if ((pState.m_61143_(OPIUM_POPPY_CYCLE) == OpiumPoppyCycle.FRUITING) && pPlayer.m_21120_(pHand).m_150930_(Items.f_42574_)) {
            // Pitch is drawn from the level's random source between 0.8 and 1.2, so repeated uses
            // sound slightly different.
            float pitch = Mth.m_216283_(pLevel.f_46441_, 0.8f, 1.2f);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12296_, SoundSource.BLOCKS, 1f, pitch);

            BlockState newState = this.getStateOfOpiumPoppyCycle(OpiumPoppyCycle.SHEARED);
            pLevel.m_7731_(pPos, newState, 2);
            // Reports the change with the player as source and the new state as context.
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, newState));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        } else if (pState.m_61143_(OPIUM_POPPY_CYCLE) == OpiumPoppyCycle.DRIED) {
            float pitch = Mth.m_216283_(pLevel.f_46441_, 0.8f, 1.2f);
            pLevel.m_5594_(null, pPos, SoundEvents.f_215710_, SoundSource.BLOCKS, 1f, pitch);

            BlockState newState = this.getStateOfOpiumPoppyCycle(OpiumPoppyCycle.FLOWERING);
            pLevel.m_7731_(pPos, newState, 2);
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, newState));
            // Drops exactly one item at the block's position, after the block has been reset to
            // FLOWERING.
            Block.m_49840_(pLevel, pPos, new ItemStack(ModItems.RAW_OPIUM.get(), 1));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, @Nonnull RandomSource pRandom) {
        // Returns early unless the area within radius 1 is loaded.
        if (!pLevel.isAreaLoaded(pPos, 1)) return;

        // Handle growth logic
        if (pState.m_61143_(OPIUM_POPPY_CYCLE) == OpiumPoppyCycle.FLOWERING) {
            // Forge's pre-grow hook receives the 1-in-9 random roll as its default, so other mods
            // can force or cancel the growth.
            if (pLevel.m_45524_(pPos, 0) >= 9 && ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_(9) == 0)) {
                pLevel.m_7731_(pPos, this.getStateOfOpiumPoppyCycle(OpiumPoppyCycle.FRUITING), 2);
                // The post-grow hook is passed the old FLOWERING state, not the new FRUITING one.
                ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
            }
        }

        // Sheared pods dry out
        else if (pState.m_61143_(OPIUM_POPPY_CYCLE) == OpiumPoppyCycle.SHEARED && pRandom.m_188503_(1) == 0) {
            pLevel.m_7731_(pPos, this.getStateOfOpiumPoppyCycle(OpiumPoppyCycle.DRIED), 2);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers the property. Without it, the state lookups and sets above have no cycle
        // property to use.
        pBuilder.m_61104_(OPIUM_POPPY_CYCLE);
    }
}
