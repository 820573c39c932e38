/*
 * Lets plain SwordItems that are not LOTRBaseWeaponItem be used with UseAction.BLOCK and a use
 * duration of 72000. For these swords, use either refuses, returning func_226251_d_, or calls
 * func_184598_c and returns func_226249_b_. All other items keep vanilla behaviour, because no
 * hook sets a value for them.
 */
package lotr.common.mixin;

import lotr.common.item.DaggerItem;
import lotr.common.item.LOTRBaseWeaponItem;
import lotr.common.item.LOTRSwordItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class ItemMixin {

	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	public void use(World world, PlayerEntity player, Hand hand, CallbackInfoReturnable<ActionResult<ItemStack>> cir) {
		if ((Object)this instanceof SwordItem && !((Object) this instanceof LOTRBaseWeaponItem)) {
			ItemStack stack = player.func_184586_b(hand);
			// The item from func_184592_cb is checked first. If it is a ShieldItem, LOTRSwordItem
			// or DaggerItem, use is refused even when the sword is in the main hand. After that, a
			// sword used from the off hand is refused as well.
			if(player.func_184592_cb().func_77973_b() instanceof ShieldItem || player.func_184592_cb().func_77973_b() instanceof LOTRSwordItem || player.func_184592_cb().func_77973_b() instanceof DaggerItem) {
				cir.setReturnValue(ActionResult.func_226251_d_(stack));
				return;
			}
			if(hand == Hand.OFF_HAND) {
				cir.setReturnValue(ActionResult.func_226251_d_(stack));
				return;
			}
			// Only a main-hand sword with none of those items reaches this point; func_184598_c
			// runs before the result is set.
			player.func_184598_c(hand);
			cir.setReturnValue(ActionResult.func_226249_b_(stack));
		}
	}

	@Inject(method = "getUseAnimation", at = @At("HEAD"), cancellable = true)
	public void getUseAnimation(ItemStack stack, CallbackInfoReturnable<UseAction> cir) {
		if ((Object)this instanceof SwordItem && !((Object) this instanceof LOTRBaseWeaponItem)) {
			cir.setReturnValue(UseAction.BLOCK);
		}
	}

	@Inject(method = "getUseDuration", at = @At("HEAD"), cancellable = true)
	public void getUseDuration(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
		if ((Object)this instanceof SwordItem && !((Object) this instanceof LOTRBaseWeaponItem)) {
			cir.setReturnValue(72000);
		}
	}

}
