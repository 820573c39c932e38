/*
 * Abstract base giving Bree's men the faction FactionPointers.BREE; subclasses add the rest on top
 * of AbstractMannishEntity.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A man of Bree.
 */
public abstract class BreeManEntity extends AbstractMannishEntity {
	protected BreeManEntity(EntityType<? extends BreeManEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.BREE;
	}
}
