/*
 * Extends water-avoiding random walking with its own start and continue checks; the goal keeps
 * running for as long as the navigator still has a path.
 */
package lotr.common.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingEvenWhenRiddenGoal extends WaterAvoidingRandomWalkingGoal {
	public RandomWalkingEvenWhenRiddenGoal(CreatureEntity creature, double d) {
		super(creature, d);
	}

	@Override
	public boolean func_75253_b() {
		return !field_75457_a.func_70661_as().func_75500_f();
	}

	@Override
	public boolean func_75250_a() {
		// Unless field_179482_g forces a walk, the start is refused once func_70654_ax() reaches
		// 100 or on a failed 1-in-field_179481_f roll, e.g. 1 in 120 when that field is 120.
		if (!field_179482_g && (field_75457_a.func_70654_ax() >= 100 || field_75457_a.func_70681_au().nextInt(field_179481_f) != 0)) {
			return false;
		}

		Vector3d vec3d = func_190864_f();

		if (vec3d == null) {
			return false;
		}
		field_75455_b = vec3d.field_72450_a;
		field_75456_c = vec3d.field_72448_b;
		field_75453_d = vec3d.field_72449_c;
		// Clearing the flag makes a forced walk apply to this one start only.
		field_179482_g = false;
		return true;
	}
}
