/*
 * Screen for the reinforcement table container, built on the vanilla AbstractRepairScreen with the
 * mod's reinforcement_table.png texture passed to its constructor.
 */
package lotr.client.gui.inv;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import lotr.common.inv.ReinforcementTableContainer;

import net.minecraft.client.gui.screen.inventory.AbstractRepairScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class ReinforcementTableScreen extends AbstractRepairScreen<ReinforcementTableContainer> {
   private static final ResourceLocation REINFORCEMENT_LOCATION = new ResourceLocation("lotr", "textures/gui/reinforcement_table.png");

   public ReinforcementTableScreen(ReinforcementTableContainer container, PlayerInventory playerInventory, ITextComponent title) {
      super(container, playerInventory, title, REINFORCEMENT_LOCATION);
      // Runs after super returns, so these two values replace whatever the superclass constructor
      // assigned to these inherited fields.
      this.field_238742_p_ = 60;
      this.field_238743_q_ = 18;
   }

   @Override
   protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
      // Blending is switched off before delegating, so what super draws here renders without
      // blending, whatever state earlier drawing left behind.
      RenderSystem.disableBlend();
      super.func_230451_b_(matrixStack, mouseX, mouseY);
   }
}
