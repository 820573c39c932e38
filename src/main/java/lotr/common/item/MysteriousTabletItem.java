/*
 * Opens a container screen tied to the held tablet and shows a death count in its tooltip and
 * rarity. The count lives in a field of the item object itself, so every stack of one tablet item
 * shares it, and it is set through the chaining setter.
 */
package lotr.common.item;

import java.util.List;

import javax.annotation.Nullable;

import lotr.common.init.LOTRItemGroups;
import lotr.common.inv.MysteriousTabletContainer;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class MysteriousTabletItem extends Item {
	private int deathCount = 0;

	public MysteriousTabletItem() {
		super(new Item.Properties()
				.func_200917_a(1)
				.func_200916_a(LOTRItemGroups.MISC)
		);
	}

	public MysteriousTabletItem(Item.Properties properties) {
		super(properties);
	}

	public int getDeathCount() {
		return deathCount;
	}

	/**
	 * Returns this so the call can be chained right after construction.
	 */
	public MysteriousTabletItem setDeathCount(int deathCount) {
		this.deathCount = deathCount;
		return this;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);

		if (!world.func_201670_d()) {
			// Only the server opens the container, handing it the held stack and an empty title,
			// while both sides return success.
			player.func_213829_a(new SimpleNamedContainerProvider(
					(id, inventory, pl) -> new MysteriousTabletContainer(id, inventory, stack),
					new StringTextComponent("")
			));
		}

		return ActionResult.func_226248_a_(stack);
	}

	@Override
	public Rarity func_77613_e(ItemStack stack) {
		// More than 8 gives epic, so 9 is epic and 8 is rare.
		return deathCount > 8 ? Rarity.EPIC : Rarity.RARE;
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
		super.func_77624_a(stack, world, tooltip, flag);
		tooltip.add(new TranslationTextComponent("item.lotr.tablet.desc").func_240699_a_(TextFormatting.GRAY));
		// Integer.MAX_VALUE acts as a marker and replaces the count line with the creative line.
		if (deathCount == Integer.MAX_VALUE) {
			tooltip.add(new TranslationTextComponent("item.lotr.tablet.creative").func_240699_a_(TextFormatting.RED));
		} else {
			tooltip.add(new TranslationTextComponent("item.lotr.tablet.death_count", getDeathCount()).func_240699_a_(TextFormatting.LIGHT_PURPLE));
		}
	}
}
