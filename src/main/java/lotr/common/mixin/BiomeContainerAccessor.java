/*
 * Mixin generates a getter for BiomeContainer's biomes array; callers reach it by casting a
 * BiomeContainer to this interface.
 */
package lotr.common.mixin;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeContainer.class)
public interface BiomeContainerAccessor {

   @Accessor("biomes")
   Biome[] lotr$getBiomes();

}
