// Stand-in for Minecraft's id argument ("namespace:path", namespace "minecraft" when left out).
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.util.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    /** resourceLocation() */
    public static ResourceLocationArgument func_197197_a() {
        return new ResourceLocationArgument();
    }

    @Override
    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String text = reader.readUnquotedString();
        if (!text.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Invalid ID '" + text + "'");
        }
        return new ResourceLocation(text);
    }

    /** getResourceLocation */
    public static ResourceLocation func_197195_e(CommandContext<CommandSource> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }
}
