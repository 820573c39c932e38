/*
 * Applies to World but adds no members or injections.
 */
package lotr.common.mixin;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(World.class)
public class WorldMixin {

}
