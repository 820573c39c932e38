/*
 * Dunlending NPCs share the mannish base and answer the DUNLAND faction pointer, which NPCEntity
 * resolves in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A Dunlending.
 */
public abstract class DunlendingEntity extends AbstractMannishEntity {
	protected DunlendingEntity(EntityType<? extends DunlendingEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.DUNLAND;
	}
}
