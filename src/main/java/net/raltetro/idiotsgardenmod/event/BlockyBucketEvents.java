/*
 * Turns right-click events into the mod's custom interactions: capturing source fluids or chosen
 * blocks with the blocky bucket, filling an empty syringe from an inventory potion, eating a held
 * item, and swapping one vanilla block for the opium poppy block. The two subscribed handlers try
 * each interaction in a fixed order and stop at the first helper that reports it handled the
 * event. Those helpers cancel the event on both sides but change the world, inventory and stats
 * only where m_5776_ is false. Block matching relies on Forge tag keys and a fixed block set kept
 * as static fields at the end of the class.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.DynamicFluidBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.SyringeItem;
import net.raltetro.idiotsgardenmod.sound.ModSounds;

/**
 * The subscriptions are instance methods, so an instance of this class, not the class object, has
 * to be registered on the event bus for them to fire.
 */
public class BlockyBucketEvents {
    /**
     * Bucket handling comes first, and a source fluid along the look ray wins over the clicked
     * block, so clicking through water onto stone captures the water. If neither bucket path
     * applies, control falls through to the poppy conversion, which needs a different held item
     * and so does nothing for the bucket.
     */
    @SubscribeEvent
    public void onUseItemOnBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();

        if (event.getItemStack().m_150930_(ModItems.BLOCKY_BUCKET.get())) {
            if (handleBlockyBucketFluidUse(event.getEntity(), level, event.getItemStack(), event.getHand())) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                return;
            }

            if (handleBlockyBucketUse(event, level, pos)) {
                return;
            }
        }

        // Only the exact pair of block f_50112_ and held item f_151014_ triggers this; the event
        // is cancelled on both sides so the item's own use does not also run.
        if (level.m_8055_(pos).m_60713_(Blocks.f_50112_) && event.getItemStack().m_150930_(Items.f_151014_)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            if (!level.m_5776_()) {
                Player player = event.getEntity();
                if (!player.m_7500_()) {
                    // One item is used up unless m_7500_ holds for the player.
                    event.getItemStack().m_41774_(1);
                }

                // The old block is destroyed first, then the poppy's default state is placed in
                // the same position.
                level.m_46953_(pos, false, player);
                level.m_7731_(pos, ModBlocks.OPIUM_POPPY.get().m_49966_(), 2);
                player.m_36246_(Stats.f_12982_.m_12902_(Items.f_151014_));
                player.m_21011_(event.getHand(), true);
            }
        }
    }

    /**
     * Each helper returns true once it has taken the event and the later checks are skipped, so a
     * held item matched by an earlier helper never reaches the bucket path.
     */
    @SubscribeEvent
    public void onUseItemInAir(PlayerInteractEvent.RightClickItem event) {
        if (tryFillSyringeWithPotion(event)) {
            return;
        }

        if (tryEatPlayerHead(event)) {
            return;
        }

        if (!event.getItemStack().m_150930_(ModItems.BLOCKY_BUCKET.get())) {
            return;
        }

        if (handleBlockyBucketFluidUse(event.getEntity(), event.getLevel(), event.getItemStack(), event.getHand())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /**
     * Only an empty syringe qualifies: one already holding a potion, or no Items.f_42589_ anywhere
     * in the inventory, returns false and leaves the event untouched so later handlers can run.
     */
    private static boolean tryFillSyringeWithPotion(PlayerInteractEvent.RightClickItem event) {
        ItemStack syringe = event.getItemStack();
        if (!syringe.m_150930_(ModItems.SYRINGE.get()) || SyringeItem.hasStoredPotion(syringe)) {
            return false;
        }

        Player player = event.getEntity();
        int potionSlot = findNormalPotionSlot(player.m_150109_());
        if (potionSlot < 0) {
            return false;
        }

        event.setCanceled(true);
        // Cancellation is set on both sides, with a result that depends on m_5776_, so client and
        // server agree the click was handled.
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));
        if (!event.getLevel().m_5776_()) {
            ItemStack potion = player.m_150109_().m_8020_(potionSlot);
            // The filled syringe is a new stack from copyPotionInto and replaces whatever is in
            // the used hand.
            ItemStack filledSyringe = SyringeItem.copyPotionInto(syringe, potion);
            player.m_21008_(event.getHand(), filledSyringe);

            if (!player.m_7500_()) {
                // The potion stack is shrunk in place in its slot; a stack of one becomes empty.
                potion.m_41774_(1);

                // Each potion used gives back one Items.f_42590_; if m_36054_ reports it could not
                // be added, the bottle goes to m_36176_ instead so it is not lost.
                ItemStack bottle = new ItemStack(Items.f_42590_);
                if (!player.m_150109_().m_36054_(bottle)) {
                    player.m_36176_(bottle, false);
                }
            }

            event.getLevel().m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_11770_,
                    SoundSource.PLAYERS,
                    0.8F,
                    1.1F
            );
            player.m_21011_(event.getHand(), true);
        }

        return true;
    }

    /**
     * Linear scan from slot 0 up to m_6643_ where the first slot holding Items.f_42589_ wins, e.g.
     * matches in slots 3 and 7 give 3. Returns -1 when none match, which the caller treats as
     * nothing to do.
     */
    private static int findNormalPotionSlot(Inventory inventory) {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_150930_(Items.f_42589_)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any stack of Items.f_42680_ is eaten at once with no use duration: the event is cancelled
     * and, where m_5776_ is false, m_38707_ adds 8 and 0.8F to the player's food data, a sound
     * plays and one item is used unless m_7500_ holds.
     */
    private static boolean tryEatPlayerHead(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_150930_(Items.f_42680_)) {
            return false;
        }

        Player player = event.getEntity();
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));

        if (!event.getLevel().m_5776_()) {
            player.m_36324_().m_38707_(8, 0.8F);
            event.getLevel().m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_11912_,
                    SoundSource.PLAYERS,
                    0.8F,
                    1.0F
            );

            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }

            player.m_21011_(event.getHand(), true);
        }

        return true;
    }

    /**
     * Shared by both handlers, so the bucket can grab a fluid whether the player clicks a block or
     * air. Returns false when no source fluid is in reach or it maps to no item; otherwise returns
     * true on both sides, while the removal, drop, sound, durability loss and stat happen only
     * where m_5776_ is false.
     */
    private static boolean handleBlockyBucketFluidUse(Player player, Level level, ItemStack stack, InteractionHand hand) {
        BlockPos fluidPos = getBlockyBucketFluidTargetPos(player, level);
        if (fluidPos == null) {
            return false;
        }

        FluidState fluidState = level.m_6425_(fluidPos);
        ItemStack capturedStack = getFluidBucketDrop(fluidState);
        if (capturedStack.m_41619_()) {
            return false;
        }

        if (!level.m_5776_()) {
            // A waterlogged block stays: only its water is taken.
            BlockState fluidBlock = level.m_8055_(fluidPos);
            level.m_7731_(fluidPos, fluidBlock.m_61138_(BlockStateProperties.f_61362_)
                    ? fluidBlock.m_61124_(BlockStateProperties.f_61362_, false) : Blocks.f_50016_.m_49966_(), 3);
            // The captured item is dropped at the fluid's position rather than put into the
            // inventory.
            Block.m_49840_(level, fluidPos, capturedStack);
            playBlockyBucketSound(level, fluidPos);
            damageBlockyBucket(stack, player, hand);
            player.m_36246_(Stats.f_12982_.m_12902_(ModItems.BLOCKY_BUCKET.get()));
            player.m_21011_(hand, true);
        }

        return true;
    }

    /**
     * Casts a ray 5 blocks from the player's eye along the look vector, e.g. eye at (0, 65, 0)
     * looking along +X ends at (5, 65, 0). Block outlines stop the ray and only source fluids can
     * be hit, so flowing fluid is passed through. Returns null on a miss or when the hit position
     * holds no source or only Fluids.f_76191_.
     */
    private static BlockPos getBlockyBucketFluidTargetPos(Player player, Level level) {
        Vec3 start = player.m_146892_();
        Vec3 end = start.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockHitResult hitResult = level.m_45547_(new ClipContext(
                start,
                end,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.SOURCE_ONLY,
                player
        ));

        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos fluidPos = hitResult.m_82425_();
            FluidState fluidState = level.m_6425_(fluidPos);
            if (fluidState.m_76170_() && !fluidState.m_192917_(Fluids.f_76191_)) {
                return fluidPos;
            }
        }

        return null;
    }

    /**
     * The cube roll and the capture drop are both worked out first; if both come back empty, false
     * is returned and the caller goes on with its other checks. A cube item takes precedence over
     * the captured stack, so a block with a cube mapping always yields a cube.
     */
    private static boolean handleBlockyBucketUse(PlayerInteractEvent.RightClickBlock event, Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        // The m_188501_ draw is taken on every call, even for blocks that have no cube mapping.
        Item cubeItem = getCubeFromBlock(state.m_60734_(), level.f_46441_.m_188501_());
        ItemStack capturedStack = getBlockyBucketDrop(level, pos, state);

        if (cubeItem == null && capturedStack.m_41619_()) {
            return false;
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!level.m_5776_()) {
            Player player = event.getEntity();
            // The block is destroyed, then the chosen stack is dropped at its position.
            level.m_46953_(pos, false, player);
            Block.m_49840_(level, pos, cubeItem == null ? capturedStack : new ItemStack(cubeItem));
            playBlockyBucketSound(level, pos);
            damageBlockyBucket(event.getItemStack(), player, event.getHand());
            player.m_36246_(Stats.f_12982_.m_12902_(ModItems.BLOCKY_BUCKET.get()));
            player.m_21011_(event.getHand(), true);
        }

        return true;
    }

    /**
     * Tries in order: a source fluid at the position maps through getFluidBucketDrop; a non-target
     * block gives empty; block f_152499_ gives Items.f_151055_; otherwise the block's m_7397_
     * stack; and last its m_5456_ item, unless that is Items.f_41852_, which yields empty.
     */
    private static ItemStack getBlockyBucketDrop(Level level, BlockPos pos, BlockState state) {
        FluidState fluidState = level.m_6425_(pos);
        if (fluidState.m_76170_()) {
            return getFluidBucketDrop(fluidState);
        }

        if (!isBlockyBucketTarget(state)) {
            return ItemStack.f_41583_;
        }

        // Block f_152499_ is in BLOCKY_BUCKET_TARGETS, so it passes the target check and reaches
        // this case, skipping the m_7397_ stack.
        if (state.m_60713_(Blocks.f_152499_)) {
            return new ItemStack(Items.f_151055_);
        }

        ItemStack cloneStack = state.m_60734_().m_7397_(level, pos, state);
        if (!cloneStack.m_41619_()) {
            return cloneStack;
        }

        Item item = state.m_60734_().m_5456_();
        return item == Items.f_41852_ ? ItemStack.f_41583_ : new ItemStack(item);
    }

    /**
     * A non-source fluid gives empty. Fluids f_76193_ and f_76195_ map to the dedicated
     * WATER_BLOCK and LAVA_BLOCK items; every other source fluid gets a FLUID_BLOCK stack built by
     * DynamicFluidBlockItem.create for that fluid's m_76152_ type.
     */
    private static ItemStack getFluidBucketDrop(FluidState fluidState) {
        if (!fluidState.m_76170_()) {
            return ItemStack.f_41583_;
        }

        if (fluidState.m_192917_(Fluids.f_76193_)) {
            return new ItemStack(ModItems.WATER_BLOCK.get());
        }

        if (fluidState.m_192917_(Fluids.f_76195_)) {
            return new ItemStack(ModItems.LAVA_BLOCK.get());
        }

        return DynamicFluidBlockItem.create(ModItems.FLUID_BLOCK.get(), fluidState.m_76152_());
    }

    /**
     * A block qualifies if it has tag BlockTags.f_13035_, counts as glass, is an ore or
     * raw-material storage block, or is in BLOCKY_BUCKET_TARGETS.
     */
    private static boolean isBlockyBucketTarget(BlockState state) {
        Block block = state.m_60734_();

        return state.m_204336_(BlockTags.f_13035_)
                || isGlassLikeBlock(state)
                || isRawMaterialOrOreBlock(state)
                || BLOCKY_BUCKET_TARGETS.contains(block);
    }

    /**
     * Explicit tag checks come first, then a scan of every tag on the state accepts any
     * forge-namespace tag whose path starts with storage_blocks/raw_, so a block tagged
     * forge:storage_blocks/raw_tin also counts without its own constant.
     */
    private static boolean isRawMaterialOrOreBlock(BlockState state) {
        return state.m_204336_(FORGE_ORES)
                || state.m_204336_(BlockTags.f_144262_)
                || state.m_204336_(BlockTags.f_144264_)
                || state.m_204336_(BlockTags.f_144259_)
                || state.m_204336_(BlockTags.f_144263_)
                || state.m_204336_(BlockTags.f_13043_)
                || state.m_204336_(BlockTags.f_144258_)
                || state.m_204336_(BlockTags.f_144261_)
                || state.m_204336_(BlockTags.f_144260_)
                || state.m_204336_(FORGE_RAW_MATERIAL_STORAGE_BLOCKS)
                || state.m_204336_(FORGE_RAW_COPPER_STORAGE_BLOCKS)
                || state.m_204336_(FORGE_RAW_GOLD_STORAGE_BLOCKS)
                || state.m_204336_(FORGE_RAW_IRON_STORAGE_BLOCKS)
                || state.m_204343_().anyMatch(tag -> {
                    ResourceLocation id = tag.f_203868_();
                    return id.m_135827_().equals("forge") && id.m_135815_().startsWith("storage_blocks/raw_");
                });
    }

    /**
     * When no Forge glass tag matches, the registry id decides: any block whose id path contains
     * "glass", in any namespace, counts, such as paths tinted_glass or glass_pane. A block with no
     * registry key returns false.
     */
    private static boolean isGlassLikeBlock(BlockState state) {
        if (state.m_204336_(FORGE_GLASS)
                || state.m_204336_(FORGE_GLASS_COLORLESS)
                || state.m_204336_(FORGE_GLASS_PANES)
                || state.m_204336_(FORGE_GLASS_PANES_COLORLESS)
                || state.m_204336_(FORGE_STAINED_GLASS)
                || state.m_204336_(FORGE_STAINED_GLASS_PANES)) {
            return true;
        }

        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return blockId != null && blockId.m_135815_().contains("glass");
    }

    /**
     * Builds a block-registry tag key in the forge namespace, e.g. "glass/colorless" becomes
     * forge:glass/colorless.
     */
    private static TagKey<Block> forgeBlockTag(String path) {
        return TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("forge", path));
    }

    /**
     * Nothing happens when m_7500_ holds for the player; otherwise m_41622_ takes one durability
     * point, with a callback that calls m_21190_ with the hand that held the bucket.
     */
    private static void damageBlockyBucket(ItemStack stack, Player player, InteractionHand hand) {
        if (!player.m_7500_()) {
            stack.m_41622_(1, player, damagedPlayer -> damagedPlayer.m_21190_(hand));
        }
    }

    /**
     * The sound is placed at the block centre by adding 0.5 to each coordinate, e.g. block (10,
     * 64, -3) plays at (10.5, 64.5, -2.5).
     */
    private static void playBlockyBucketSound(Level level, BlockPos pos) {
        level.m_6263_(
                null,
                pos.m_123341_() + 0.5D,
                pos.m_123342_() + 0.5D,
                pos.m_123343_() + 0.5D,
                ModSounds.BLOCKY_BUCKET.get(),
                SoundSource.BLOCKS,
                1.0F,
                1.0F
        );
    }

    /**
     * Maps five blocks to cube items, four of them with a chance of the orange cube: the draw is
     * compared with a threshold, e.g. for block f_50268_ a draw of 0.04 is below 0.1 and gives
     * orange while 0.6 gives green. Block f_50090_ always gives blue. Any other block returns
     * null, meaning no cube.
     */
    private static Item getCubeFromBlock(Block block, float randomValue) {
        if (block == Blocks.f_50268_) {
            return randomValue < 0.1F
                    ? ModItems.ORANGE_CUBE.get()
                    : ModItems.GREEN_CUBE.get();
        }

        if (block == Blocks.f_50090_) {
            return ModItems.BLUE_CUBE.get();
        }

        if (block == Blocks.f_50074_) {
            return randomValue < 0.07F
                    ? ModItems.ORANGE_CUBE.get()
                    : ModItems.YELLOW_CUBE.get();
        }

        if (block == Blocks.f_50075_) {
            return randomValue < 0.05F
                    ? ModItems.ORANGE_CUBE.get()
                    : ModItems.WHITE_CUBE.get();
        }

        if (block == Blocks.f_152504_) {
            return randomValue < 0.01F
                    ? ModItems.ORANGE_CUBE.get()
                    : ModItems.RED_CUBE.get();
        }

        return null;
    }

    /**
     * Built once at class load; forgeBlockTag is static, so these can sit after the methods that
     * use them.
     */
    private static final TagKey<Block> FORGE_GLASS = forgeBlockTag("glass");
    private static final TagKey<Block> FORGE_GLASS_COLORLESS = forgeBlockTag("glass/colorless");
    private static final TagKey<Block> FORGE_GLASS_PANES = forgeBlockTag("glass_panes");
    private static final TagKey<Block> FORGE_GLASS_PANES_COLORLESS = forgeBlockTag("glass_panes/colorless");
    private static final TagKey<Block> FORGE_STAINED_GLASS = forgeBlockTag("stained_glass");
    private static final TagKey<Block> FORGE_STAINED_GLASS_PANES = forgeBlockTag("stained_glass_panes");
    private static final TagKey<Block> FORGE_ORES = forgeBlockTag("ores");
    private static final TagKey<Block> FORGE_RAW_MATERIAL_STORAGE_BLOCKS = forgeBlockTag("storage_blocks/raw_materials");
    private static final TagKey<Block> FORGE_RAW_COPPER_STORAGE_BLOCKS = forgeBlockTag("storage_blocks/raw_copper");
    private static final TagKey<Block> FORGE_RAW_GOLD_STORAGE_BLOCKS = forgeBlockTag("storage_blocks/raw_gold");
    private static final TagKey<Block> FORGE_RAW_IRON_STORAGE_BLOCKS = forgeBlockTag("storage_blocks/raw_iron");

    /**
     * Set.of makes the set immutable and throws during class initialization if an element is
     * listed twice or is null, so adding a block already listed breaks the whole class. Membership
     * is by exact Block, not by block state.
     */
    private static final Set<Block> BLOCKY_BUCKET_TARGETS = Set.of(
            Blocks.f_50033_,
            Blocks.f_50034_,
            Blocks.f_50359_,
            Blocks.f_50035_,
            Blocks.f_50360_,
            Blocks.f_50036_,
            Blocks.f_50260_,
            Blocks.f_152499_,
            Blocks.f_50093_,
            Blocks.f_50134_,
            Blocks.f_50451_,
            Blocks.f_50692_,
            Blocks.f_152599_,
            Blocks.f_152600_,
            Blocks.f_152598_,
            Blocks.f_50141_,
            Blocks.f_50058_,
            Blocks.f_50185_,
            Blocks.f_50147_,
            Blocks.f_50148_,
            Blocks.f_50202_,
            Blocks.f_50203_,
            Blocks.f_50204_,
            Blocks.f_50205_,
            Blocks.f_50206_,
            Blocks.f_50207_,
            Blocks.f_50208_,
            Blocks.f_50209_,
            Blocks.f_50210_,
            Blocks.f_50211_,
            Blocks.f_50212_,
            Blocks.f_50213_,
            Blocks.f_50214_,
            Blocks.f_50215_,
            Blocks.f_50303_,
            Blocks.f_50304_,
            Blocks.f_50305_,
            Blocks.f_50306_,
            Blocks.f_50307_,
            Blocks.f_50361_,
            Blocks.f_50362_,
            Blocks.f_50363_,
            Blocks.f_50364_,
            Blocks.f_50365_,
            Blocks.f_50366_,
            Blocks.f_50367_,
            Blocks.f_50368_,
            Blocks.f_50369_,
            Blocks.f_50370_,
            Blocks.f_50371_,
            Blocks.f_50440_,
            Blocks.f_152481_,
            Blocks.f_50195_,
            Blocks.f_50126_,
            Blocks.f_50354_,
            Blocks.f_50568_,
            Blocks.f_50717_,
            Blocks.f_50078_,
            Blocks.f_50191_,
            Blocks.f_152475_
    );
}
