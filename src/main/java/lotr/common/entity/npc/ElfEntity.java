/*
 * Base for elves, in the High Elves faction. It gets the base NPC attributes with field_233818_a_
 * at 30 and field_233821_d_ at 0.25. It fills both the melee and the ranged attack slot, each from
 * a factory method a subclass can override.
 */
package lotr.common.entity.npc;

import net.minecraft.entity.ai.goal.Goal;
import lotr.common.entity.npc.ai.goal.NPCRangedAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * An elf.
 */
public abstract class ElfEntity extends NPCEntity {
	protected ElfEntity(EntityType<? extends ElfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.HIGH_ELVES;
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		return NPCEntity.registerBaseNPCAttributes().func_233815_a_(Attributes.field_233818_a_, 30.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}

	@Override
	protected void initialiseAttackGoals(AttackGoalsHolder holder) {
		// Both slots are set in one call, melee first; an override that only sets one leaves the
		// other unset.
		holder.setMeleeAttackGoal(createElfMeleeAttackGoal());
		holder.setRangedAttackGoal(createElfRangedAttackGoal());
	}

	protected Goal createElfMeleeAttackGoal() {
		return new NPCMeleeAttackGoal(this, 1.4D);
	}

	protected Goal createElfRangedAttackGoal() {
		// Each call builds a new goal, so every holder gets its own instance.
		return new NPCRangedAttackGoal(this, 1.25D, 20, 24.0F);
	}
}
