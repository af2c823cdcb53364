// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): an item, a count and an optional NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private static final String TAG_DAMAGE = "Damage";
    private static final String TAG_DISPLAY = "display";
    private static final String TAG_DISPLAY_NAME = "Name";
    private static final String TAG_ENCH = "Enchantments";

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item.canBeDepleted()) {
            m_41721_(m_41773_());
        }
    }

    public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag tag) {
        this(item, count);
        // Forge's own three-argument constructor takes this tag as capability data, not as the
        // stack's tag, but this stub copies it in as the stack tag.
        this.tag = tag == null ? null : tag.m_6426_();
    }

    /** Reads a stack written by {@link #m_41739_}: "id", "Count", optional "tag". */
    /** of */
    public static ItemStack m_41712_(CompoundTag compound) {
        ResourceLocation id = ResourceLocation.m_135820_(compound.m_128461_("id"));
        Item item = id == null ? null : BuiltInRegistries.ITEM.get(id);
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, compound.m_128451_("Count"));
        if (compound.m_128425_("tag", Tag.TAG_COMPOUND)) {
            stack.tag = compound.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag compound) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(m_41720_());
        compound.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // The game writes Count as a byte, but this stub writes an int.
        compound.m_128405_("Count", count);
        if (tag != null) {
            compound.m_128365_("tag", tag.m_6426_());
        }
        return compound;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public boolean isEmpty() {
        return m_41619_();
    }

    /** getItem */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public Item getItem() {
        return m_41720_();
    }

    /** is */
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean is(Item other) {
        return m_150930_(other);
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int count) {
        this.count = count;
    }

    /** grow */
    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    /** shrink */
    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    public void shrink(int amount) {
        m_41774_(amount);
    }

    /** split */
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack result = m_255036_(taken);
        m_41774_(taken);
        return result;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        return new ItemStack(item, count, tag);
    }

    public ItemStack copy() {
        return m_41777_();
    }

    /** copyWithCount */
    public ItemStack m_255036_(int count) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        return m_255036_(count);
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) {
            return false;
        }
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return java.util.Objects.equals(a.tag, b.tag);
    }

    /** getTag */
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /** setTag */
    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
        if (m_41720_().canBeDepleted()) {
            m_41721_(m_41773_());
        }
    }

    /** removeTagKey: the tag goes when nothing is left in it */
    public void m_41749_(String key) {
        if (tag != null && tag.m_128441_(key)) {
            tag.m_128473_(key);
            if (tag.m_128456_()) {
                tag = null;
            }
        }
    }

        /** getTagElement */
    @Nullable
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
    }

    /** getOrCreateTagElement */
    public CompoundTag m_41698_(String key) {
        CompoundTag root = m_41784_();
        if (root.m_128425_(key, Tag.TAG_COMPOUND)) {
            return root.m_128469_(key);
        }
        CompoundTag element = new CompoundTag();
        root.m_128365_(key, element);
        return element;
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return m_41720_().getMaxStackSize(this);
    }

    public boolean isStackable() {
        return m_41741_() > 1 && (!m_41763_() || !isDamaged());
    }

    /** isDamageableItem */
    public boolean m_41763_() {
        if (m_41619_() || !m_41720_().canBeDepleted()) {
            return false;
        }
        return tag == null || !tag.m_128471_("Unbreakable");
    }

    public boolean isDamaged() {
        return m_41763_() && m_41773_() > 0;
    }

    /** getDamageValue */
    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_(TAG_DAMAGE);
    }

    /** setDamageValue */
    public void m_41721_(int damage) {
        m_41784_().m_128405_(TAG_DAMAGE, Math.max(0, damage));
    }

    /** getMaxDamage */
    public int m_41776_() {
        return m_41720_().getMaxDamage();
    }

    /** Adds damage; true when the stack has worn out. */
    public boolean hurt(int amount, @Nullable ServerPlayer player) {
        // In the game a negative amount repairs the stack, and a positive amount is first cut by
        // the Unbreaking enchantment using a random source; this stub does neither.
        if (!m_41763_() || amount <= 0) {
            return false;
        }
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    /** hurtAndBreak */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_()) {
            return;
        }
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        if (!m_41763_()) {
            return;
        }
        // Forge first passes the amount through the item's damageItem hook, which this stub skips.
        if (hurt(amount, entity instanceof ServerPlayer serverPlayer ? serverPlayer : null)) {
            onBroken.accept(entity);
            Item brokenItem = m_41720_();
            m_41774_(1);
            if (entity instanceof Player player) {
                player.m_36246_(Stats.ITEM_BROKEN.m_12902_(brokenItem));
            }
            m_41721_(0);
        }
    }

    /** getHoverName */
    public Component m_41786_() {
        CompoundTag display = m_41737_(TAG_DISPLAY);
        if (display != null && display.m_128425_(TAG_DISPLAY_NAME, Tag.TAG_STRING)) {
            // The game parses Name as JSON text, but this stub shows the stored string as literal
            // text.
            return Component.m_237113_(display.m_128461_(TAG_DISPLAY_NAME));
        }
        return m_41720_().m_7626_(this);
    }

    /** hasCustomHoverName */
    public boolean m_41788_() {
        CompoundTag display = m_41737_(TAG_DISPLAY);
        return display != null && display.m_128425_(TAG_DISPLAY_NAME, Tag.TAG_STRING);
    }

    /** setHoverName: the stand-in stores the name's plain text. */
    public ItemStack m_41714_(@Nullable Component name) {
        if (name == null) {
            CompoundTag display = m_41737_(TAG_DISPLAY);
            if (display != null) {
                display.m_128473_(TAG_DISPLAY_NAME);
            }
        } else {
            m_41698_(TAG_DISPLAY).m_128359_(TAG_DISPLAY_NAME, name.getString());
        }
        return this;
    }

    /** The tooltip as the client builds it: the name, the item's lines, then ItemTooltipEvent. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // The game's tooltip also colours the name by rarity and adds enchantments, attribute
        // modifiers and, with the advanced flag, durability and the item id; this stub adds none
        // of these.
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    /** isEdible */
    public boolean m_41614_() {
        return m_41720_().isEdible();
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return m_41720_().getFoodProperties(this, entity);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        // The game also refuses blocks an adventure-mode player may not place on and awards a use
        // stat, and Forge routes the call through its placement hooks; this stub only delegates to
        // the item.
        return m_41720_().m_6225_(context);
    }

    /** finishUsingItem */
    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    /** getUseDuration */
    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) {
        m_41720_().m_5551_(this, level, entity, timeLeft);
    }

    public void onUseTick(Level level, LivingEntity entity, int timeLeft) {
        m_41720_().m_5929_(level, entity, this, timeLeft);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return m_41720_().m_6880_(this, player, target, hand);
    }

    public void hurtEnemy(LivingEntity target, Player attacker) {
        if (m_41720_().m_7579_(this, target, attacker)) {
            attacker.m_36246_(Stats.f_12982_.m_12902_(m_41720_()));
        }
    }

    public float getDestroySpeed(BlockState state) {
        return m_41720_().m_8102_(this, state);
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return m_41720_().isCorrectToolForDrops(this, state);
    }

    public boolean canPerformAction(ToolAction toolAction) {
        return m_41720_().canPerformAction(this, toolAction);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
        // The game reads an AttributeModifiers list from the tag when one is present and lets
        // Forge's event change the result, but this stub only asks the item.
        return m_41720_().m_7167_(slot);
    }

    public boolean isEnchanted() {
        return tag != null && tag.m_128425_(TAG_ENCH, Tag.TAG_LIST) && !tag.m_128437_(TAG_ENCH, Tag.TAG_COMPOUND).isEmpty();
    }

    public ListTag getEnchantmentTags() {
        return tag != null ? tag.m_128437_(TAG_ENCH, Tag.TAG_COMPOUND) : new ListTag();
    }

    public void enchant(Enchantment enchantment, int level) {
        CompoundTag root = m_41784_();
        if (!root.m_128425_(TAG_ENCH, Tag.TAG_LIST)) {
            root.m_128365_(TAG_ENCH, new ListTag());
        }
        ListTag list = root.m_128437_(TAG_ENCH, Tag.TAG_COMPOUND);
        CompoundTag entry = new CompoundTag();
        ResourceLocation id = BuiltInRegistries.ENCHANTMENT.getKey(enchantment);
        entry.m_128359_("id", String.valueOf(id));
        // The game stores lvl as a short.
        entry.m_128405_("lvl", level);
        list.add(entry);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        ResourceLocation id = BuiltInRegistries.ENCHANTMENT.getKey(enchantment);
        if (id == null) {
            return 0;
        }
        ListTag list = getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (id.equals(ResourceLocation.m_135820_(entry.m_128461_("id")))) {
                return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
