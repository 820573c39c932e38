/*
 * Passive perk refreshed with attributes that manages up to two attack damage modifiers: a flat +1
 * under this instance's statId while its own id is learned, and a 50% base multiplier under a
 * fixed id while skill 100 is learned and the hand is empty. Every refresh clears both and
 * rebuilds them from the current state.
 */
package lotr.common.skill.assault;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.skill.SkillsRegistry;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class MartialArtsPerk extends SpecialityPerk implements IPassivePerk {

	/**
	 * Shared by every instance, so several ranks each remove and re-add the same id and the fist
	 * bonus is held once rather than stacked.
	 */
	private final UUID DAMAGE_BONUS_ID = UUID.fromString("4bb6a99e-de4c-4794-b658-a12ee3195641");
	/**
	 * Must differ between instances so each rank keeps its own +1 modifier.
	 */
	private final UUID statId;
	
	public MartialArtsPerk(String name, int previousPerkId, int expCost, int id, UUID statId) {
		super(name, previousPerkId, expCost, id);
		this.statId = statId;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Each learned rank adds 1 attack damage; bare fists hit half again as hard with either rank.
		remove(player);
		if (SkillsRegistry.hasSkill(player, getId())) player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(statId, getName(), 1, AttributeModifier.Operation.ADDITION));
		// MULTIPLY_BASE scales the base plus flat additions, e.g. base 1 with two +1 ranks is 3,
		// and the bonus adds 1.5 for 4.5.
		if (SkillsRegistry.hasSkill(player, 100) && player.func_184614_ca().func_190926_b()) player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(DAMAGE_BONUS_ID, "martial arts", 0.5, AttributeModifier.Operation.MULTIPLY_BASE));
	}
	
	@Override
	public void remove(PlayerEntity player) {
		player.func_110148_a(Attributes.field_233823_f_).func_188479_b(statId);
		player.func_110148_a(Attributes.field_233823_f_).func_188479_b(DAMAGE_BONUS_ID);
	}

	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ATTR_REFRESH; }
	
}
