package lotr.common.entity.npc.ai.goal;

import java.util.List;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.entity.ai.goal.Goal;

/**
 * Now and then an NPC out of a fight stops to talk with a nearby NPC of its own faction; both stand
 * and look at each other for a while.
 */
public class FriendlyNPCConversationGoal extends Goal {
	private final NPCEntity npc;
	private final float chance;
	private NPCEntity partner;
	private int talkTicks;

	public FriendlyNPCConversationGoal(NPCEntity npc, float chance) {
		this.npc = npc;
		this.chance = chance;
	}

	@Override
	public boolean func_75250_a() {
		// An NPC with a target never starts a talk. With a chance of 0.05, about one check in
		// twenty goes on to look for a partner.
		if (npc.func_70638_az() != null || npc.func_70681_au().nextFloat() >= chance) {
			return false;
		}
		List<NPCEntity> near = npc.field_70170_p.func_217357_a(NPCEntity.class, npc.func_174813_aQ().func_186662_g(8.0D));
		// Only the first match is taken; an NPC of another faction or one with a target is
		// skipped.
		partner = near.stream().filter(e -> e != npc && e.func_70638_az() == null && e.getFaction() == npc.getFaction()).findFirst().orElse(null);
		return partner != null;
	}

	@Override
	public boolean func_75253_b() {
		return talkTicks > 0 && partner.func_70089_S() && npc.func_70638_az() == null;
	}

	@Override
	public void func_75249_e() {
		// The talk lasts 40 to 99 ticks, since nextInt(60) gives 0 to 59.
		talkTicks = 40 + npc.func_70681_au().nextInt(60);
	}

	@Override
	public void func_75246_d() {
		talkTicks--;
		npc.func_70661_as().func_75499_g();
		npc.func_70671_ap().func_75651_a(partner, 10.0F, 10.0F);
		// The partner is turned here too, so both face each other.
		partner.func_70671_ap().func_75651_a(npc, 10.0F, 10.0F);
	}
}
