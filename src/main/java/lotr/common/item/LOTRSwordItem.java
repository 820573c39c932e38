/*
 * Sword-type weapon whose use action is BLOCK. Use starts only from the main hand, and only when
 * the item from player.func_184592_cb() is not a ShieldItem, another LOTRSwordItem or a
 * DaggerItem. In every other case the stack is returned through func_226251_d_ and use does not
 * start.
 */
package lotr.common.item;

import lotr.common.init.LOTRMaterial;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LOTRSwordItem extends LOTRBaseWeaponItem {
    public LOTRSwordItem(IItemTier tier) {
        super(tier);
    }

    public LOTRSwordItem(IItemTier tier, int attackDamage, float attackSpeed) {
        super(tier, attackDamage, attackSpeed);
    }

    public LOTRSwordItem(LOTRMaterial material) {
        super(material);
    }

    public LOTRSwordItem(LOTRMaterial material, int damageBonus) {
        super(material, damageBonus);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BLOCK;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // This check runs before the hand check, so such an item in func_184592_cb() stops the
        // sword from starting use in either hand.
        if (player.func_184592_cb().func_77973_b() instanceof ShieldItem || player.func_184592_cb().func_77973_b() instanceof LOTRSwordItem || player.func_184592_cb().func_77973_b() instanceof DaggerItem) {
            return ActionResult.func_226251_d_(stack);
        }
        if (hand == Hand.OFF_HAND) {
            return ActionResult.func_226251_d_(stack);
        } else {
            // Use starts with func_184598_c for this hand, and the stack is returned through
            // func_226249_b_.
            player.func_184598_c(hand);
            return ActionResult.func_226249_b_(stack);
        }
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Returns the same constant for every stack.
        return 72000;
    }

}
