/*
 * Isengard snagas share the orc base and answer ISENGARD, the same pointer as UrukEntity, so both
 * resolve to one faction in getFaction.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A snaga of Isengard.
 */
public class IsengardSnagaEntity extends OrcEntity {
	public IsengardSnagaEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.ISENGARD;
	}
}
