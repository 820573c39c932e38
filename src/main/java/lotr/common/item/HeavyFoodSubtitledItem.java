/*
 * Same as SubtitledItem except that func_77626_a returns twice the parent's value, so 32 would
 * become 64.
 */
package lotr.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class HeavyFoodSubtitledItem extends SubtitledItem {

    public HeavyFoodSubtitledItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return super.func_77626_a(stack) * 2;
    }
}
