/*
 * Contract for models whose appearance depends on an item stack handed to them.
 */
package lotr.client.render.entity.model.armor;

import net.minecraft.item.ItemStack;

public interface ItemStackDependentModel {
    public void setModelItem(ItemStack stack);
}
