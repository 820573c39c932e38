package lotr.common.entity.npc;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * A warg, which riders can make leap.
 */
public abstract class WargEntity extends CreatureEntity {
	private boolean isLeaping;

	protected WargEntity(EntityType<? extends WargEntity> type, World world) {
		super(type, world);
	}

	public boolean getIsLeaping() {
		return isLeaping;
	}
}
