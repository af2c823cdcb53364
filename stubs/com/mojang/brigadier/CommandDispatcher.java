// Stand-in for Mojang's Brigadier (not the real library): the command tree: registers commands, parses and runs lines, offers completions.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    /** Parses the line word by word down the tree (literals first) and runs the command of the last node. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = parse(root, new StringReader(input), source, arguments);
        // One error for every failure in this stub; real Brigadier tells an unknown command from
        // an unknown argument and reports the cursor position.
        if (node == null || node.getCommand() == null) {
            throw UNKNOWN_COMMAND.create();
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        // Any run of whitespace separates words here; real Brigadier needs exactly one space
        // between nodes.
        reader.skipWhitespace();
        if (!reader.canRead()) {
            return node;
        }
        int start = reader.getCursor();
        // Takes the first child, in getChildren order, that parses to the end of the line; real
        // Brigadier tries only the matching literal when there is one, and otherwise picks the
        // best parse among the arguments.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> parsed = new LinkedHashMap<>(arguments);
            if (!matches(child, reader, parsed) || reader.canRead() && !Character.isWhitespace(reader.peek())) {
                continue;
            }
            CommandNode<S> end = parse(child, reader, source, parsed);
            if (end != null) {
                arguments.putAll(parsed);
                return end;
            }
        }
        return null;
    }

    private boolean matches(CommandNode<S> child, StringReader reader, Map<String, Object> parsed) {
        if (child instanceof LiteralCommandNode<S> literal) {
            String rest = reader.getRemaining();
            if (!rest.startsWith(literal.getLiteral())) {
                return false;
            }
            reader.setCursor(reader.getCursor() + literal.getLiteral().length());
            return true;
        }
        try {
            parsed.put(child.getName(), ((ArgumentCommandNode<S, ?>) child).getType().parse(reader));
            return true;
        } catch (CommandSyntaxException e) {
            return false;
        }
    }

    /**
     * The completions for the last (partly typed) word of the line: the literals that start with it, or what the
     * argument's suggests(...) provider offers.
     */
}
