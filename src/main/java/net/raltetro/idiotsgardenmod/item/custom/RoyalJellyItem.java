/*
 * Edible item that, when finished by a server player, rolls a random BeeType, stores it in the
 * player's fame capability and sends a translated announcement through the server. The
 * announcement shows the bee's name, and hovering over it reveals the bee's details.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.player.BeeType;

import org.jetbrains.annotations.Nullable;

public class RoyalJellyItem extends Item {
	public RoyalJellyItem(Properties properties) {
		super(properties);
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		ItemStack result = super.m_5922_(stack, level, entity);
		if (!level.m_5776_() && entity instanceof ServerPlayer player) {
			BeeType beeType = BeeType.rollRoyalJelly(player.m_217043_());
			// If the capability is absent, the bee type is not stored, yet the announcement below
			// is still sent.
			player.getCapability(PlayerFameProvider.PLAYER_FAME)
					.ifPresent(fame -> fame.setBeeType(beeType));
			// Arguments fill the translation in order: first the player's display name, then the
			// hoverable bee name. The trailing false is passed to the broadcast call.
			player.f_8924_.m_6846_().m_240416_(
					Component.m_237110_("idiotsgardenmod.message.royal_jelly_transform",
							player.m_5446_(), beeNameWithHover(beeType)),
					false);
		}
		return result;
	}

	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		// This replaces the base tooltip lines instead of calling super, so only the gray
		// description appears.
		tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.royal_jelly.description")
				.m_130940_(ChatFormatting.GRAY));
	}

	/**
	 * Builds the bee's translated name in its text color. Hovering it shows the same colored name,
	 * a newline and the gray translated description.
	 */
	private static Component beeNameWithHover(BeeType beeType) {
		var hoverText = Component.m_237119_()
				.m_7220_(Component.m_237115_(beeType.getNameKey()).m_130938_(style -> style.m_131148_(beeType.getTextColor())))
				.m_7220_(Component.m_237113_("\n"))
				.m_7220_(Component.m_237115_(beeType.getDescriptionKey()).m_130940_(ChatFormatting.GRAY));
		return Component.m_237115_(beeType.getNameKey()).m_130938_(style -> style.m_131148_(beeType.getTextColor())
				.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, hoverText)));
	}
}
