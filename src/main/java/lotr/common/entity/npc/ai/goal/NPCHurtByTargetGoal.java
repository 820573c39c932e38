/*
 * Retaliation targeting that never picks the NPC's func_184187_bx entity or any entity for which
 * func_184196_w holds. It runs the parent suitability test with the home position cleared.
 */
package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.util.math.BlockPos;

public class NPCHurtByTargetGoal extends HurtByTargetGoal {
	private final NPCEntity theNPC;

	public NPCHurtByTargetGoal(NPCEntity creature) {
		super(creature);
		this.theNPC = creature;
	}

	@Override
	protected boolean func_220777_a(LivingEntity attacker, EntityPredicate targetPredicate) {
		if(attacker == this.theNPC.func_184187_bx() || this.theNPC.func_184196_w(attacker)) {
			return false;
		}

		BlockPos homePos = this.theNPC.func_213384_dI();
		int meleeHomeRange = (int)this.theNPC.func_213391_dJ();
		// The home position and its range, truncated to int, are saved, cleared for the parent
		// test and restored after it.
		this.theNPC.clearHomePos();
		boolean suitable = super.func_220777_a(attacker, targetPredicate);
		this.theNPC.func_213390_a(homePos, meleeHomeRange);

		return suitable;
	}
}
