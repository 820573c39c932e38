/*
 * Registers three carvers with Forge under the lotr namespace, each built with the same
 * ProbabilityConfig default, and supplies the block sets the carvers consult. The underwater set
 * is the union of the other two, so a block added to either list also becomes carvable under
 * water.
 */
package lotr.common.world.gen.carver;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

import lotr.common.init.LOTRBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.carver.WorldCarver;
import net.minecraft.world.gen.feature.ProbabilityConfig;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's carvers, and the blocks they may cut: stone and soil anywhere, sand and gravel only on
 * land, everything of both under water.
 */
public class LOTRWorldCarvers {
	/**
	 * The entries below are only created when this register receives its registry event, so the
	 * RegistryObjects hold nothing before then.
	 */
	public static final DeferredRegister<WorldCarver<?>> CARVERS = DeferredRegister.create(ForgeRegistries.WORLD_CARVERS, "lotr");

	public static final RegistryObject<WorldCarver<?>> CANYON = CARVERS.register("canyon", () -> new MiddleEarthCanyonCarver(ProbabilityConfig.field_236576_b_));
	public static final RegistryObject<WorldCarver<?>> UNDERWATER_CANYON = CARVERS.register("underwater_canyon", () -> new MiddleEarthUnderwaterCanyonCarver(ProbabilityConfig.field_236576_b_));
	public static final RegistryObject<WorldCarver<?>> UNDERWATER_CAVE = CARVERS.register("underwater_cave", () -> new MiddleEarthUnderwaterCaveCarver(ProbabilityConfig.field_236576_b_));

	/**
	 * Builds a new ImmutableSet on each call and calls get() on the Mordor blocks, so it can only
	 * run after blocks are registered.
	 */
	public static Set<Block> listCarvableBlocks() {
		return ImmutableSet.of(Blocks.field_150348_b, Blocks.field_196650_c, Blocks.field_196654_e, Blocks.field_196656_g, Blocks.field_150346_d, Blocks.field_196660_k, Blocks.field_196661_l,
			Blocks.field_196658_i, LOTRBlocks.MORDOR_ROCK.get(), LOTRBlocks.MORDOR_DIRT.get());
	}

	public static Set<Block> listLandOnlyCarvableBlocks() {
		return ImmutableSet.of(Blocks.field_150354_m, Blocks.field_150351_n, LOTRBlocks.MORDOR_GRAVEL.get());
	}

	public static Set<Block> listUnderwaterCarvableBlocks() {
		// Guava's builder drops duplicates, so a block that is in both lists appears once.
		return ImmutableSet.<Block>builder().addAll(listCarvableBlocks()).addAll(listLandOnlyCarvableBlocks()).build();
	}
}
