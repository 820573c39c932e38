// Stand-in for Minecraft's entity selector argument: a player name, @a, @p, @r or @s.
package net.minecraft.command.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private final boolean single;

    private EntityArgument(boolean single) {
        this.single = single;
    }

    /** players() */
    public static EntityArgument func_197094_d() {
        return new EntityArgument(false);
    }

    /** player() */
    public static EntityArgument func_197096_c() {
        return new EntityArgument(true);
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        String text = reader.readUnquotedString();
        if (text.isEmpty()) throw new CommandSyntaxException("Expected a player");
        if (single && text.equals("@a")) throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        return new Selector(text);
    }

    /** getPlayers: the players the selector names; none found is an error. */
    public static Collection<ServerPlayerEntity> func_197090_e(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        Selector selector = context.getArgument(name, Selector.class);
        CommandSource source = context.getSource();
        List<ServerPlayerEntity> all = source.func_197028_i().func_184103_al().func_181057_v();
        List<ServerPlayerEntity> found = new ArrayList<>();
        switch (selector.text) {
            case "@a" -> found.addAll(all);
            case "@s" -> found.add(source.func_197035_h());
            // Both give the first listed player here; Minecraft picks the nearest and a random
            // one.
            case "@p", "@r" -> {
                if (!all.isEmpty()) found.add(all.get(0));
            }
            default -> {
                // Only a name is looked up here; Minecraft also accepts a UUID.
                ServerPlayerEntity p = source.func_197028_i().func_184103_al().func_152612_a(selector.text);
                if (p != null) found.add(p);
            }
        }
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }

    /** getPlayer */
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        return func_197090_e(context, name).iterator().next();
    }

    public record Selector(String text) {
    }
}
