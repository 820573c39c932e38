/*
 * Fires a single crossbow bolt as a weapon ability. It returns false with nothing fired when no
 * ammo is found, and true after the bolt is spawned.
 */
package lotr.common.skill.crossbow;

import lotr.common.entity.projectile.CustomArrowEntity;
import lotr.common.item.LOTRCrossbowItem;
import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class PiercingBoltAbility extends WeaponAbility {

    public PiercingBoltAbility(String name, int previousPerkId, int expCost, int id) {
        // WeaponAbility receives these arguments reversed: id, cost, prerequisite, name.
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // A bolt shot at once, without loading, that passes through up to three creatures.
        ItemStack crossbow = player.func_184614_ca();
        ItemStack ammo = player.func_213356_f(crossbow);
        if (ammo.func_190926_b()) return false;
        // Ammo whose item is not an ArrowItem is fired through the Items arrow instead.
        AbstractArrowEntity bolt = ((ArrowItem) (ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g)).func_200887_a(player.field_70170_p, ammo, player);
        // Only a LOTRCrossbowItem overrides the bolt's base damage.
        if (crossbow.func_77973_b() instanceof LOTRCrossbowItem) ((CustomArrowEntity) bolt).setBasicDamage(((LOTRCrossbowItem) crossbow.func_77973_b()).getDamage());
        bolt.func_70243_d(true);
        bolt.func_213872_b((byte) 3);
        // Launch speed 3.15 is slightly above the 3.0 of the bow multishot, with the same 1.0
        // spread.
        bolt.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 3.15F, 1.0F);
        player.field_70170_p.func_217376_c(bolt);
        // Creative players keep their ammo.
        if (!player.field_71075_bZ.field_75098_d) ammo.func_190918_g(1);
        return true;
    }
}
