// Stand-in for Minecraft's statistic types.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    /** ITEM_USED */
    public static final StatType<Item> field_75929_E = new StatType<>();
}
