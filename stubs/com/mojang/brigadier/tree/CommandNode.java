// Stand-in for Mojang's Brigadier (not the real library): a node of the command tree.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** The children, literals before arguments (so a literal wins over an argument that would also parse). */
    public Collection<CommandNode<S>> getChildren() {
        List<CommandNode<S>> list = new ArrayList<>();
        children.values().stream().filter(c -> c instanceof LiteralCommandNode).forEach(list::add);
        children.values().stream().filter(c -> !(c instanceof LiteralCommandNode)).forEach(list::add);
        return list;
    }

    /** Adds the node, or merges its children into the existing child of the same name. */
    public void addChild(CommandNode<S> node) {
        // Unlike Brigadier, this stub does not reject a RootCommandNode child with
        // UnsupportedOperationException.
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        if (node.getCommand() != null) {
            existing.command = node.getCommand();
        }
        node.getChildren().forEach(existing::addChild);
    }
}
