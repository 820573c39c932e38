/*
 * Underwater canyon carver that swaps the inherited carvable-block set for
 * LOTRWorldCarvers.listUnderwaterCarvableBlocks(), keeping the parent's carving otherwise.
 */
package lotr.common.world.gen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.carver.UnderwaterCanyonWorldCarver;

public class MiddleEarthUnderwaterCanyonCarver extends UnderwaterCanyonWorldCarver
{
	public MiddleEarthUnderwaterCanyonCarver(Codec codec)
	{
		super(codec);
		field_222718_j = LOTRWorldCarvers.listUnderwaterCarvableBlocks();
	}
}
