package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An orc of Gundabad.
 */
public class GundabadOrcEntity extends OrcEntity {
	public GundabadOrcEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.NORTHERN_ORCS;
	}
}
