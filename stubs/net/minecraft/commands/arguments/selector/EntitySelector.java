// Stand-in for Minecraft 1.20.1 (not the real game): a parsed player selector.
package net.minecraft.commands.arguments.selector;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
    private static final SimpleCommandExceptionType INVALID_SELECTOR = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.selector.unknown"));
    private static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.notfound.player"));

    private final String playerName;
    private final char selector;

    private EntitySelector(String playerName, char selector) {
        this.playerName = playerName;
        this.selector = selector;
    }

    /** Reads @s, @p, @r, a player name or a UUID. */
    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            // Only s, p and r are accepted here, with no bracketed filters; the game's parser also
            // reads @a, @e and filter arguments.
            if (!reader.canRead() || "spr".indexOf(reader.peek()) < 0) {
                throw INVALID_SELECTOR.create();
            }
            char selector = reader.peek();
            reader.skip();
            return new EntitySelector(null, selector);
        }
        return new EntitySelector(reader.readUnquotedString(), '\0');
    }

    /** @s: the source player; @p: the player nearest the source entity; @r: a random player; else the named player. */
    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> players = source.getServer().m_6846_().m_11314_();
        Entity origin = source.getEntity();
        ServerPlayer found = switch (selector) {
            case 's' -> origin instanceof ServerPlayer player ? player : null;
            // The game measures from the command's position, so @p works without an entity; this
            // stub takes the first listed player then.
            case 'p' -> origin == null ? players.stream().findFirst().orElse(null)
                    : players.stream().min(Comparator.comparingDouble(p -> p.m_20238_(origin.m_20182_()))).orElse(null);
            case 'r' -> players.isEmpty() ? null : players.get(source.getLevel().f_46441_.m_188503_(players.size()));
            default -> byNameOrUuid(source, playerName);
        };
        if (found == null) {
            throw NO_PLAYERS_FOUND.create();
        }
        return found;
    }

    private static ServerPlayer byNameOrUuid(CommandSourceStack source, String name) {
        ServerPlayer player = source.getServer().m_6846_().getPlayerByName(name);
        if (player == null) {
            try {
                player = source.getServer().m_6846_().m_11259_(UUID.fromString(name));
            } catch (IllegalArgumentException notUuid) {
                return null;
            }
        }
        return player;
    }
}
