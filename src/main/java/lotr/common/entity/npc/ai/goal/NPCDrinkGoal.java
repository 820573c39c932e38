package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.data.NPCFoodPools;

/**
 * Now and then, out of a fight, the NPC drinks something from its people's drinks.
 */
public class NPCDrinkGoal extends NPCEatGoal {
	/**
	 * Drinking works just like eating; only the pool differs.
	 */
	public NPCDrinkGoal(NPCEntity npc, NPCFoodPools drinks, int chance) {
		super(npc, drinks, chance);
	}
}
