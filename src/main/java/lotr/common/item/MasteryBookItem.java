/*
 * Consumable book that adds one mastery level to the player's combat data on use and calls
 * func_190918_g(1) on the held stack. When world.func_201670_d() is false, it grants the
 * advancement criterion "time_to_learn". It also grants "experienced" when the new level equals
 * 50.
 */
package lotr.common.item;

import java.util.List;

import lotr.common.data.LOTRLevelData;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MasteryBookItem extends Item {

	public MasteryBookItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack heldItem = player.func_184586_b(hand);
		// The level is raised before the check below, so a player at level 49 reaches 50 and gets
		// the second criterion from this same use.
		LOTRLevelData.getSidedData(player).getCombatData().addMasteryLevel(1);
		heldItem.func_190918_g(1);
		if (!world.func_201670_d()) {
			Advancement advancement = world.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/time_to_learn"));
			((ServerPlayerEntity) player).func_192039_O().func_192750_a(advancement, "time_to_learn");

			// The test is for exactly 50, so only the use that lands on 50 grants this criterion.
			// A level that goes past 50 without equaling it here never does.
			if (LOTRLevelData.getSidedData(player).getCombatData().getMasteryLevel() == 50) {
				Advancement advancement2 = world.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/experienced"));
				((ServerPlayerEntity) player).func_192039_O().func_192750_a(advancement2, "experienced");

			}
		}

		return ActionResult.func_226248_a_(heldItem);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List tooltip, ITooltipFlag flag) {
		// Every stack gets the same gold line, whatever is in its data.
		tooltip.add(new TranslationTextComponent(String.format("item.mastery_book.desc")).func_240699_a_(TextFormatting.GOLD));
	}
}
