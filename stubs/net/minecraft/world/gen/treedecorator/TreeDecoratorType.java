// Stand-in for Minecraft's tree decorator type: a registry entry with the decorators' codec.
package net.minecraft.world.gen.treedecorator;

import com.mojang.serialization.Codec;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class TreeDecoratorType<P extends TreeDecorator> extends ForgeRegistryEntry<TreeDecoratorType<?>> {
    private final Codec<P> codec;

    public TreeDecoratorType(Codec<P> codec) {
        this.codec = codec;
    }
}
