/*
 * Axe item whose constructors all funnel into AxeItem: a bare tier gets attack 6.0, speed -3.2 and
 * the TOOLS group, and a LOTRMaterial is converted through asTool first.
 */
package lotr.common.item;

import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRMaterial;

import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

public class LOTRAxeItem extends AxeItem {
    public LOTRAxeItem(IItemTier tier) {
        this(tier, 6.0F, -3.2F);
    }

    public LOTRAxeItem(IItemTier tier, float atk, float speed) {
        super(tier, atk, speed, new Item.Properties().func_200916_a(LOTRItemGroups.TOOLS));
    }

    public LOTRAxeItem(IItemTier tier, float atk, float speed, Item.Properties properties) {
        super(tier, atk, speed, properties);
    }

    public LOTRAxeItem(LOTRMaterial material) {
        this(material.asTool());
    }
}
