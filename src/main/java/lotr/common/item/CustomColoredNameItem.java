/*
 * Item whose display name is its translated name drawn in a fixed RGB colour supplied at
 * construction.
 */
package lotr.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TranslationTextComponent;

public class CustomColoredNameItem extends Item {
	private final int nameColor;

	public CustomColoredNameItem(Item.Properties properties, int nameInt) {
		super(properties);
		// Stored as a packed RGB int, for example 0xFF0000 for red.
		this.nameColor = nameInt;
	}

	@Override
	public ITextComponent func_200295_i(ItemStack stack) {
		IFormattableTextComponent nameText = new TranslationTextComponent(this.func_77667_c(stack));
		// Sets the component's style to the empty style plus this colour, so it carries no other
		// formatting.
		nameText.func_240703_c_(Style.field_240709_b_.func_240718_a_(Color.func_240743_a_(nameColor)));
		return nameText;
	}
	

}
