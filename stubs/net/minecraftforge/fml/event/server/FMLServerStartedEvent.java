// Stand-in for Forge's server lifecycle event FMLServerStartedEvent.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartedEvent extends Event {
    private final MinecraftServer server;

    public FMLServerStartedEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
