/*
 * Abstract base giving Dorwinion's elves the faction FactionPointers.DORWINION; subclasses add the
 * rest on top of ElfEntity.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An elf of Dorwinion.
 */
public abstract class DorwinionElfEntity extends ElfEntity {
	protected DorwinionElfEntity(EntityType<? extends DorwinionElfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.DORWINION;
	}
}
