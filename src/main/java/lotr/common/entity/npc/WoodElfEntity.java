/*
 * Wood elves share the elf base and answer the WOODLAND_REALM faction pointer, which NPCEntity
 * resolves in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An elf of the Woodland Realm.
 */
public abstract class WoodElfEntity extends ElfEntity {
	protected WoodElfEntity(EntityType<? extends WoodElfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.WOODLAND_REALM;
	}
}
