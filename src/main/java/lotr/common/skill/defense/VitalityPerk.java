/*
 * Passive perk that adds a flat bonus to the player's max health through an attribute modifier
 * keyed by statId. On each ATTR_REFRESH call, apply first strips any modifier with that id and
 * re-adds it only if the player has this skill. Otherwise, like remove, it clamps current health
 * to the current maximum so health never sits above a lowered cap.
 */
package lotr.common.skill.defense;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.skill.SkillsRegistry;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class VitalityPerk extends SpecialityPerk implements IPassivePerk {

    private final int boost;
    /**
     * Modifier id. Removing by this id before adding keeps at most one copy of this perk's
     * modifier on the attribute, so repeated refreshes do not stack.
     */
    private final UUID statId;

    public VitalityPerk(String name, int previousPerkId, int expCost, int id, UUID statId, int boost) {
        super(name, previousPerkId, expCost, id);
        this.statId = statId;
        this.boost = boost;
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ATTR_REFRESH;
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // A learned rank adds its boost to max health.
        player.func_110148_a(Attributes.field_233818_a_).func_188479_b(statId);
        // With boost 4 on a base of 20 the attribute reads 24, and the modifier carries the perk's
        // name. Without the skill, the else branch clamps health, e.g. 24 down to a restored cap
        // of 20.
        if (SkillsRegistry.hasSkill(player, getId())) player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(statId, getName(), boost, AttributeModifier.Operation.ADDITION));
        else player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
    }

    @Override
    public void remove(PlayerEntity player) {
        player.func_110148_a(Attributes.field_233818_a_).func_188479_b(statId);
        // The clamp runs after the removal so it compares against the lowered maximum: health 24
        // becomes 20 once the cap is back to 20.
        player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
    }
}
