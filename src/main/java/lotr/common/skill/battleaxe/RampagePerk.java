/*
 * Tick-driven battleaxe perk that rebuilds an attack speed modifier every tick from the player's
 * current fervor, and leaves none while no battleaxe is held or fervor is zero.
 */
package lotr.common.skill.battleaxe;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.data.LOTRLevelData;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class RampagePerk extends WeaponPerk implements IPassivePerk {
	
	/**
	 * A fixed id lets remove find the modifier added on the previous tick.
	 */
	private final UUID ATTACK_SPEED_BONUS_ID = UUID.fromString("1457b039-cec5-4883-a239-883c80e3218d");
	
	public RampagePerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.BATTLEAXE, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Attack speed rises 3% per fervor point while a battleaxe is held.
		remove(player);
		int fervor = LOTRLevelData.getSidedData(player).getCombatData().getFervor();
		// MULTIPLY_TOTAL multiplies the final value by one plus the amount, e.g. 10 fervor gives
		// 0.3, so 1.3 times the attack speed.
		if (getType().isApplicable(player) && fervor > 0) player.func_110148_a(Attributes.field_233825_h_).func_233767_b_(new AttributeModifier(ATTACK_SPEED_BONUS_ID, "rampage", fervor * 0.03F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	}
	
	@Override
	public void remove(PlayerEntity player) {
		player.func_110148_a(Attributes.field_233825_h_).func_188479_b(ATTACK_SPEED_BONUS_ID);
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TICK; }

}
