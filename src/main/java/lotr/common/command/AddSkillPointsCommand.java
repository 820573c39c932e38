/*
 * Registers the addskillpoints command for sources with permission level 2 or more. It adds an
 * amount from 0 to 100 to the mastery level in the combat data of each targeted player.
 */
package lotr.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;

import lotr.common.data.LOTRLevelData;

import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class AddSkillPointsCommand extends LOTRBaseCommand {
   public static void register(CommandDispatcher dispatcher) {
      dispatcher.register(Commands.func_197057_a("addskillpoints").requires((context) -> {
         return context.func_197034_c(2);
      }).then(Commands.func_197056_a("targets", EntityArgument.func_197094_d()).then(Commands.func_197056_a("amount", IntegerArgumentType.integer(0, 100)).executes((context) -> {
         Collection<ServerPlayerEntity> players = EntityArgument.func_197090_e(context, "targets");

         for(ServerPlayerEntity player : players) {
            LOTRLevelData.getSidedData(player).getCombatData().addMasteryLevel(IntegerArgumentType.getInteger(context, "amount"));
         }

         // Returns 1 however many players were targeted, so the result does not count the players
         // changed.
         return 1;
      }))));
   }
}
