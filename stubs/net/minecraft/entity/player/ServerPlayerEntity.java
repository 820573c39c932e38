// Stand-in for Minecraft's server-side player: its server, advancements, permission and received messages.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public final net.minecraft.server.management.PlayerInteractionManager field_71134_c = new net.minecraft.server.management.PlayerInteractionManager(this);
    public final net.minecraft.network.play.ServerPlayNetHandler field_71135_a = new net.minecraft.network.play.ServerPlayNetHandler(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    /** Every chat message the server sent this player, in order. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
    }

    public MinecraftServer func_184102_h() {
        return field_71133_b;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    public PlayerAdvancements func_192039_O() {
        return advancements;
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        receivedMessages.add(message);
        field_71133_b.onPlayerMessage(this, message);
    }

    /** getCommandSource: runs at the player's op level, feedback goes to the player. */
    public net.minecraft.command.CommandSource func_195051_bN() {
        return new net.minecraft.command.CommandSource(field_71133_b, this, func_71121_q(), field_71133_b.func_211833_a(func_146103_bH()), func_195047_I_(), s -> {});
    }

    public boolean func_211513_k(int level) {
        return field_71133_b.func_211833_a(func_146103_bH()) >= level;
    }

    /** sendContainerToPlayer: the client shows the container's slots again. */
    public void func_71120_a(net.minecraft.inventory.container.Container container) {
    }
}
