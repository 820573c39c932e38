// Stand-in for Minecraft's command source: who runs a command, at what permission level, and where feedback goes.
package net.minecraft.command;

import java.util.function.Consumer;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final MinecraftServer server;
    private final Entity entity;
    private final ServerWorld world;
    private final int permissionLevel;
    private final String name;
    private final Consumer<String> feedback;

    public CommandSource(MinecraftServer server, Entity entity, ServerWorld world, int permissionLevel, String name, Consumer<String> feedback) {
        this.server = server;
        this.entity = entity;
        this.world = world;
        this.permissionLevel = permissionLevel;
        this.name = name;
        this.feedback = feedback;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer func_197028_i() {
        return server;
    }

    public ServerWorld func_197023_e() {
        return world;
    }

    /** getPos: the entity's position; the console's is the world's spawn point. */
    public net.minecraft.util.math.vector.Vector3d func_197036_d() {
        if (entity != null) return entity.func_213303_ch();
        // Minecraft keeps its own position on the source; here it comes from the entity or the
        // world spawn.
        net.minecraft.util.math.BlockPos spawn = world.getSpawnPoint();
        return new net.minecraft.util.math.vector.Vector3d(spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p());
    }

    public Entity func_197022_f() {
        return entity;
    }

    public String func_197037_c() {
        return name;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * allowLogging is ignored here; Minecraft also tells operators when it is true.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        if (entity != null) entity.func_145747_a(message, entity.func_110124_au());
        else feedback.accept(message.getString());
    }

    /**
     * Sent without the red style Minecraft gives error messages.
     */
    public void func_197021_a(ITextComponent message) {
        if (entity != null) entity.func_145747_a(message, entity.func_110124_au());
        else feedback.accept(message.getString());
    }
}
