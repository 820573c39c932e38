// Stand-in for Minecraft's chest screen: shows a chest menu's rows; drawing does nothing.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.util.text.ITextComponent;

public class ChestScreen extends ContainerScreen<ChestContainer> {
    public ChestScreen(ChestContainer container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
    }

    /**
     * Draws nothing, unlike Minecraft's chest background.
     */
    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
    }
}
