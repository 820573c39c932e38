package lotr.common.skill.assault;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class MartialArtsPerk extends SpecialityPerk implements IPassivePerk {

	/**
	 * Fixed UUID so the same attribute modifier can be found and replaced on each refresh instead
	 * of being added again.
	 */
	private final UUID DAMAGE_BONUS_ID = UUID.fromString("4bb6a99e-de4c-4794-b658-a12ee3195641");
	private final UUID statId;
	
	/**
	 * statId is supplied per instance, unlike the fixed DAMAGE_BONUS_ID.
	 */
	public MartialArtsPerk(String name, int previousPerkId, int expCost, int id, UUID statId) {
		super(name, previousPerkId, expCost, id);
		this.statId = statId;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {}
	
	@Override
	public void remove(PlayerEntity player) {}

	/**
	 * Applied when attributes are refreshed, with remove() as the paired undo.
	 */
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ATTR_REFRESH; }
	
}
