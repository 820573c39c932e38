/*
 * Rivendell elves share the elf base and answer the HIGH_ELVES faction pointer, which NPCEntity
 * resolves in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An elf of Rivendell.
 */
public abstract class RivendellElfEntity extends ElfEntity {
	protected RivendellElfEntity(EntityType<? extends RivendellElfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.HIGH_ELVES;
	}
}
