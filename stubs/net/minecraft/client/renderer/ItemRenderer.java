// Stand-in for Minecraft's item renderer; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_239390_c_(ItemStack stack, int x, int y) {
    }

    public void func_175042_a(ItemStack stack, int x, int y) {
    }

    /** renderItem: an item in a transform, as in a frame or on the ground. */
    public void func_229110_a_(ItemStack stack, net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType transform, int light, int overlay, com.mojang.blaze3d.matrix.MatrixStack matStack, IRenderTypeBuffer buf) {
    }
}
