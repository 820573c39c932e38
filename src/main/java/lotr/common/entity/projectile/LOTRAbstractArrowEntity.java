/*
 * Common base for the mod's arrows. It hands construction to the vanilla arrow and, on the server,
 * removes an arrow once it has spent a set number of ticks stuck in the ground.
 */
package lotr.common.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.world.World;

/**
 * Base of the mod's arrows and bolts.
 */
public abstract class LOTRAbstractArrowEntity extends AbstractArrowEntity {
	protected LOTRAbstractArrowEntity(EntityType<? extends LOTRAbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected LOTRAbstractArrowEntity(EntityType<? extends LOTRAbstractArrowEntity> type, double x, double y, double z, World world) {
		super(type, x, y, z, world);
	}

	protected LOTRAbstractArrowEntity(EntityType<? extends LOTRAbstractArrowEntity> type, LivingEntity shooter, World world) {
		super(type, shooter, world);
	}

	private int ticksInGround;

	/** How long the arrow stays once stuck in the ground. */
	protected int getLifespanTicksInGround() {
		// 1200 ticks is one minute at 20 ticks per second; subclasses override this method to
		// change it.
		return 1200;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Because the checks short-circuit, the counter grows only on server ticks while the arrow
		// is in the ground. The counter is never reset, so separate spells of being stuck add
		// together.
		if (field_70254_i && !field_70170_p.func_201670_d() && ++ticksInGround >= getLifespanTicksInGround()) {
			func_70106_y();
		}
	}
}
