/*
 * Shield item whose durability is twice the tier value from material.asTool(). Three NBT keys on
 * the stack drive it: "reinforcement" lowers incoming damage and changes rarity and tooltip, while
 * "specialEffect" and "specialEffect2" each add an upgrade line to the tooltip.
 */
package lotr.common.item;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRMaterial;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.ShieldItem;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class LOTRShieldItem extends ShieldItem implements HasUniqueEffect {

	public LOTRShieldItem(LOTRMaterial material) {
		// A tier value of 250 gives a durability of 500.
		this(new Item.Properties().func_200915_b(calculateShieldDurability(material))
				.func_200916_a(LOTRItemGroups.COMBAT));
	}

	public LOTRShieldItem(Properties properties) {
		super(properties);
	}

	@Override
	public boolean isShield(ItemStack stack, LivingEntity entity) {
		// Returns true for every stack and entity.
		return true;
	}

	private static int calculateShieldDurability(LOTRMaterial material) {
		return material.asTool().func_200926_a() * 2;
	}

	@Override
	public <T extends LivingEntity> int damageItem(ItemStack stack, int damage, T entity, Consumer<T> onBroken) {
		int reinforcement = stack.func_196082_o().func_74762_e("reinforcement");
		if (reinforcement > 0) {
			// Reinforcement is taken off each hit's damage, never going below zero. Damage 7 with
			// reinforcement 2 becomes 5, and damage 3 with reinforcement 5 becomes 0.
			damage = Math.max(0, damage - reinforcement);
		}
		return super.damageItem(stack, damage, entity, onBroken);
	}

	@Override
	public Rarity func_77613_e(ItemStack stack) {
		// A special effect with reinforcement of exactly 5 gives EPIC or RARE. Any other
		// reinforcement with a special effect gives UNCOMMON or RARE. With no special effect it
		// gives UNCOMMON or COMMON. In each pair, hasEffect() picks the first value.
		if (stack.func_77942_o() && !stack.func_196082_o().func_74779_i("specialEffect").isEmpty()) {
			if (stack.func_196082_o().func_74762_e("reinforcement") == 5) {
				return hasEffect() ? Rarity.EPIC : Rarity.RARE;
			} else {
				return hasEffect() ? Rarity.UNCOMMON : Rarity.RARE;
			}
		} else {
			return hasEffect() ? Rarity.UNCOMMON : Rarity.COMMON;
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
		int reinforcement = stack.func_196082_o().func_74762_e("reinforcement");
		if (reinforcement > 0) {
			// Reinforcement from 1 to 3 shows out of 3 in gold, and 4 or more shows out of 5 in
			// light purple. For example, 4 shows as 4 of 5.
			int maxReinforcement = reinforcement > 3 ? 5 : 3;
			tooltip.add(new TranslationTextComponent("item.reinforcement", String.format(String.valueOf(reinforcement)), maxReinforcement).func_240699_a_(reinforcement > 3 ? TextFormatting.LIGHT_PURPLE : TextFormatting.GOLD));
		}
		String specialEffect = stack.func_196082_o().func_74779_i("specialEffect");
		if (!specialEffect.isEmpty()) {
			// The line joins the upgrade's name key and its description key with ": ", as in
			// item.upgrade.X: item.upgrade.desc.X.
			tooltip.add(new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect)).func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect))).func_240699_a_(TextFormatting.GRAY));
		}
		String specialEffect2 = stack.func_196082_o().func_74779_i("specialEffect2");
		if (!specialEffect2.isEmpty()) {
			tooltip.add(new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect2)).func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect2))).func_240699_a_(TextFormatting.GRAY));
		}
		if (hasEffect()) {
			// The key is the registry name followed by ".desc", shown in gray and italic.
			tooltip.add(new TranslationTextComponent(this.getRegistryName() + ".desc").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
		}

	}

}
