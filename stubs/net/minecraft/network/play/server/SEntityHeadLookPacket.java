// Stand-in for Minecraft's head rotation packet.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SEntityHeadLookPacket implements IPacket<Object> {
    private final int entityId;
    private final byte yaw;

    /**
     * No read or write methods, unlike Minecraft's.
     */
    public SEntityHeadLookPacket(Entity entity, byte yaw) {
        this.entityId = entity.func_145782_y();
        this.yaw = yaw;
    }
}
