/*
 * Uruks share the orc base and answer ISENGARD, the same pointer as IsengardSnagaEntity, so both
 * resolve to one faction in getFaction.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An Uruk-hai of Isengard.
 */
public abstract class UrukEntity extends OrcEntity {
	protected UrukEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.ISENGARD;
	}
}
