/*
 * Grants a 5% movement speed modifier while the player has the feat. Each attribute refresh
 * re-evaluates it by removing the modifier and then re-adding it only if the feat is learned. The
 * modifier is tied to a fixed UUID.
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
public class LightFeetFeat extends Feat implements IPassivePerk {

    /**
     * A fixed id, so remove can always find the modifier this class added.
     */
    private final UUID SPEED_BONUS_ID = UUID.fromString("abb6a79e-de4c-4794-a658-a12ee319500a");

    public LightFeetFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    /**
     * Because remove runs first, a refresh after the feat is lost leaves no modifier behind.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Learned, it adds 5% to movement speed.
        remove(player);
        // MULTIPLY_BASE scales the base value, so a base speed of 0.1 gains 0.005.
        if (SkillsRegistry.hasSkill(player, getId())) player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(SPEED_BONUS_ID, "light feet", 0.05, AttributeModifier.Operation.MULTIPLY_BASE));
    }

    @Override
    public void remove(PlayerEntity player) {
        player.func_110148_a(Attributes.field_233821_d_).func_188479_b(SPEED_BONUS_ID);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ATTR_REFRESH;
    }
}
