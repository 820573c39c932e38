/*
 * Builds on the Dol Guldur orc: it adds a ranged attack goal to the inherited attack goals, and at
 * spawn it gives the orc a ranged weapon after the superclass setup has run.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.NPCRangedAttackGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * An orc archer of Dol Guldur.
 */
public class DolGuldurOrcArcherEntity extends DolGuldurOrcEntity {
	public DolGuldurOrcArcherEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected void initialiseAttackGoals(AttackGoalsHolder holder) {
		// The inherited goals are set up first, so the ranged goal is added alongside them.
		super.initialiseAttackGoals(holder);
		holder.setRangedAttackGoal(new NPCRangedAttackGoal(this, 1.25D, 30, 20.0F));
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// The superclass runs first, and its spawn data is returned unchanged.
		spawnData = super.func_213386_a(world, difficulty, reason, spawnData, dataTag);
		// The ranged weapon is set after the inherited spawn equipment is set up.
		npcItemsInv.setRangedWeapon(new ItemStack(Items.field_151031_f));
		return spawnData;
	}
}
