/*
 * Short melee weapon that can be raised to block when used from the main hand, as long as the off
 * hand holds no shield, sword or dagger. It passes attack values 0 and -1.5 to the parent and
 * shortens reach by 0.5 through the parent's extended attribute hook. It reports BLOCK as its use
 * action, with an hour-long use duration.
 */
package lotr.common.item;

import com.google.common.collect.ImmutableMultimap;

import lotr.common.init.LOTRMaterial;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class DaggerItem extends LOTRBaseWeaponItem {

	public DaggerItem(IItemTier tier) {
		super(tier, 0, -1.5F);
	}
	
	public DaggerItem(LOTRMaterial material) {
		// Converts a material to its tool tier before delegating.
		this(material.asTool());
	}

	@Override
	protected void setupExtendedMeleeAttributes(ImmutableMultimap.Builder builder) {
		addReachModifier(builder, -0.5D);
	}
	
	
	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BLOCK;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack itemInfo = player.func_184586_b(hand);
		// Blocking starts only when the off hand holds no shield, sword or dagger; otherwise the
		// use fails.
		if (!(player.func_184592_cb().func_77973_b() instanceof ShieldItem) && !(player.func_184592_cb().func_77973_b() instanceof LOTRSwordItem)
				&& !(player.func_184592_cb().func_77973_b() instanceof DaggerItem)) {
			// A dagger used from the off hand never blocks; only a main-hand use starts the
			// blocking hold.
			if (hand == Hand.OFF_HAND)
				return ActionResult.func_226251_d_(itemInfo);
			else {
				player.func_184598_c(hand);
				return ActionResult.func_226249_b_(itemInfo);
			}
		}
		return ActionResult.func_226251_d_(itemInfo);
	}
	
	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}
}
