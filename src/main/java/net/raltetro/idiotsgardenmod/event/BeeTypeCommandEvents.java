/*
 * Registers a beetype command tree with three forms: no argument reports the caller's stored bee
 * type, a type argument sets the caller's own, and a target plus type sets another player's. Type
 * strings are matched against the ids of the BeeType constants. The value lives in the player's
 * PLAYER_FAME capability. Each change is written there first and then sent to that player's client
 * as a BeeTypeSyncPacket. A player without the capability gets the missing-data error instead of a
 * change or a reply.
 */
package net.raltetro.idiotsgardenmod.event;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.network.BeeTypeSyncPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.player.BeeType;

public class BeeTypeCommandEvents {
    /**
     * Raised by getBeeType with the raw typed string when no constant's id matches it.
     */
    private static final DynamicCommandExceptionType UNKNOWN_BEE_TYPE =
            new DynamicCommandExceptionType(type ->
                    Component.m_237110_("commands.idiotsgardenmod.beetype.unknown", type));

    /**
     * Raised with the player's m_5446_ value when the PLAYER_FAME capability is absent, on both
     * query and set.
     */
    private static final DynamicCommandExceptionType MISSING_FAME_DATA =
            new DynamicCommandExceptionType(player ->
                    Component.m_237110_("commands.idiotsgardenmod.beetype.missing_data", player));

    /**
     * Offers every BeeType id, the same strings getBeeType accepts, so any suggested value
     * resolves.
     */
    private static final SuggestionProvider<CommandSourceStack> BEE_TYPE_SUGGESTIONS =
            (context, builder) -> SharedSuggestionProvider.m_82981_(
                    Arrays.stream(BeeType.values()).map(BeeType::getId),
                    builder
            );

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // The bare literal runs the query, and both type branches share BEE_TYPE_SUGGESTIONS. The
        // m_6761_(2) requirement sits on the root, so it gates every branch.
        event.getDispatcher().register(Commands.m_82127_("beetype")
                .requires(source -> source.m_6761_(2))
                .executes(this::showOwnBeeType)
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .suggests(BEE_TYPE_SUGGESTIONS)
                        .executes(this::setOwnBeeType))
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("type", StringArgumentType.word())
                                .suggests(BEE_TYPE_SUGGESTIONS)
                                .executes(this::setTargetBeeType)))
        );
    }

    private int showOwnBeeType(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81375_();
        // Only reads the capability, so a query sends nothing to the client.
        BeeType beeType = player.getCapability(PlayerFameProvider.PLAYER_FAME)
                .map(fame -> fame.getBeeType())
                .orElseThrow(() -> MISSING_FAME_DATA.create(player.m_5446_()));

        context.getSource().m_288197_(() -> Component.m_237110_(
                "commands.idiotsgardenmod.beetype.query.self",
                beeName(beeType)
        ), false);
        return 1;
    }

    private int setOwnBeeType(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81375_();
        // Throws before anything is written if the id is unknown, so a bad type leaves the stored
        // value untouched.
        BeeType beeType = getBeeType(context, "type");
        setBeeType(player, beeType);
        context.getSource().m_288197_(() -> Component.m_237110_(
                "commands.idiotsgardenmod.beetype.success.self",
                beeName(beeType)
        ), true);
        return 1;
    }

    private int setTargetBeeType(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(context, "target");
        BeeType beeType = getBeeType(context, "type");
        setBeeType(target, beeType);
        context.getSource().m_288197_(() -> Component.m_237110_(
                "commands.idiotsgardenmod.beetype.success.other",
                target.m_5446_(),
                beeName(beeType)
        ), true);
        return 1;
    }

    private static BeeType getBeeType(CommandContext<CommandSourceStack> context, String argumentName)
            throws CommandSyntaxException {
        String id = StringArgumentType.getString(context, argumentName);
        // The scan is exact, case-sensitive and in declaration order. For example, a string
        // differing only in case from every getId value falls through to UNKNOWN_BEE_TYPE. If two
        // constants shared an id, the earlier one would win.
        for (BeeType beeType : BeeType.values()) {
            if (beeType.getId().equals(id)) {
                return beeType;
            }
        }
        throw UNKNOWN_BEE_TYPE.create(id);
    }

    private static void setBeeType(ServerPlayer player, BeeType beeType) throws CommandSyntaxException {
        // Set from inside the lambda when the capability is present
        final boolean[] changed = {false};
        player.getCapability(PlayerFameProvider.PLAYER_FAME).ifPresent(fame -> {
            fame.setBeeType(beeType);
            changed[0] = true;
        });
        // Throwing here, before the send, means a player without fame data never receives a sync
        // packet, and the caller sees an error rather than the success message.
        if (!changed[0]) {
            throw MISSING_FAME_DATA.create(player.m_5446_());
        }
        // The packet carries only the new type and goes to the affected player, not to the
        // command's source.
        ModNetwork.sendToClient(new BeeTypeSyncPacket(beeType), player);
    }

    private static Component beeName(BeeType beeType) {
        // Builds the name from the type's name key, styled with its own text colour, and is reused
        // by all three feedback messages.
        return Component.m_237115_(beeType.getNameKey())
                .m_130938_(style -> style.m_131148_(beeType.getTextColor()));
    }
}
