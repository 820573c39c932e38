package lotr.common.skill.battleaxe;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class RampagePerk extends WeaponPerk implements IPassivePerk {
	
	/**
	 * Fixed UUID so the attack-speed modifier can be located and removed in remove().
	 */
	private final UUID ATTACK_SPEED_BONUS_ID = UUID.fromString("1457b039-cec5-4883-a239-883c80e3218d");
	
	public RampagePerk(String name, int previousPerkId, int expCost, int id) {
		// Always bound to BATTLEAXE.
		super(Type.BATTLEAXE, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		
	}
	
	@Override
	public void remove(PlayerEntity player) {
		
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TICK; }

}
