// Stand-in for Minecraft's anvil-like screen over an AbstractRepairContainer; drawing does nothing.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.AbstractRepairContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The texture is stored but never drawn, unlike in Minecraft.
 */
public class AbstractRepairScreen<T extends AbstractRepairContainer> extends ContainerScreen<T> {
    private final ResourceLocation texture;

    public AbstractRepairScreen(T container, PlayerInventory inventory, ITextComponent title, ResourceLocation texture) {
        super(container, inventory, title);
        this.texture = texture;
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
    }
}
