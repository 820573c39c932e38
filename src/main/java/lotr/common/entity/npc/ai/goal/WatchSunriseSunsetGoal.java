package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.entity.ai.goal.Goal;

/**
 * Now and then, around sunrise and sunset, the NPC stops to watch the sky.
 */
public class WatchSunriseSunsetGoal extends Goal {
	private final NPCEntity entity;
	private final float chance;

	public WatchSunriseSunsetGoal(NPCEntity entity, float chance) {
		this.entity = entity;
		this.chance = chance;
	}

	@Override
	public boolean func_75250_a() {
		// Time wraps every 24000 ticks. Dawn runs from 23000 through 999, and dusk from 11500
		// through 12999.
		long time = entity.field_70170_p.func_72820_D() % 24000L;
		boolean dawnOrDusk = time >= 23000L || time < 1000L || (time >= 11500L && time < 13000L);
		return dawnOrDusk && entity.func_70638_az() == null && entity.func_70681_au().nextFloat() < chance;
	}
}
