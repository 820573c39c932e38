// Stand-in for Minecraft's entity velocity packet.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SEntityVelocityPacket implements IPacket<Object> {
    private final int entityId;

    /**
     * Drops the velocity Minecraft records.
     */
    public SEntityVelocityPacket(Entity entity) {
        this.entityId = entity.func_145782_y();
    }
}
