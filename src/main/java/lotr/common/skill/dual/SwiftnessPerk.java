/*
 * Dual-wield perk with the HARDCODED passive type and an apply that leaves every event untouched.
 */
package lotr.common.skill.dual;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class SwiftnessPerk extends WeaponPerk implements IPassivePerk {
    /**
     * Type.DUALS binds the perk to dual wielding; the remaining arguments pass to WeaponPerk
     * unchanged.
     */
    public SwiftnessPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DUALS, name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }
}
