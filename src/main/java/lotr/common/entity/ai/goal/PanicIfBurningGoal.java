/*
 * Narrows the inherited panic goal so that it can start only when field_75267_a.func_70027_ad() is
 * true; otherwise the && skips the inherited start check.
 */
package lotr.common.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.PanicGoal;

public class PanicIfBurningGoal extends PanicGoal {
	public PanicIfBurningGoal(CreatureEntity creature, double d) {
		super(creature, d);
	}

	@Override
	public boolean func_75250_a() {
		return field_75267_a.func_70027_ad() && super.func_75250_a();
	}
}
