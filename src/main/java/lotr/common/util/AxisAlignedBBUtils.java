/*
 * Builds axis-aligned boxes on whole-block coordinates by flooring each input coordinate. The
 * one-point forms give the unit cube of the block that holds the point. The two-corner forms span
 * from one floored corner to the other, with no extra unit added. Each corner's x and z can be
 * shifted by its own offset, while y is never shifted.
 */
package lotr.common.util;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class AxisAlignedBBUtils {

	public static AxisAlignedBB makeCroppedBB(BlockPos pos) {
		// Reads the block's integer x, y and z and passes them to the double version, which floors
		// them; flooring leaves integers unchanged, so the result is that block's unit cube.
		return makeCroppedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	// Box between two block positions, each corner shifted horizontally by its offsets
	public static AxisAlignedBB makeCroppedBB(BlockPos pos1, int xOffset1, int zOffset1, BlockPos pos2, int xOffset2, int zOffset2) {
		return makeCroppedBB(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p(), xOffset1, zOffset1, xOffset2, zOffset2);
	}

	public static AxisAlignedBB makeCroppedBB(double pX, double pY, double pZ) {
		final int x = MathHelper.func_76128_c(pX);
		final int y = MathHelper.func_76128_c(pY);
		final int z = MathHelper.func_76128_c(pZ);
		// The point (2.7, 64.2, -0.5) floors to (2, 64, -1), giving the box from (2, 64, -1) to
		// (3, 65, 0).
		return new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
	}

	// Floors both corners, then shifts them horizontally by the given offsets
	public static AxisAlignedBB makeCroppedBB(double pX1, double pY1, double pZ1, double pX2, double pY2, double pZ2, double xOffset1, double zOffset1, double xOffset2, double zOffset2) {
		final int x1 = MathHelper.func_76128_c(pX1);
		final int y1 = MathHelper.func_76128_c(pY1);
		final int z1 = MathHelper.func_76128_c(pZ1);
		final int x2 = MathHelper.func_76128_c(pX2);
		final int y2 = MathHelper.func_76128_c(pY2);
		final int z2 = MathHelper.func_76128_c(pZ2);
		// The far corner gets no +1, so it marks the box's edge rather than a block it contains.
		// Example: corner (0, 64, 0) with offsets (-1, -1) and corner (3, 66, 3) with offsets (1,
		// 1) give the box from (-1, 64, -1) to (4, 66, 4).
		return new AxisAlignedBB(x1 + xOffset1, y1, z1 + zOffset1, x2 + xOffset2, y2, z2 + zOffset2);
	}

}
