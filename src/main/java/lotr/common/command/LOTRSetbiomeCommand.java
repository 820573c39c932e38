/*
 * Registers lotr_setbiome for sources with permission level 3 or more, which overwrites stored
 * biomes chunk by chunk. With only a biome id it changes the chunk holding the running player.
 * With two positions it changes every chunk whose X and Z fall in the box they span. Both paths
 * look the id up in the world's biome registry, report an unknown id as a failure and return 0,
 * then hand each chunk to setChunkBiome.
 */
package lotr.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;

import lotr.common.mixin.BiomeContainerAccessor;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.command.arguments.ResourceLocationArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;

public class LOTRSetbiomeCommand extends LOTRBaseCommand {
   public static void register(CommandDispatcher dispatcher) {
      dispatcher.register(Commands.func_197057_a("lotr_setbiome").requires((source) -> {
         return source.func_197034_c(3);
      }).then(Commands.func_197056_a("biome", ResourceLocationArgument.func_197197_a()).executes((ctx) -> {
         return execute((CommandSource)ctx.getSource(), ResourceLocationArgument.func_197195_e(ctx, "biome"));
      }).then(Commands.func_197056_a("from", BlockPosArgument.func_197276_a()).then(Commands.func_197056_a("to", BlockPosArgument.func_197276_a()).executes((ctx) -> {
         return executeRegion((CommandSource)ctx.getSource(), ResourceLocationArgument.func_197195_e(ctx, "biome"), BlockPosArgument.func_197274_b(ctx, "from"), BlockPosArgument.func_197274_b(ctx, "to"));
      })))));
   }

   /**
    * The Y of both positions is ignored; only the X/Z rectangle decides which chunks change.
    */
   private static int executeRegion(CommandSource source, ResourceLocation biomeId, BlockPos from, BlockPos to) {
      ServerWorld world = source.func_197023_e();
      Registry<Biome> biomeRegistry = (Registry)world.func_241828_r().func_243612_b(Registry.field_239720_u_);
      Biome biome = (Biome)biomeRegistry.func_82594_a(biomeId);
      if (biome == null) {
         source.func_197021_a(new StringTextComponent("Unknown biome: " + biomeId));
         return 0;
      } else {
         // Sorting into min and max lets the two corners be given in either order.
         int minX = Math.min(from.func_177958_n(), to.func_177958_n());
         int maxX = Math.max(from.func_177958_n(), to.func_177958_n());
         int minZ = Math.min(from.func_177952_p(), to.func_177952_p());
         int maxZ = Math.max(from.func_177952_p(), to.func_177952_p());
         // An arithmetic shift by 4 turns block coordinates into chunk coordinates, rounding
         // toward negative infinity: block -1 gives chunk -1 and block 31 gives chunk 1, so a box
         // from -1 to 31 covers chunks -1, 0 and 1 on that axis.
         int minChunkX = minX >> 4;
         int maxChunkX = maxX >> 4;
         int minChunkZ = minZ >> 4;
         int maxChunkZ = maxZ >> 4;
         int changed = 0;

         for(int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX) {
            for(int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ) {
               // Each chunk in the rectangle is counted, e.g. corners (0,0) and (40,20) give chunk
               // X 0..2 and Z 0..1, so 6 chunks.
               Chunk chunk = world.func_212866_a_(chunkX, chunkZ);
               setChunkBiome(chunk, biome);
               ++changed;
            }
         }

         source.func_197030_a(new StringTextComponent("Set biome " + biomeId + " for " + changed + " chunks"), true);
         // The chunk count becomes the command result, so callers can read how many chunks were
         // set.
         return changed;
      }
   }

   /**
    * Needs a player source: func_197035_h can throw CommandSyntaxException, which this method
    * passes up to the dispatcher.
    */
   private static int execute(CommandSource source, ResourceLocation biomeId) throws CommandSyntaxException {
      ServerPlayerEntity player = source.func_197035_h();
      ServerWorld world = source.func_197023_e();
      Registry<Biome> biomeRegistry = (Registry)world.func_241828_r().func_243612_b(Registry.field_239720_u_);
      Biome biome = (Biome)biomeRegistry.func_82594_a(biomeId);
      if (biome == null) {
         source.func_197021_a(new StringTextComponent("Unknown biome: " + biomeId));
         return 0;
      } else {
         // The target is the chunk containing the player's block position.
         Chunk chunk = world.func_175726_f(player.func_233580_cy_());
         setChunkBiome(chunk, biome);
         source.func_197030_a(new StringTextComponent("Biome of chunk " + chunk.func_76632_l().field_77276_a + ", " + chunk.func_76632_l().field_77275_b + " set to " + biomeId), true);
         return 1;
      }
   }

   private static void setChunkBiome(Chunk chunk, Biome biome) {
      BiomeContainer container = chunk.func_225549_i_();
      Biome[] biomes = ((BiomeContainerAccessor)container).lotr$getBiomes();
      // Every entry gets the same biome, so any earlier mix of biomes inside the chunk is
      // replaced.
      Arrays.fill(biomes, biome);
      // mark the chunk as modified so the new biomes get saved
      chunk.func_177427_f(true);
   }
}
