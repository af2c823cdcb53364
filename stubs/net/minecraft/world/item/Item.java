// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): an item type with its properties and use hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;

public class Item implements ItemLike {
    /** The item of each block, filled as block items are made. */
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /** BASE_ATTACK_DAMAGE_UUID */
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /** BASE_ATTACK_SPEED_UUID */
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private final int maxStackSize;
    private final int maxDamage;
    private final boolean fireResistant;
    private final Rarity rarity;
    @Nullable
    private final Item craftingRemainingItem;
    @Nullable
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireResistant = properties.isFireResistant;
        this.rarity = properties.rarity;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.f_41852_);
    }

    static void registerBlockItem(Block block, Item item) {
        BY_BLOCK.put(block, item);
    }

    /** asItem */
    public Item m_5456_() {
        return this;
    }

    protected final String getOrCreateDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // An item with no registry key gets item.unregistered here; vanilla's item registry is
        // defaulted, so such an item would take air's id instead.
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public String getDescriptionId() {
        return getOrCreateDescriptionId();
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    /** getName */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(getDescriptionId(stack));
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxStackSize(ItemStack stack) {
        return getMaxStackSize();
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean canBeDepleted() {
        return maxDamage > 0;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    public Rarity getRarity(ItemStack stack) {
        // Vanilla raises the rarity of an enchanted stack (common and uncommon to rare, rare to
        // epic); this stub always returns the stored rarity.
        return rarity;
    }

    @Nullable
    public Item getCraftingRemainingItem() {
        return craftingRemainingItem;
    }

    public boolean isEdible() {
        return foodProperties != null;
    }

    @Nullable
    public FoodProperties getFoodProperties() {
        return foodProperties;
    }

    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return getFoodProperties();
    }

    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!isEdible()) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (player.canEat(foodProperties.canAlwaysEat())) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19100_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** finishUsingItem */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return isEdible() ? entity.eat(level, stack) : stack;
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) {
        if (isEdible()) {
            return foodProperties.isFastFood() ? 16 : 32;
        }
        return 0;
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) {
        return isEdible() ? UseAnim.EAT : UseAnim.NONE;
    }

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** onUseTick */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
    }

    /** interactLivingEntity */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** Forge: a player's left click on an entity, before the attack; true cancels the attack */
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    /** mineBlock */
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    /** canAttackBlock */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    /** getDestroySpeed */
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** isCorrectToolForDrops */
    public boolean m_8096_(BlockState state) {
        return false;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return m_8096_(state);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** isFoil */
    public boolean m_5812_(ItemStack stack) {
        return stack.isEnchanted();
    }

    /** isEnchantable */
    public boolean m_8120_(ItemStack stack) {
        return getMaxStackSize() == 1 && canBeDepleted();
    }

    /** isValidRepairItem */
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return false;
    }

    /** getDefaultAttributeModifiers */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    /** canFitInsideContainerItems */
    public boolean m_142095_() {
        return true;
    }

    /** isBarVisible */
    public boolean m_142522_(ItemStack stack) {
        return stack.isDamaged();
    }

    /** getBarWidth */
    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - stack.m_41773_() * 13.0F / stack.m_41776_());
    }

    /** getBarColor */
    public int m_142159_(ItemStack stack) {
        float health = Math.max(0.0F, (stack.m_41776_() - (float) stack.m_41773_()) / stack.m_41776_());
        return java.awt.Color.HSBtoRGB(health / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    /** getDrinkingSound */
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    /** getEatingSound */
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }

    /** Client rendering hooks; the stand-in draws nothing. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** getPlayerPOVHitResult */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        float xRot = player.m_146909_();
        float yRot = player.m_146908_();
        Vec3 eye = player.m_146892_();
        float cosY = (float) Math.cos(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float sinY = (float) Math.sin(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float cosX = -(float) Math.cos(-xRot * ((float) Math.PI / 180F));
        float sinX = (float) Math.sin(-xRot * ((float) Math.PI / 180F));
        // Forge takes the reach from the player's block reach attribute; this stub fixes it at 5
        // in creative and 4.5 otherwise, so reach modifiers have no effect.
        double reach = player.m_150110_().f_35937_ ? 5.0D : 4.5D;
        Vec3 end = eye.m_82520_(sinY * cosX * reach, sinX * reach, cosY * cosX * reach);
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // Vanilla returns only the path of the id, such as diamond; this stub prints the full
        // namespaced id, such as minecraft:diamond, and falls back to Object.toString when the
        // item has no key.
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean isFireResistant;
        Rarity rarity = Rarity.COMMON;
        @Nullable
        Item craftingRemainingItem;
        @Nullable
        FoodProperties foodProperties;

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        /** stacksTo */
        public Properties m_41487_(int maxStackSize) {
            if (this.maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** durability */
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties defaultDurability(int maxDamage) {
            return this.maxDamage == 0 ? m_41503_(maxDamage) : this;
        }

        /** craftRemainder */
        public Properties m_41495_(Item craftingRemainingItem) {
            this.craftingRemainingItem = craftingRemainingItem;
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** fireResistant */
        public Properties m_41486_() {
            this.isFireResistant = true;
            return this;
        }
    }
}
