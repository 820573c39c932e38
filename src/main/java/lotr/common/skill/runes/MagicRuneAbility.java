package lotr.common.skill.runes;

import lotr.common.entity.item.MagicRuneEntity;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.Spell;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Rune spell with an alternate cast: a magic rune, or a warding rune once skill 2003 (warding rune)
 * is learned, placed at the caster's feet.
 */
public class MagicRuneAbility extends Spell implements IHasAltCast {

	public MagicRuneAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		return placeRune(player, MagicRuneEntity.Type.MAGIC);
	}

	@Override
	public boolean useAlt(PlayerEntity player) {
		return SkillsRegistry.hasSkill(player, 2003) && placeRune(player, MagicRuneEntity.Type.WARDING);
	}

	/**
	 * A rune lasts 200 ticks, about 10 seconds, where the caster stands.
	 */
	private static boolean placeRune(PlayerEntity player, MagicRuneEntity.Type type) {
		MagicRuneEntity rune = new MagicRuneEntity(player.field_70170_p, player, 200, type);
		rune.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
		return player.field_70170_p.func_217376_c(rune);
	}

	/**
	 * Costs one fervor more than the base spell.
	 */
	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player) + 1;
	}

}
