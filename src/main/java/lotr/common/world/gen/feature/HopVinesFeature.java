/*
 * Places one hop vine block against a side block. The target position and the blocks directly
 * below and above it must all be empty. The block state comes from the config's state provider.
 * The feature then tries the four horizontal directions in random order. It places the vine at the
 * first neighbour that has the tag BlockTags.field_200031_h and whose two sideways positions are
 * empty.
 */
package lotr.common.world.gen.feature;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.SixWayBlock;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.BlockStateProvidingFeatureConfig;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;

public class HopVinesFeature extends Feature
{
	public HopVinesFeature(Codec codec)
	{
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, IFeatureConfig featureConfig)
	{
		// The cast fails with ClassCastException if this feature is registered with any other
		// config type.
		BlockStateProvidingFeatureConfig config = (BlockStateProvidingFeatureConfig)featureConfig;
		if(world.func_175623_d(pos.func_177977_b()) && world.func_175623_d(pos) && world.func_175623_d(pos.func_177984_a()))
		{
			BlockState hop = config.field_227268_a_.func_225574_a_(rand, pos);
			List shuffledDirections = Lists.newArrayList(Direction.Plane.HORIZONTAL);
			// Shuffling with the feature's Random means that when several sides qualify, the
			// chosen side varies but stays reproducible from the same seed.
			Collections.shuffle(shuffledDirections, rand);
			for(Object shuffledDirection : shuffledDirections)
			{
				Direction dir = (Direction)shuffledDirection;
				BlockPos offsetPos = pos.func_177972_a(dir);
				BlockState offsetState = world.func_180495_p(offsetPos);
				if(offsetState.func_235714_a_(BlockTags.field_200031_h))
				{
					// These are the two positions beside pos at right angles to dir. Both must be
					// empty, so vines only grow where a single side is blocked.
					BlockPos adjPos1 = pos.func_177972_a(dir.func_176746_e());
					BlockPos adjPos2 = pos.func_177972_a(dir.func_176735_f());
					if(world.func_175623_d(adjPos1) && world.func_175623_d(adjPos2))
					{
						// The switch uses the opposite of dir. Example: a tagged block to the east
						// gives dir EAST and direction WEST, which sets field_196490_b to true.
						Direction direction = dir.func_176734_d();
						switch(direction)
						{
							case NORTH:
								world.func_180501_a(pos, hop.func_206870_a(SixWayBlock.field_196492_c, true), 2);
								return true;
							case SOUTH:
								world.func_180501_a(pos, hop.func_206870_a(SixWayBlock.field_196488_a, true), 2);
								return true;
							case EAST:
								world.func_180501_a(pos, hop.func_206870_a(SixWayBlock.field_196495_y, true), 2);
								return true;
							case WEST:
								world.func_180501_a(pos, hop.func_206870_a(SixWayBlock.field_196490_b, true), 2);
								return true;
							default:
								return false;
						}
					}
				}
			}
			// Reached when no shuffled direction has a tagged neighbour with both sideways
			// positions empty.
			return false;
		}
		else return false;
	}
}
