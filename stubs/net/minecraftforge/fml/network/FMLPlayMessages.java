// Stand-in for Forge's play messages: the spawn message a modded entity's client copy is made from.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;

public class FMLPlayMessages {
    public static class SpawnEntity {
        private final Entity entity;

        public SpawnEntity(Entity entity) {
            this.entity = entity;
        }

        public int getEntityId() {
            return entity.func_145782_y();
        }
    }
}
