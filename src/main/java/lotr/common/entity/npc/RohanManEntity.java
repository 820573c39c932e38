/*
 * Rohan men share the mannish base and answer the ROHAN faction pointer, which NPCEntity resolves
 * in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A man of Rohan.
 */
public abstract class RohanManEntity extends AbstractMannishEntity {
	protected RohanManEntity(EntityType<? extends RohanManEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.ROHAN;
	}
}
