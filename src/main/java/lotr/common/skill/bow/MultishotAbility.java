/*
 * Fires a fan of three arrows from the held bow as a weapon ability. It returns false with nothing
 * fired when no ammo is found, and true once the arrows are spawned.
 */
package lotr.common.skill.bow;

import lotr.common.entity.projectile.CustomArrowEntity;
import lotr.common.item.LOTRBowItem;
import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class MultishotAbility extends WeaponAbility {

    public MultishotAbility(String name, int previousPerkId, int expCost, int id) {
        // WeaponAbility takes these arguments in reverse order: id, cost, prerequisite, name.
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // Three arrows at full draw fan out 10 degrees apart for the price of one; only the middle
        // one can be picked up.
        ItemStack bow = player.func_184614_ca();
        ItemStack ammo = player.func_213356_f(bow);
        if (ammo.func_190926_b()) return false;
        for (float angle : new float[] {-10F, 0F, 10F}) {
            // Each pass builds a fresh arrow from the same ammo stack. Ammo whose item is not an
            // ArrowItem is fired as the Items arrow instead.
            AbstractArrowEntity arrow = ((ArrowItem) (ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g)).func_200887_a(player.field_70170_p, ammo, player);
            // Only a LOTRBowItem replaces the arrow's base damage with its own.
            if (bow.func_77973_b() instanceof LOTRBowItem) ((CustomArrowEntity) arrow).setBasicDamage(((LOTRBowItem) bow.func_77973_b()).getDamage());
            arrow.func_70243_d(true);
            arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z + angle, 0.0F, 3.0F, 1.0F);
            arrow.field_70251_a = angle == 0F ? AbstractArrowEntity.PickupStatus.ALLOWED : AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
            player.field_70170_p.func_217376_c(arrow);
        }
        // One item is taken after the loop for all three arrows, and none in creative mode.
        if (!player.field_71075_bZ.field_75098_d) ammo.func_190918_g(1);
        return true;
    }
}
