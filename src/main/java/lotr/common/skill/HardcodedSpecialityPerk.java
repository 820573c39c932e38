/*
 * Speciality perk whose apply ignores every event and whose passive effect type is HARDCODED.
 */
package lotr.common.skill;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class HardcodedSpecialityPerk extends SpecialityPerk implements IPassivePerk {

    /**
     * Arguments are passed on in name, prerequisite, cost, id order.
     */
    public HardcodedSpecialityPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // NO-OP
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }

}
