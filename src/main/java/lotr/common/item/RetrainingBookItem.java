/*
 * A consumable book that, when used on the server, resets the player's combat data, removes one
 * book from the stack and grants the from_scratch criterion of the lotr explore/from_scratch
 * advancement. The client gets the same success result without doing anything.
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

public class RetrainingBookItem extends Item {

	public RetrainingBookItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack heldItem = player.func_184586_b(hand);

		if (!world.func_201670_d()) {
			// The later cast to ServerPlayerEntity relies on this branch running only on the
			// server.
			LOTRLevelData.getSidedData(player).getCombatData().reset(player);
			heldItem.func_190918_g(1);
			Advancement advancement = world.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/from_scratch"));
			((ServerPlayerEntity)player).func_192039_O().func_192750_a(advancement, "from_scratch");
		}

		return ActionResult.func_226248_a_(heldItem);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List tooltip, ITooltipFlag flag) {
		// String.format with no arguments returns the key unchanged, so the tooltip is a single
		// gold translated line.
		tooltip.add(new TranslationTextComponent(String.format("item.retraining_book.desc")).func_240699_a_(TextFormatting.GOLD));
	}
}
