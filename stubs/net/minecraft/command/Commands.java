// Stand-in for Minecraft's command manager: owns the dispatcher with the game's give, summon and gamemode commands, and runs typed lines, reporting errors to the source.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands() {
        net.minecraft.command.impl.GiveCommand.register(dispatcher);
        net.minecraft.command.impl.SummonCommand.register(dispatcher);
        net.minecraft.command.impl.GameModeCommand.register(dispatcher);
    }

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /** handleCommand: a leading slash is dropped; a failure is sent to the source as an error and gives 0. */
    public int func_197059_a(CommandSource source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }
}
