/*
 * Builds an item's tooltip by letting the base Item class add its lines first and then appending
 * one grey translated line beneath them.
 */
package lotr.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * An item whose tooltip carries a grey subtitle line under its name.
 */
public class SubtitledItem extends Item {
	public SubtitledItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
		super.func_77624_a(stack, world, tooltip, flag);
		// The key is the one func_77667_c gives for the stack with ".subtitle" appended, so each
		// item of this class needs that extra entry in the language files.
		tooltip.add(new TranslationTextComponent(func_77667_c(stack) + ".subtitle").func_240699_a_(TextFormatting.GRAY));
	}
}
