package lotr.common.skill.bow;

import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Note the superclass takes id first and name last, the reverse of this constructor's parameter
 * order.
 */
public class MultishotAbility extends WeaponAbility {

    public MultishotAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // Returning false reports the ability as not used every time.
        return false;
    }
}
