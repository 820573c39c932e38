// Stand-in for Minecraft's entity type: a name and a factory that creates the entity in a world.
package net.minecraft.entity;

import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<>("player", null);
    public static final EntityType<HorseEntity> field_200762_B = new EntityType<>("horse", HorseEntity::new);
    /**
     * The donkey, fox, sheep, pig, chicken, cow and firework rocket types have no factory in this
     * stub, so func_200721_a gives null for them, unlike Minecraft, which creates the entity.
     */
    public static final EntityType<Entity> field_200804_r = new EntityType<>("donkey", null);
    public static final EntityType<Entity> field_220356_B = new EntityType<>("fox", null);
    public static final EntityType<Entity> field_200737_ac = new EntityType<>("sheep", null);
    public static final EntityType<Entity> field_200784_X = new EntityType<>("pig", null);
    public static final EntityType<Entity> field_200795_i = new EntityType<>("chicken", null);
    public static final EntityType<Entity> field_200796_j = new EntityType<>("cow", null);
    public static final EntityType<AreaEffectCloudEntity> field_200788_b = new EntityType<>("area_effect_cloud", AreaEffectCloudEntity::new);
    public static final EntityType<net.minecraft.entity.effect.LightningBoltEntity> field_200728_aG = new EntityType<>("lightning_bolt", net.minecraft.entity.effect.LightningBoltEntity::new);
    public static final EntityType<net.minecraft.entity.projectile.FireworkRocketEntity> field_200789_c = new EntityType<>("firework_rocket", null);
    public static final EntityType<net.minecraft.entity.projectile.ArrowEntity> field_200790_d = new EntityType<>("arrow", net.minecraft.entity.projectile.ArrowEntity::new);

    private final String name;
    private final IFactory<T> factory;
    private float width = 0.6F, height = 1.8F;

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * This stub ignores the classification argument, unlike Minecraft, whose built type keeps
         * it.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> func_206830_a(String name) {
            EntityType<T> type = new EntityType<>(name, factory);
            type.width = width;
            type.height = height;
            return type;
        }
    }

    public EntityType(String name, IFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    /** create: a new entity of this type in the world, not yet added to it. */
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public String func_210760_d() {
        return "entity." + (getRegistryName() == null ? "minecraft." + name : getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a());
    }

    @Override
    public String toString() {
        return name;
    }
}
