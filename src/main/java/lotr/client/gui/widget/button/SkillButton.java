/*
 * A 12 by 12 skill icon whose sprite column reflects the local player's standing for skillId:
 * already among the client's perk ids, learnable according to the skills registry, or neither.
 * Each draw binds the skill menu book texture, picks u from that check, and lets func_230449_g_
 * shift v down by the height.
 */
package lotr.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import lotr.client.gui.SkillMenuScreen;
import lotr.common.data.LOTRLevelData;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.ArrayUtils;

public class SkillButton extends Button {
	/**
	 * Base sprite origin, used for the neither state; the columns at u + 12 and u + 24 hold the
	 * other two states.
	 */
	public int iconU = 220;
	public int iconV = 220;
	/**
	 * Used both as the value searched for among the perk ids and as the lookup key into
	 * SkillsRegistry.SKILLS.
	 */
	public int skillId;
	
	public SkillButton(int xIn, int yIn, int skillId, IPressable onPress) {
		super(xIn, yIn, 12, 12, StringTextComponent.field_240750_d_, onPress);
		this.skillId = skillId;
	}

	@Override
	public void func_230431_b_(MatrixStack matStack, int mouseX, int mouseY, float f) {
		Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(SkillMenuScreen.BOOK_TEXTURE);
       	RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
       	RenderSystem.enableBlend();
       	RenderSystem.defaultBlendFunc();
       	RenderSystem.enableDepthTest();
       	// Perk membership is checked first, so a held skill shows at u + 24 even if canLearn would
       	// also pass; otherwise canLearn picks u + 12, else the base u. With the default iconU of
       	// 220 these give 244, 232 or 220.
       	if (ArrayUtils.contains(LOTRLevelData.clientInstance().getData(Minecraft.func_71410_x().field_71439_g).getCombatData().getPerkIds(), this.skillId)) {
       		this.func_238474_b_(matStack, this.field_230690_l_, this.field_230691_m_, this.iconU + 24, (this.iconV) + (this.func_230449_g_() ? this.field_230689_k_ : 0), this.field_230688_j_, this.field_230689_k_);
       	} else if (SkillsRegistry.SKILLS.get(this.skillId).canLearn(mc.field_71439_g)) {
       		this.func_238474_b_(matStack, this.field_230690_l_, this.field_230691_m_, this.iconU + 12, (this.iconV) + (this.func_230449_g_() ? this.field_230689_k_ : 0), this.field_230688_j_, this.field_230689_k_);
       	} else {
           	this.func_238474_b_(matStack, this.field_230690_l_, this.field_230691_m_, this.iconU, (this.iconV) + (this.func_230449_g_() ? this.field_230689_k_ : 0), this.field_230688_j_, this.field_230689_k_);
       	}
        this.func_230441_a_(matStack, mc, mouseX, mouseY);
	}
}
