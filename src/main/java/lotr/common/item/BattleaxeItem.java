/*
 * Defines a heavy axe weapon for the combat tab whose rarity and tooltip come from tags stored on
 * each item stack. The rarity check and the tooltip read the same stack keys: "specialEffect",
 * "specialEffect2", "reinforcement", "greaseHits" and "greaseType". Code elsewhere that writes
 * those tags therefore changes how the item looks here. Repair can be blocked per stack through a
 * boolean tag; otherwise it follows the parent axe rule.
 */
package lotr.common.item;

import java.util.List;

import lotr.common.init.LOTRItemGroups;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BattleaxeItem extends LOTRAxeItem implements HasUniqueEffect {

	public BattleaxeItem(IItemTier tier) {
		// Passes 9.0 and -3.1 as the damage and speed values to the parent axe along with the
		// tier.
		super(tier, 9.0F, -3.1F, new Item.Properties().func_200916_a(LOTRItemGroups.COMBAT));
	}

	@Override
	public Rarity func_77613_e(ItemStack stack) {
		// A stack with a nonempty "specialEffect" tag counts as upgraded, and checking for a tag
		// first lets an untagged stack skip the lookup.
		if (stack.func_77942_o() && !stack.func_196082_o().func_74779_i("specialEffect").isEmpty()) {
			// Reinforcement of exactly 10 gives EPIC when hasEffect() is true. At any other level
			// an upgraded stack, say at reinforcement 7, returns UNCOMMON if hasEffect() is true
			// and RARE if not.
			if (stack.func_196082_o().func_74762_e("reinforcement") == 10) 
				return hasEffect() ? Rarity.EPIC : Rarity.RARE;
			return hasEffect() ? Rarity.UNCOMMON : Rarity.RARE;
		}
		return hasEffect() ? Rarity.UNCOMMON : Rarity.COMMON;
	}

	@Override
	public boolean isRepairable(ItemStack stack) { //prevents immediate anvil repair
		// A true "urepairable" tag blocks repair whatever the tier; stacks without it fall through
		// to the parent check.
		if (stack.func_77942_o() && stack.func_196082_o().func_74767_n("urepairable"))
			return false;
		return super.isRepairable(stack);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List oll, ITooltipFlag flag) {
		// A missing "reinforcement" key reads as 0, so unreinforced stacks add no reinforcement
		// line.
		int reinforcementLevel = stack.func_196082_o().func_74762_e("reinforcement");
		if (reinforcementLevel > 0) { //if the item is reinforced, add the reinforcement level to the tooltip
			// The shown cap changes from 5 to 10 once the level passes 5. Level 3 is shown against
			// 5 in gold, and level 7 against 10 in light purple.
			int reinforcementThreshhold = reinforcementLevel > 5 ? 10 : 5;
			oll.add(new TranslationTextComponent("item.reinforcement", String.format(String.valueOf(reinforcementLevel)), reinforcementThreshhold)
					.func_240699_a_(reinforcementLevel > 5 ? TextFormatting.LIGHT_PURPLE : TextFormatting.GOLD));
		}
		// Each nonempty effect name becomes two lang keys, item.upgrade.<name> and
		// item.upgrade.desc.<name>, joined by ": " in gray. A missing key reads as an empty string
		// and adds nothing.
		String effect0 = stack.func_196082_o().func_74779_i("specialEffect"); 
		if (!effect0.isEmpty()) {
			oll.add(new TranslationTextComponent(String.format("item.upgrade.%s", effect0)).func_240702_b_(": ")
					.func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", effect0)))
					.func_240699_a_(TextFormatting.GRAY));
		}
		// The second effect slot uses the same key scheme as the first.
		String effect1 = stack.func_196082_o().func_74779_i("specialEffect2");
		if (!effect1.isEmpty()) {
			oll.add(new TranslationTextComponent(String.format("item.upgrade.%s", effect1)).func_240702_b_(": ")
					.func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", effect1)))
					.func_240699_a_(TextFormatting.GRAY));
		}
		// When hasEffect() is true, the tooltip also shows a description keyed by the registry
		// name plus ".desc".
		if (hasEffect()) {
			oll.add(new TranslationTextComponent(getRegistryName() + ".desc")
					.func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
		}
		// Grease lines appear only while hits remain, and a "greaseType" that matches none of the
		// three listed types shows nothing.
		if (stack.func_196082_o().func_74762_e("greaseHits") > 0) {
			if (stack.func_196082_o().func_74779_i("greaseType").equals(WeaponGreaseItem.GreaseType.SHARPNESS.toString())) {
				//all grease types share one lang key; only the text colour differs per grease type
				oll.add(new TranslationTextComponent("grease.sharpness.weapon_desc", stack.func_196082_o().func_74762_e("greaseHits")).func_240699_a_(TextFormatting.RED));
			} else if (stack.func_196082_o().func_74779_i("greaseType").equals(WeaponGreaseItem.GreaseType.SLUMBER.toString())) {
				oll.add(new TranslationTextComponent("grease.sharpness.weapon_desc", stack.func_196082_o().func_74762_e("greaseHits")).func_240699_a_(TextFormatting.BLUE));
			} else if (stack.func_196082_o().func_74779_i("greaseType").equals(WeaponGreaseItem.GreaseType.HUNGER.toString())) {
				oll.add(new TranslationTextComponent("grease.sharpness.weapon_desc", stack.func_196082_o().func_74762_e("greaseHits")).func_240699_a_(TextFormatting.GREEN));
			}
		}
	}

}
