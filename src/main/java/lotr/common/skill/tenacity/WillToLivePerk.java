/*
 * Attribute-refresh perk that keeps a +4 max-health modifier in line with whether the player knows
 * this skill. apply first removes the modifier by its fixed id. It then adds it back if the skill
 * is learned, or otherwise clamps current health to the new maximum. remove drops the modifier and
 * clamps health.
 */
package lotr.common.skill.tenacity;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.skill.SkillsRegistry;
import net.minecraft.entity.ai.attributes.Attributes;

public class WillToLivePerk extends SpecialityPerk implements IPassivePerk {
	/**
	 * A fixed id lets each refresh find and remove the same modifier.
	 */
	private static final UUID HP_MOD_ID = UUID.fromString("753ece94-f6f5-4178-862e-620e4d43f947");
	/**
	 * An ADDITION of 4 raises max health by 4 points, for example from 20 to 24.
	 */
	private static final AttributeModifier HP_MOD = new AttributeModifier(HP_MOD_ID, "will to live", 4, AttributeModifier.Operation.ADDITION);

	public WillToLivePerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Learned, it adds 4 to max health.
		player.func_110148_a(Attributes.field_233818_a_).func_188479_b(HP_MOD_ID);
		// The modifier was removed just before, so re-adding it never meets an existing modifier
		// with the same id.
		if (SkillsRegistry.hasSkill(player, getId())) player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(HP_MOD);
		else player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
	}

	@Override
	public void remove(PlayerEntity player) {
		// Removal comes before the clamp so that the clamp uses the lowered maximum.
		player.func_110148_a(Attributes.field_233818_a_).func_188479_b(HP_MOD_ID);
		// With max 24 and health 23, removal drops max to 20 and health is clamped to 20; health
		// already at or below the maximum is unchanged.
		player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ATTR_REFRESH;
	}
}
