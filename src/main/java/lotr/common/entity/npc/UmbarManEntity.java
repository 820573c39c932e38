/*
 * Umbar men share the mannish base and answer NEAR_HARAD, the same pointer as HarnedhrimEntity, so
 * both resolve to one faction in getFaction.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A man of Umbar.
 */
public abstract class UmbarManEntity extends AbstractMannishEntity {
	protected UmbarManEntity(EntityType<? extends UmbarManEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.NEAR_HARAD;
	}
}
