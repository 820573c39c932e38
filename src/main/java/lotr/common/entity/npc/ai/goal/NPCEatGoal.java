package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.data.NPCFoodPools;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.Hand;

/**
 * Now and then, out of a fight, the NPC eats something from its people's food for a while, which
 * heals it, and then takes up its idle item again.
 */
public class NPCEatGoal extends Goal {
	private static final int EAT_TICKS = 32;
	protected final NPCEntity npc;
	private final NPCFoodPools foods;
	private final int chance;
	private int eatTicks;

	public NPCEatGoal(NPCEntity npc, NPCFoodPools foods, int chance) {
		this.npc = npc;
		this.foods = foods;
		this.chance = chance;
	}

	@Override
	public boolean func_75250_a() {
		// A chance of N means one try in N passes. N must be at least 1, because nextInt throws
		// otherwise.
		return npc.func_70638_az() == null && npc.func_70681_au().nextInt(chance) == 0;
	}

	@Override
	public boolean func_75253_b() {
		return npc.func_70638_az() == null && eatTicks > 0;
	}

	@Override
	public void func_75249_e() {
		eatTicks = EAT_TICKS;
		npc.func_184611_a(Hand.MAIN_HAND, foods.getRandomFood(npc.func_70681_au()));
	}

	@Override
	public void func_75246_d() {
		// Heals only when all 32 ticks run out; a meal broken off by a target heals nothing.
		if (--eatTicks == 0) {
			npc.func_70691_i(2.0F);
		}
	}

	@Override
	public void func_75251_c() {
		// The idle item comes back however the goal ends, so food never stays in hand.
		npc.func_184611_a(Hand.MAIN_HAND, npc.getNPCItemsInv().getIdleItem().func_77946_l());
	}
}
