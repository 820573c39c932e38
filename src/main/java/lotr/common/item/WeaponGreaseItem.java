/*
 * Single-stack grease item tied to one of four grease types. Using it on the server opens a
 * WeaponGreaseContainer bound to the held stack. Its tooltip adds a grey translated description
 * chosen by the type.
 */
package lotr.common.item;

import java.util.List;

import javax.annotation.Nullable;

import lotr.common.init.LOTRItemGroups;
import lotr.common.inv.WeaponGreaseContainer;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class WeaponGreaseItem extends Item {
	/**
	 * Fixed per item instance; it also picks the tooltip translation key.
	 */
	private final GreaseType type;

	public WeaponGreaseItem(GreaseType type) {
		super(new Properties().func_200917_a(1).func_200916_a(LOTRItemGroups.MISC));
		this.type = type;
	}

	public GreaseType getType() {
		return type;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// The menu opens only when this world check is false; both sides still report success with
		// the same stack.
		if (!world.func_201670_d()) {
			// The lambda captures the held stack itself, so the container works on that exact
			// stack; its title is empty text.
			player.func_213829_a(new SimpleNamedContainerProvider((id, inventory, playerEntity) -> 
			new WeaponGreaseContainer(id, inventory, stack), new StringTextComponent("")));
		}
		return ActionResult.func_226248_a_(stack);
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
		super.func_77624_a(stack, world, tooltip, flag);
		// The key comes from the lower-cased enum name, for example FROST gives
		// item.lotr.grease.frost.desc.
		tooltip.add(new TranslationTextComponent("item.lotr.grease." + getType().name().toLowerCase() + ".desc").func_240699_a_(TextFormatting.GRAY));
	}

	/**
	 * Constant names feed translation keys, so renaming one changes the key the tooltip looks up.
	 */
	public enum GreaseType {
		SHARPNESS, SLUMBER, HUNGER, FROST;
	}
}
