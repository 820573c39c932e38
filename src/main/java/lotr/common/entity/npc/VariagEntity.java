/*
 * Variags share the mannish base and answer the KHAND faction pointer, which NPCEntity resolves in
 * getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A Variag of Khand.
 */
public abstract class VariagEntity extends AbstractMannishEntity {
	protected VariagEntity(EntityType<? extends VariagEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.KHAND;
	}
}
