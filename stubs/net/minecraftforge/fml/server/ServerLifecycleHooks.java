// Stand-in for Forge's access to the running server.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer current;

    public static MinecraftServer getCurrentServer() {
        return current;
    }

    public static void setCurrentServer(MinecraftServer server) {
        // Set by hand here, while Forge sets it as the server starts.
        current = server;
    }
}
