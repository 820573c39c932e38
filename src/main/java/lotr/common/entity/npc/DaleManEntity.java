/*
 * Abstract base giving Dale's men the faction FactionPointers.DALE; subclasses add the rest on top
 * of AbstractMannishEntity.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A man of Dale.
 */
public abstract class DaleManEntity extends AbstractMannishEntity {
	protected DaleManEntity(EntityType<? extends DaleManEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.DALE;
	}
}
