/*
 * Mordor orcs share the orc base and answer the MORDOR faction pointer, which NPCEntity uses in
 * getFaction and alignment-based targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An orc of Mordor.
 */
public class MordorOrcEntity extends OrcEntity {
	public MordorOrcEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.MORDOR;
	}
}
