// Stand-in for Minecraft's entity spawn packet.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SSpawnObjectPacket implements IPacket<Object> {
    private final int entityId;

    /**
     * Keeps only the entity id.
     */
    public SSpawnObjectPacket(Entity entity) {
        this.entityId = entity.func_145782_y();
    }
}
