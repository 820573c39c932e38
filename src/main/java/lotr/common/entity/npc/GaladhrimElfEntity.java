/*
 * Galadhrim elves share the elf base and answer the LOTHLORIEN faction pointer, which NPCEntity
 * resolves in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An elf of Lothlórien.
 */
public abstract class GaladhrimElfEntity extends ElfEntity {
	protected GaladhrimElfEntity(EntityType<? extends GaladhrimElfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.LOTHLORIEN;
	}
}
