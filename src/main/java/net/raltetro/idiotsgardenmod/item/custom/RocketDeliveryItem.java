/*
 * Item that keeps up to nine stacks in its NBT under "Items". Using it opens a client screen
 * through RocketDeliveryClient, and its tooltip lists the stored contents. getStoredItems and
 * saveStoredItems are the static read and write pair for those contents.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.raltetro.idiotsgardenmod.client.RocketDeliveryClient;
import net.raltetro.idiotsgardenmod.item.StoredItemsTooltip;

import org.jetbrains.annotations.Nullable;

public class RocketDeliveryItem extends Item {
	/**
	 * Slot count that sizes the list getStoredItems fills.
	 */
	public static final int CONTAINER_SIZE = 9;
	public static final String ITEMS_TAG = "Items";

	public RocketDeliveryItem(Properties properties) {
		super(properties);
	}

	@Override
	public boolean m_142095_() {
		return false;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// Only the branch where m_5776_() is true reaches the client-only opener. DistExecutor
		// with Dist.CLIENT keeps RocketDeliveryClient from being loaded outside the client
		// distribution. The other branch returns the stack with a false flag.
		if (level.m_5776_()) {
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> RocketDeliveryClient.open(hand));
			return InteractionResultHolder.m_19092_(stack, true);
		}
		return InteractionResultHolder.m_19092_(stack, false);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, level, tooltip, flag);
		tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.rocket_delivery.description")
				.m_130940_(ChatFormatting.GRAY));
		// Contents are read fresh from the stack's NBT each time the tooltip is built.
		StoredItemsTooltip.append(tooltip, getStoredItems(stack));
	}

	public static NonNullList<ItemStack> getStoredItems(ItemStack stack) {
		// The list starts as nine empty stacks. A stack with no tag, or with no Items entry of
		// type 9, therefore yields nine empty slots rather than null.
		NonNullList<ItemStack> items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
		CompoundTag tag = stack.m_41783_();
		if (tag != null && tag.m_128425_(ITEMS_TAG, 9)) {
			ContainerHelper.m_18980_(tag, items);
		}
		return items;
	}

	public static void saveStoredItems(ItemStack stack, NonNullList<ItemStack> items) {
		CompoundTag tag = stack.m_41784_();
		ContainerHelper.m_18976_(tag, items, true);
	}
}
