// Stand-in for Brigadier's command tree node: a literal or an argument, its children, requirement and command.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    /** The argument's parser, or null for a literal. */
    public ArgumentType<?> getType() {
        return type;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    public void addChild(CommandNode<S> node) {
        // This replaces a same-named literal along with its children, whereas Brigadier merges the
        // new node into any child of the same name.
        children.removeIf(c -> c.type == null && node.type == null && c.name.equals(node.name));
        children.add(node);
    }
}
