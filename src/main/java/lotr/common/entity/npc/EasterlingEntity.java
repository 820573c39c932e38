/*
 * Easterling NPCs share the mannish base and answer the RHUDEL faction pointer, which NPCEntity
 * resolves in getFaction and checks against player alignment when targeting.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An Easterling of Rhûn.
 */
public abstract class EasterlingEntity extends AbstractMannishEntity {
	protected EasterlingEntity(EntityType<? extends EasterlingEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.RHUDEL;
	}
}
