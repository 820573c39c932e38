/*
 * Keeps a fixed max-health modifier in step with whether the player has learned the feat. Each
 * refresh first strips the modifier by its UUID. It then adds 2 health only if the skill registry
 * reports the feat, and otherwise clamps current health to the lowered maximum. remove strips the
 * modifier and clamps in the same way.
 */
package lotr.common.skill.feats;

import java.util.UUID;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.skill.SkillsRegistry;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

/**
 * Attribute feat refreshed on ATTR_REFRESH.
 */
public class AthleteFeat extends Feat implements IPassivePerk {

    /**
     * The fixed UUID lets the same modifier be found and removed on every refresh, so it never
     * stacks.
     */
    private final UUID HEALTH_BONUS_ID = UUID.fromString("4bb6a99e-de4c-4794-b658-a12ee3195be6");

    public AthleteFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // Learned, it adds 2 to max health.
        player.func_110148_a(Attributes.field_233818_a_).func_188479_b(HEALTH_BONUS_ID);
        // Removing first keeps repeated refreshes from adding the bonus twice; the addition raises
        // a base of 20 to 22.
        if (SkillsRegistry.hasSkill(player, getId())) player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(HEALTH_BONUS_ID, "athlete", 2, AttributeModifier.Operation.ADDITION));
        else player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
    }

    @Override
    public void remove(PlayerEntity player) {
        player.func_110148_a(Attributes.field_233818_a_).func_188479_b(HEALTH_BONUS_ID);
        // Clamping stops health from staying above the lowered maximum: 22 health falls to 20.
        player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ATTR_REFRESH;
    }
}
