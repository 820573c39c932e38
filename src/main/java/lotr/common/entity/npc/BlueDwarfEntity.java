/*
 * Sets this dwarf's faction to FactionPointers.BLUE_MOUNTAINS; all other behaviour comes from
 * DwarfEntity.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A dwarf of the Blue Mountains.
 */
public class BlueDwarfEntity extends DwarfEntity {
	public BlueDwarfEntity(EntityType<? extends BlueDwarfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.BLUE_MOUNTAINS;
	}
}
