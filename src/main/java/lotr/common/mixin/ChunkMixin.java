/*
 * Shadows Chunk's field_76652_q section array so other mixin code can refer to it; no logic is
 * injected.
 */
package lotr.common.mixin;

import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Chunk.class)
public class ChunkMixin {

	@Shadow
	public ChunkSection[] field_76652_q;

}
