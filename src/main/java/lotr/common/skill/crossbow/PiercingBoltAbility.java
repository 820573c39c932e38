package lotr.common.skill.crossbow;

import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Superclass arguments run id, cost, previous perk, name, the reverse of this constructor.
 */
public class PiercingBoltAbility extends WeaponAbility {

    public PiercingBoltAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // Always reports the ability as not used.
        return false;
    }
}
