// Stand-in for Minecraft's client player controller: a player's action runs on the client, then, as its packet would, on the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PlayerController {
    /** The server's player for the client's one: the one its packets reach. */
    public static ServerPlayerEntity serverPlayer(PlayerEntity player) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.func_184103_al().func_177451_a(player.func_110124_au());
    }

    /** interactWithEntity: the client copy, then the server entity with the same id. */
    public ActionResultType func_187097_a(PlayerEntity player, Entity target, Hand hand) {
        ActionResultType client = EffectiveSide.runOn(LogicalSide.CLIENT, () -> player.func_190775_a(target, hand));
        ServerPlayerEntity sender = serverPlayer(player);
        if (sender != null) {
            Entity serverTarget = sender.field_70170_p.func_73045_a(target.func_145782_y());
            if (serverTarget != null) EffectiveSide.runOn(LogicalSide.SERVER, () -> sender.func_190775_a(serverTarget, hand));
        }
        return client;
    }

    /** attackEntity: as the attack packet does, the server player attacks the server entity with the same id. */
    public void func_78764_a(PlayerEntity player, Entity target) {
        // The client player neither attacks nor resets his cooldown here, unlike Minecraft.
        ServerPlayerEntity sender = serverPlayer(player);
        Entity serverTarget = sender == null ? null : sender.field_70170_p.func_73045_a(target.func_145782_y());
        if (serverTarget != null) EffectiveSide.runOn(LogicalSide.SERVER, () -> {
            sender.func_71059_n(serverTarget);
            return null;
        });
    }

    /** processRightClick: as the use-item packet does, the server player uses what he holds in the hand. */
    public ActionResultType func_187101_a(PlayerEntity player, World world, Hand hand) {
        ServerPlayerEntity sender = serverPlayer(player);
        // Returns the server's result, where Minecraft returns the client's own use of the item.
        return sender == null ? ActionResultType.PASS : EffectiveSide.runOn(LogicalSide.SERVER, () -> sender.field_71134_c.func_187250_a(sender, sender.field_70170_p, sender.func_184586_b(hand), hand));
    }

    /** processRightClickBlock: the server's interaction manager handles it (the client world holds no blocks). */
    public ActionResultType func_217292_a(PlayerEntity player, World world, Hand hand, BlockRayTraceResult hit) {
        ServerPlayerEntity sender = serverPlayer(player);
        return sender == null ? ActionResultType.PASS : sender.field_71134_c.func_219441_a(sender, sender.field_70170_p, sender.func_184586_b(hand), hand, hit);
    }
}
