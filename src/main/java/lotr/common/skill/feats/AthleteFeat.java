package lotr.common.skill.feats;

import java.util.UUID;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Attribute feat refreshed on ATTR_REFRESH. Both apply and remove are empty.
 */
public class AthleteFeat extends Feat implements IPassivePerk {

    /**
     * Fixed modifier id, so that a refresh can find and replace the same modifier instead of
     * stacking a second one.
     */
    private final UUID HEALTH_BONUS_ID = UUID.fromString("4bb6a99e-de4c-4794-b658-a12ee3195be6");

    public AthleteFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }

    @Override
    public void remove(PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ATTR_REFRESH;
    }
}
