/*
 * After a start's pieces are placed in a chunk, it fills the gap beneath them with a foundation
 * block so they rest on solid ground. Subclasses choose the block by overriding
 * defaultFoundationMaterial, and dirt is the default. The fill works per column of the chunk
 * region being generated, starting just under the lowest Y of the start's bounding box. It walks
 * down through air and liquid until it meets a solid block.
 */
package lotr.common.world.gen.structure;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;

public abstract class BasicStructureStart extends StructureStart<NoFeatureConfig> {
	public BasicStructureStart(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox mutableBoundingBox, int referenceIn, long seedIn) {
		super(structure, chunkX, chunkZ, mutableBoundingBox, referenceIn, seedIn);
	}

	/**
	 * Returning an air state turns the foundation fill off, because the check in func_230366_a_
	 * skips filling for air.
	 */
	public BlockState defaultFoundationMaterial() {
		return Blocks.field_150346_d.func_176223_P();
	}

	@Override
	public void func_230366_a_(ISeedReader world, StructureManager structureManager, ChunkGenerator chunkGenerator, Random random, MutableBoundingBox boundingBox, ChunkPos chunkPos) {
		// The pieces are placed first, so the test for a non-air block at the base level sees the
		// structure's own blocks.
		super.func_230366_a_(world, structureManager, chunkGenerator, random, boundingBox, chunkPos);
		//fill air under structure
		int baseYvalue = field_75074_b.field_78895_b;
		for (int xValue = boundingBox.field_78897_a; xValue <= boundingBox.field_78893_d; ++xValue) {
			for (int zValue = boundingBox.field_78896_c; zValue <= boundingBox.field_78892_f; ++zValue) {
				BlockPos blockpos = new BlockPos(xValue, baseYvalue, zValue);
				// Only columns where something solid stands at the base level, inside the
				// structure's box, get a foundation. This leaves columns that the structure does
				// not cover untouched.
				if (!world.func_175623_d(blockpos) && field_75074_b.func_175898_b(blockpos)) {
					boolean hasPieceAtLowestYValue = false;
					// The overall box can span gaps between pieces. The column is filled only if a
					// single piece's own box holds the base position.
					for (StructurePiece structurepiece : func_186161_c()) {
						if (structurepiece.func_74874_b().func_175898_b(blockpos)) {
							hasPieceAtLowestYValue = true;
							break;
						}
					}

					if (hasPieceAtLowestYValue && !defaultFoundationMaterial().func_196958_f()) {
						// The fill goes downward and stops at the first block that is neither air
						// nor liquid, never going below y 2. For example, with a base at 70 and
						// solid ground at 66, it fills y 69, 68 and 67.
						for (int yColumnValue = baseYvalue - 1; yColumnValue > 1; --yColumnValue) {
							BlockPos blockpos1 = new BlockPos(xValue, yColumnValue, zValue);
							// Liquids are replaced as well as air, so the foundation also reaches
							// down through water under the structure.
							if (world.func_175623_d(blockpos1) || world.func_180495_p(blockpos1).func_185904_a().func_76224_d()) {
								// Flag 2 sends the change to clients. The material is fetched
								// again for each block placed.
								world.func_180501_a(blockpos1, defaultFoundationMaterial(), 2);
							} else {
								break;
							}
						}
					}
				}
			}
		}
	}
}
