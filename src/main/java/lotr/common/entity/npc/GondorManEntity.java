/*
 * Gondor men share the mannish base and answer the GONDOR faction pointer, which NPCEntity
 * resolves in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A man of Gondor.
 */
public abstract class GondorManEntity extends AbstractMannishEntity {
	protected GondorManEntity(EntityType<? extends GondorManEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.GONDOR;
	}
}
