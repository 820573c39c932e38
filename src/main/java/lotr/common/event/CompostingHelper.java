package lotr.common.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.ComposterBlock;

/**
 * Makes the mod's plants compostable. Blocks are noted as they are built, before their items
 * exist, and their items join the composter's list at common setup.
 */
public class CompostingHelper {
	private static final Map<Block, Float> PENDING = new LinkedHashMap<>();

	public static void prepareCompostable(Block block, float chance) {
		// A second call for the same block keeps the later chance. The linked map keeps blocks in
		// the order they were noted.
		PENDING.put(block, chance);
	}

	public static void registerCompostables() {
		PENDING.forEach((block, chance) -> ComposterBlock.field_220299_b.put(block.func_199767_j(), chance));
	}
}
