// Stand-in for Minecraft's item renderer; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_239390_c_(ItemStack stack, int x, int y) {
    }

    public void func_175042_a(ItemStack stack, int x, int y) {
    }
}
