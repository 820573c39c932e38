// Stand-in for Minecraft's give command: give <player> <item> [count] puts the items in the players' inventories, dropping what does not fit.
package net.minecraft.command.impl;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.ResourceLocationArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public class GiveCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // The item is a bare id here, with no NBT as Minecraft's item argument allows.
        dispatcher.register(Commands.func_197057_a("give").requires(s -> s.func_197034_c(2))
                .then(Commands.func_197056_a("targets", EntityArgument.func_197094_d())
                        .then(Commands.func_197056_a("item", ResourceLocationArgument.func_197197_a())
                                .executes(c -> give(c.getSource(), EntityArgument.func_197090_e(c, "targets"), ResourceLocationArgument.func_197195_e(c, "item"), 1))
                                .then(Commands.func_197056_a("count", IntegerArgumentType.integer(1))
                                        .executes(c -> give(c.getSource(), EntityArgument.func_197090_e(c, "targets"), ResourceLocationArgument.func_197195_e(c, "item"), IntegerArgumentType.getInteger(c, "count")))))));
    }

    private static int give(CommandSource source, Collection<ServerPlayerEntity> targets, ResourceLocation id, int count) throws CommandSyntaxException {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new CommandSyntaxException("Unknown item '" + id + "'");
        for (ServerPlayerEntity player : targets) {
            // The whole count goes in one stack here; Minecraft splits it into stacks of the
            // item's maximum size.
            ItemStack stack = new ItemStack(item, count);
            if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
            source.func_197030_a(new TranslationTextComponent("commands.give.success.single", count, new ItemStack(item).func_200301_q(), player.func_145748_c_()), true);
        }
        return targets.size();
    }
}
