/*
 * Shared base for the races of Men. It sets field_233818_a_ to 20 and field_233821_d_ to 0.2 over
 * the base NPC attributes. It fills only the melee attack slot, with a goal built with 1.4, and
 * subclasses can swap that goal by overriding createAttackGoal.
 */
package lotr.common.entity.npc;

import net.minecraft.entity.ai.goal.Goal;
import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * Base of the races of Men.
 */
public abstract class AbstractMannishEntity extends NPCEntity {
	protected AbstractMannishEntity(EntityType<? extends AbstractMannishEntity> type, World world) {
		super(type, world);
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		return NPCEntity.registerBaseNPCAttributes().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233821_d_, 0.2D);
	}

	@Override
	protected void initialiseAttackGoals(AttackGoalsHolder holder) {
		holder.setMeleeAttackGoal(createAttackGoal());
	}

	/**
	 * Built fresh on each call; no ranged goal is set for this race.
	 */
	protected Goal createAttackGoal() {
		return new NPCMeleeAttackGoal(this, 1.4D);
	}
}
