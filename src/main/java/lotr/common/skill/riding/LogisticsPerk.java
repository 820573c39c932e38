package lotr.common.skill.riding;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.entity.LivingEntity;

/**
 * Passive riding perk dispatched every tick, since getAffectionType returns ON_TICK.
 */
public class LogisticsPerk extends SpecialityPerk implements IPassivePerk {

	public LogisticsPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TICK;
	}

	/**
	 * Runs each tick for holders, so any future body here must stay cheap.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
		// The ridden mount heals 1 health every 2 seconds, 2 with logistics 2 (perk 162).
		if (player.func_184187_bx() instanceof LivingEntity && player.field_70173_aa % 40 == 0) ((LivingEntity) player.func_184187_bx()).func_70691_i(SkillsRegistry.hasSkill(player, 162) ? 2F : 1F);
	}

}
