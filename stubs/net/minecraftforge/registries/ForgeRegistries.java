// Stand-in for Forge's game registries.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.carver.WorldCarver;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.treedecorator.TreeDecoratorType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
    public static final ForgeRegistry<Effect> POTIONS = new ForgeRegistry<>(Effect.class);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry(ContainerType.class);

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry(TileEntityType.class);

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry(EntityType.class);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry(Feature.class);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<Structure<?>> STRUCTURE_FEATURES = new ForgeRegistry(Structure.class);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<WorldCarver<?>> WORLD_CARVERS = new ForgeRegistry(WorldCarver.class);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<TreeDecoratorType<?>> TREE_DECORATOR_TYPES = new ForgeRegistry(TreeDecoratorType.class);
    public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Biome.class);
    public static final ForgeRegistry<net.minecraft.entity.ai.attributes.Attribute> ATTRIBUTES = new ForgeRegistry<>(net.minecraft.entity.ai.attributes.Attribute.class);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<net.minecraft.item.crafting.IRecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry(net.minecraft.item.crafting.IRecipeSerializer.class);

    static {
        // Of all vanilla objects, only this one entity type is registered here; in Forge, each
        // registry already holds the vanilla entries before mods add theirs.
        ENTITIES.register(EntityType.field_200762_B.setRegistryName("minecraft", "horse"));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry(ParticleType.class);

    /** In the order the host fires their registry events. */
    public static List<ForgeRegistry<?>> all() {
        return List.of(BLOCKS, ITEMS, POTIONS, SOUND_EVENTS, CONTAINERS, TILE_ENTITIES, ENTITIES, FEATURES, STRUCTURE_FEATURES, WORLD_CARVERS, TREE_DECORATOR_TYPES, BIOMES, PARTICLE_TYPES, ATTRIBUTES, RECIPE_SERIALIZERS);
    }
}
