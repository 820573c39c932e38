// Stand-in for Minecraft's entity type: a name and a factory that creates the entity in a world.
package net.minecraft.entity;

import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<>("player", null);
    public static final EntityType<HorseEntity> field_200762_B = new EntityType<>("horse", HorseEntity::new);

    private final String name;
    private final IFactory<T> factory;

    public EntityType(String name, IFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    /** create: a new entity of this type in the world, not yet added to it. */
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    @Override
    public String toString() {
        return name;
    }
}
