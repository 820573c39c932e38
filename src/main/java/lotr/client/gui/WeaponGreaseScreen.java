/*
 * Draws the background of a container screen, picking one of four textures from the grease type of
 * the stack that func_184614_ca returns for the player. The stack is re-read on every background
 * pass, so the image follows the held item. If that stack is empty or matches no type, the screen
 * binds the sharpness texture, calls func_147108_a with null and calls func_71053_j.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import lotr.common.inv.WeaponGreaseContainer;
import lotr.common.item.WeaponGreaseItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class WeaponGreaseScreen extends ContainerScreen<WeaponGreaseContainer>
{
	/**
	 * One texture per grease type; sharpness also serves as the fallback when nothing matches.
	 */
	public static final ResourceLocation TEXTURE_SHARPNESS = new ResourceLocation("lotr", "textures/gui/sharpness_grease.png");
	public static final ResourceLocation TEXTURE_SLUMBER = new ResourceLocation("lotr", "textures/gui/slumber_grease.png");
	public static final ResourceLocation TEXTURE_HUNGER = new ResourceLocation("lotr", "textures/gui/hunger_grease.png");
	public static final ResourceLocation TEXTURE_FROST = new ResourceLocation("lotr", "textures/gui/frost_grease.png");

	/**
	 * Fixed panel size, used both to centre the panel and as the extent drawn from each texture.
	 */
	protected final int xSize = 176;
	protected final int ySize = 166;
	
	public WeaponGreaseScreen(WeaponGreaseContainer container, PlayerInventory inv, ITextComponent titleIn) 
	{
		super(container, inv, titleIn);
	}
	
	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) 
	{
		// Centres the panel: with field_230708_k_ at 400, left is 200 - 88 = 112.
		int left = (this.field_230708_k_ / 2) - (this.xSize / 2);
		int top = (this.field_230709_l_ / 2) - (this.ySize / 2);
		
		// Pick the background texture matching the grease held in the main hand
		if (!this.field_230706_i_.field_71439_g.func_184614_ca().func_190926_b() && ((WeaponGreaseItem) this.field_230706_i_.field_71439_g.func_184614_ca().func_77973_b()).getType() == WeaponGreaseItem.GreaseType.SHARPNESS)
		{
			// Only the first matching branch binds a texture; each branch checks func_190926_b
			// before casting the item.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_SHARPNESS);
		}
		else if (!this.field_230706_i_.field_71439_g.func_184614_ca().func_190926_b() && ((WeaponGreaseItem) this.field_230706_i_.field_71439_g.func_184614_ca().func_77973_b()).getType() == WeaponGreaseItem.GreaseType.SLUMBER)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_SLUMBER);
		}
		else if (!this.field_230706_i_.field_71439_g.func_184614_ca().func_190926_b() && ((WeaponGreaseItem) this.field_230706_i_.field_71439_g.func_184614_ca().func_77973_b()).getType() == WeaponGreaseItem.GreaseType.FROST)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_FROST);
		}
		else if (!this.field_230706_i_.field_71439_g.func_184614_ca().func_190926_b() && ((WeaponGreaseItem) this.field_230706_i_.field_71439_g.func_184614_ca().func_77973_b()).getType() == WeaponGreaseItem.GreaseType.HUNGER)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_HUNGER);
		}
		else
		{
			// No grease held any more: close the screen
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_SHARPNESS);
			this.field_230706_i_.func_147108_a(null);
			this.field_230706_i_.field_71439_g.func_71053_j();
		}
		
		GlStateManager.func_227668_a_(true, true, true, true);
		// Comes after the branch above, so it draws from whichever texture was just bound,
		// starting at texture offset 0,0.
		func_238474_b_(matrixStack, left, top, 0, 0, this.xSize, this.ySize);
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) 
	{
		// func_230446_a_ runs before super and func_230459_a_ after it, so what each draws is
		// layered in that order.
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		func_230459_a_(matrixStack, mouseX, mouseY);
	}
}
