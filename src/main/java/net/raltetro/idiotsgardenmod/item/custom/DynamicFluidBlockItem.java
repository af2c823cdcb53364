/*
 * One item type stands for any registered fluid, which is stored as a registry id string under the
 * "Fluid" key in the stack tag. create writes that id, and getFluid reads it back, falling back to
 * Fluids.f_76191_ whenever the tag, the parsed id or the registry entry is missing. Both the
 * display name and placement branch on that fallback. Using the item on a block places the fluid's
 * block state at the clicked or adjacent position, and the client is given a lazily built custom
 * renderer.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.client.renderer.DynamicFluidBlockItemRenderer;

public class DynamicFluidBlockItem extends Item {
    private static final String FLUID_TAG = "Fluid";

    public DynamicFluidBlockItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * If the fluid has no registry key, the stack comes back without a tag, so getFluid later
     * reports the fallback fluid.
     */
    public static ItemStack create(Item item, Fluid fluid) {
        ItemStack stack = new ItemStack(item);
        ResourceLocation fluidId = ForgeRegistries.FLUIDS.getKey(fluid);
        if (fluidId != null) {
            stack.m_41784_().m_128359_(FLUID_TAG, fluidId.toString());
        }
        return stack;
    }

    public static Fluid getFluid(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(FLUID_TAG)) {
            return Fluids.f_76191_;
        }

        ResourceLocation fluidId = ResourceLocation.m_135820_(tag.m_128461_(FLUID_TAG));
        // A null parse result is handled the same way as a missing tag.
        if (fluidId == null) {
            return Fluids.f_76191_;
        }

        Fluid fluid = ForgeRegistries.FLUIDS.getValue(fluidId);
        return fluid == null ? Fluids.f_76191_ : fluid;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        Fluid fluid = getFluid(stack);
        // Stacks without a resolvable fluid keep the base name; all others use a translation that
        // takes the fluid type's description as its argument.
        if (fluid == Fluids.f_76191_) {
            return super.m_7626_(stack);
        }
        return Component.m_237110_("item.idiotsgardenmod.fluid_block.named", fluid.getFluidType().getDescription());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Fluid fluid = getFluid(pContext.m_43722_());
        if (fluid == Fluids.f_76191_) {
            return InteractionResult.FAIL;
        }

        Level level = pContext.m_43725_();
        Player player = pContext.m_43723_();
        BlockPos clickedPos = pContext.m_8083_();
        BlockPlaceContext placeContext = new BlockPlaceContext(pContext);

        // The clicked position is reused when its own state passes m_60629_ for this context;
        // otherwise the neighbour derived from the context's m_43719_ direction is used.
        BlockPos placePos = level.m_8055_(clickedPos).m_60629_(placeContext)
                ? clickedPos
                : clickedPos.m_121945_(pContext.m_43719_());
        BlockState stateAtPlacePos = level.m_8055_(placePos);

        // Permission is checked against placePos rather than clickedPos, and a null player skips
        // the check.
        if (player != null && !level.m_7966_(player, placePos)) {
            return InteractionResult.FAIL;
        }

        // The neighbour was never tested when it was chosen, so it is checked here; when
        // clickedPos was chosen, this repeats the earlier test.
        if (!stateAtPlacePos.m_60629_(placeContext)) {
            return InteractionResult.FAIL;
        }

        // The block state is taken from the fluid's m_76145_ state, and placement fails when that
        // state reports m_60795_.
        BlockState fluidBlock = fluid.m_76145_().m_76188_();
        if (fluidBlock.m_60795_()) {
            return InteractionResult.FAIL;
        }

        // The world change, sound, game event, stat and stack shrink all run only where m_5776_ is
        // false.
        if (!level.m_5776_()) {
            level.m_7731_(placePos, fluidBlock, 11);
            level.m_5594_(null, placePos, getEmptySound(fluid), SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(player, GameEvent.f_157769_, placePos);

            if (player != null) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // The stack shrinks by one only for a present player whose m_7500_ is false; with
                // no player, nothing is consumed.
                if (!player.m_7500_()) {
                    pContext.m_43722_().m_41774_(1);
                }
            }
        }

        // Both sides use the same result helper, which is given m_5776_ so each side reports its
        // own success type.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    private static SoundEvent getEmptySound(Fluid fluid) {
        // Only fluids that match Fluids.f_76195_ through m_6212_ get the first sound; every other
        // fluid gets the second.
        return fluid.m_6212_(Fluids.f_76195_) ? SoundEvents.f_11780_ : SoundEvents.f_11778_;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer field belongs to this extension instance; it is created on the first
        // getCustomRenderer call and then reused.
        consumer.accept(new IClientItemExtensions() {
            private DynamicFluidBlockItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new DynamicFluidBlockItemRenderer();
                }
                return renderer;
            }
        });
    }
}
