// Stand-in for Forge's server lifecycle event FMLServerStoppingEvent.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppingEvent extends Event {
    private final MinecraftServer server;

    public FMLServerStoppingEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
