package lotr.common.skill.dagger;

import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Superclass arguments run id, cost, previous perk, name, the reverse of this constructor.
 */
public class SneakAttackAbility extends WeaponAbility {

    public SneakAttackAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // Always reports the ability as not used.
        return false;
    }
}
