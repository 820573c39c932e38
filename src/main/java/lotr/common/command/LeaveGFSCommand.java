/*
 * Registers lotr_leavegfs for permission level 4, which takes one player out of their first
 * non-disbanded fellowship flagged as great. If the player owns it, castles whose owning
 * fellowship ID matches are removed from the level's castle map, their chunks are released from
 * forced loading, and the fellowship is disbanded. Otherwise the player leaves it. Feedback is
 * sent only when such a fellowship was found.
 */
package lotr.common.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.stream.Collectors;

import lotr.common.data.CastleData;
import lotr.common.fellowship.Fellowship;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.world.ForgeChunkManager;

public class LeaveGFSCommand extends LOTRBaseCommand {
    public static void register(CommandDispatcher dispatcher) {
        dispatcher.register(Commands.func_197057_a("lotr_leavegfs").requires(source -> source.func_197034_c(4)).then(Commands.func_197056_a("target", EntityArgument.func_197096_c()).executes(ctx -> {
            ServerPlayerEntity target = EntityArgument.func_197089_d(ctx, "target");
            // findFirst handles only one great fellowship even if several match; with none found
            // the result is null and the command just returns 1.
            Fellowship greatFS = (Fellowship)getPlayerData(target).getFellowshipData().getFellowships().stream().filter(fs -> !fs.isDisbanded() && fs.isGreatFs()).findFirst().orElse(null);
            if (greatFS != null) {
                if (greatFS.getOwnerUUID().equals(target.func_110124_au())) {
                    // Matching castles are collected into a list first so the castle map is not
                    // changed while its values are being streamed.
                    List<CastleData> castlesToRemove = (List)getLevelData().getCastleMap().values().stream().filter(cd -> {
                        return cd.getOwningFellowshipID().equals(greatFS.getFellowshipId());
                    }).collect(Collectors.toList());

                    for(CastleData castleData : castlesToRemove) {
                        // The map key uses Y 0, while the force-load release below uses the
                        // castle's stored Y.
                        getLevelData().getCastleMap().remove(new BlockPos(castleData.getX(), 0, castleData.getZ()));
                        // release the chunk that was kept loaded for this castle
                        ForgeChunkManager.forceChunk((ServerWorld)target.field_70170_p, "lotr", new BlockPos(castleData.getX(), castleData.getY(), castleData.getZ()), castleData.getX() >> 4, castleData.getZ() >> 4, false, true);
                    }

                    getPlayerData(target).getFellowshipData().disbandFellowship(greatFS, true);
                } else {
                    getPlayerData(target).getFellowshipData().leaveFellowship(greatFS);
                }

                ((CommandSource)ctx.getSource()).func_197030_a(new StringTextComponent("Player: " + target + " has been removed from Great Fellowship " + greatFS.getFellowshipName()), true);
            }

            return 1;
        })));
    }
}
