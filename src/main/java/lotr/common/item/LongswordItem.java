/*
 * Longsword built on the base weapon with an attack damage of 4 and an attack speed of -2.6, plus
 * a reach modifier of 1.0. Its use logic matches LOTRSwordItem, except that only a ShieldItem from
 * player.func_184592_cb() stops use from starting.
 */
package lotr.common.item;

import com.google.common.collect.ImmutableMultimap;

import lotr.common.init.LOTRMaterial;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LongswordItem extends LOTRBaseWeaponItem {

	public LongswordItem(IItemTier tier) {
		super(tier, 4, -2.6F);
	}

	public LongswordItem(LOTRMaterial material) {
		this(material.asTool());
	}

	@Override
	protected void setupExtendedMeleeAttributes(ImmutableMultimap.Builder<Attribute, AttributeModifier> map) {
		// This adds 1.0 to the extended melee attributes.
		addReachModifier(map, 1.0D);
	}
	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BLOCK;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// Unlike LOTRSwordItem, a second sword or a dagger here does not stop use from starting.
		if (player.func_184592_cb().func_77973_b() instanceof ShieldItem) {
			return ActionResult.func_226251_d_(stack);
		}
		if (hand == Hand.OFF_HAND) {
			return ActionResult.func_226251_d_(stack);
		} else {
			player.func_184598_c(hand);
			return ActionResult.func_226249_b_(stack);
		}
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

}
