/*
 * Biped model whose arms are rebuilt 3 or 4 pixels wide. Its render draws the head and headwear
 * directly, but wraps the body, arms and legs each in its own matrix push, callback and pop.
 * Subclasses override the empty per-part callbacks to transform one part without affecting the
 * others.
 */
package lotr.client.render.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * The mod's biped model: a 64x64 body (64x32 for armour), with slim arms if asked. Subclasses
 * reshape the body, arms and legs in the callbacks run before each part is drawn.
 */
public class LOTRBipedModel<E extends LivingEntity> extends BipedModel<E> {
	public LOTRBipedModel(float scale, float yOffset, boolean isArmor, boolean smallArms) {
		// Armour models use a 64x32 texture and bodies a 64x64 one.
		super(scale, yOffset, 64, isArmor ? 32 : 64);
		float armWidth = smallArms ? 3F : 4F;
		ModelRenderer rightArm = new ModelRenderer(this, 40, 16);
		// The right arm's box spans x from -armWidth+1 to 1, so -3..1 for normal arms and -2..1
		// for slim ones; the side nearest the body stays put, and scale inflates the box for
		// armour.
		rightArm.func_228301_a_(-armWidth + 1F, -2F, -2F, armWidth, 12F, 4F, scale);
		// Copies the pivot of the arm built by the superclass, so the new arm hangs from the same
		// shoulder.
		rightArm.func_78793_a(field_178723_h.field_78800_c, field_178723_h.field_78797_d, field_178723_h.field_78798_e);
		rightArm.field_78809_i = field_178723_h.field_78809_i;
		// Replacing the field means the inherited posing code now moves this new arm.
		field_178723_h = rightArm;
		ModelRenderer leftArm = new ModelRenderer(this, 40, 16);
		leftArm.field_78809_i = field_178724_i.field_78809_i;
		// The left arm spans -1 to -1+armWidth, mirroring the right arm's fixed inner edge.
		leftArm.func_228301_a_(-1F, -2F, -2F, armWidth, 12F, 4F, scale);
		leftArm.func_78793_a(field_178724_i.field_78800_c, field_178724_i.field_78797_d, field_178724_i.field_78798_e);
		field_178724_i = leftArm;
	}

	@Override
	public void func_225598_a_(MatrixStack matStack, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a) {
		// The head and headwear get no callback, so subclasses cannot transform them through this
		// path.
		field_78116_c.func_228309_a_(matStack, buf, light, overlay, r, g, b, a);
		field_178720_f.func_228309_a_(matStack, buf, light, overlay, r, g, b, a);
		part(field_78115_e, this::preBodyCallback, matStack, buf, light, overlay, r, g, b, a);
		part(field_178723_h, this::preRightArmCallback, matStack, buf, light, overlay, r, g, b, a);
		part(field_178724_i, this::preLeftArmCallback, matStack, buf, light, overlay, r, g, b, a);
		part(field_178721_j, this::preRightLegCallback, matStack, buf, light, overlay, r, g, b, a);
		part(field_178722_k, this::preLeftLegCallback, matStack, buf, light, overlay, r, g, b, a);
	}

	/**
	 * The push and pop around each part keep one callback's transform from leaking into the next
	 * part.
	 */
	private static void part(ModelRenderer part, java.util.function.Consumer<MatrixStack> callback, MatrixStack matStack, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a) {
		matStack.func_227860_a_();
		callback.accept(matStack);
		part.func_228309_a_(matStack, buf, light, overlay, r, g, b, a);
		matStack.func_227865_b_();
	}

	public void preBodyCallback(MatrixStack matStack) {
	}

	public void preRightArmCallback(MatrixStack matStack) {
	}

	public void preLeftArmCallback(MatrixStack matStack) {
	}

	public void preRightLegCallback(MatrixStack matStack) {
	}

	public void preLeftLegCallback(MatrixStack matStack) {
	}
}
