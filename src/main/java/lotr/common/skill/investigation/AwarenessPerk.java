package lotr.common.skill.investigation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import lotr.common.util.LOTRUtil;
import net.minecraft.entity.LivingEntity;
import lotr.common.skill.SkillsRegistry;

/**
 * Perk consulted when the player, as defender, is checked for being crit.
 */
public class AwarenessPerk extends SpecialityPerk implements IPassivePerk {

	public AwarenessPerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.CALCULATE_IS_CRIT_AS_DEFENDER;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// An attacker the player faces, within 60 degrees either side, cannot land a critical hit.
		if (event instanceof CriticalHitEvent && LOTRUtil.isInSector(((CriticalHitEvent) event).getPlayer(), player, 60)) event.setResult(Event.Result.DENY);
	}

	@SubscribeEvent
	public static void onTakingDamage(LivingHurtEvent event) {
		// An aware player braces against hidden attackers: a blow from an invisible attacker or
		// from behind, outside 90 degrees either side of the player's facing, is cut by 20%.
		if (event.getEntityLiving() instanceof PlayerEntity && SkillsRegistry.hasSkill((PlayerEntity) event.getEntityLiving(), 1202) && event.getSource().func_76346_g() instanceof LivingEntity
				&& (event.getSource().func_76346_g().func_82150_aj() || !LOTRUtil.isInSector((LivingEntity) event.getSource().func_76346_g(), event.getEntityLiving(), 90))) {
			event.setAmount(event.getAmount() * 0.8F);
		}
	}
	
}
