// Stand-in for Minecraft's gamemode command: gamemode <survival|creative> [player] gives the players (the source's own player when left out) that mode's abilities.
package net.minecraft.command.impl;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

public class GameModeCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        LiteralArgumentBuilder<CommandSource> command = Commands.func_197057_a("gamemode").requires(s -> s.func_197034_c(2));
        // Only survival and creative are offered here; Minecraft also has adventure and spectator.
        for (String mode : new String[] { "survival", "creative" }) {
            boolean creative = mode.equals("creative");
            command.then(Commands.func_197057_a(mode)
                    .executes(c -> set(c.getSource(), List.of(c.getSource().func_197035_h()), mode, creative))
                    .then(Commands.func_197056_a("target", EntityArgument.func_197094_d())
                            .executes(c -> set(c.getSource(), EntityArgument.func_197090_e(c, "target"), mode, creative))));
        }
        dispatcher.register(command);
    }

    /** Creative mode lets the player build freely, fly and take no harm; survival takes that away. */
    private static int set(CommandSource source, Collection<ServerPlayerEntity> targets, String mode, boolean creative) throws CommandSyntaxException {
        for (ServerPlayerEntity player : targets) {
            PlayerAbilities abilities = player.field_71075_bZ;
            // Only abilities change here; Minecraft sets the player's game type itself.
            abilities.field_75098_d = abilities.field_75101_c = abilities.field_75102_a = creative;
            abilities.field_75100_b &= creative;
            source.func_197030_a(new TranslationTextComponent("commands.gamemode.success.other", player.func_145748_c_(), new TranslationTextComponent("gameMode." + mode)), true);
        }
        // Every target counts here; Minecraft counts only players whose mode actually changed.
        return targets.size();
    }
}
