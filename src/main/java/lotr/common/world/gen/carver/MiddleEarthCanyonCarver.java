/*
 * Canyon carver that replaces the inherited carvable-block set with the mod's list. It also lets a
 * second, land-only set be carved when the block above is not in the fluid tag
 * FluidTags.field_206959_a.
 */
package lotr.common.world.gen.carver;

import com.mojang.serialization.Codec;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.gen.carver.CanyonWorldCarver;

public class MiddleEarthCanyonCarver extends CanyonWorldCarver
{
	/**
	 * Raw set of blocks from LOTRWorldCarvers.listLandOnlyCarvableBlocks(), consulted only by the
	 * override below.
	 */
	private Set landOnlyCarvables;

	public MiddleEarthCanyonCarver(Codec codec)
	{
		super(codec);
		// Overwrites the inherited carvable set, so the parent's func_222706_a check uses the
		// mod's list.
		field_222718_j = LOTRWorldCarvers.listCarvableBlocks();
		landOnlyCarvables = LOTRWorldCarvers.listLandOnlyCarvableBlocks();
	}

	@Override
	protected boolean func_222707_a(BlockState state, BlockState aboveState)
	{
		Block block = state.func_177230_c();
		// && binds tighter than ||, so the fluid check applies only to land-only blocks, never to
		// the main carvable set.
		return this.func_222706_a(state) || this.landOnlyCarvables.contains(block) && !aboveState.func_204520_s().func_206884_a(FluidTags.field_206959_a);
	}
}
