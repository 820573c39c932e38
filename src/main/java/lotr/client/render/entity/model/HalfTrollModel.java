/*
 * Builds a broadened biped NPC model with a jaw and teeth hung from the head, then reshapes body
 * parts through per-part callbacks that scale or translate the matrix stack. The teeth are
 * children of the jaw and the jaw is a child of the head, so both follow every head rotation. The
 * body is stretched in X and Z, the arms are pushed outward, the legs are shifted and widened, and
 * the held-item offset is moved to match the wider arms.
 */
package lotr.client.render.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.HandSide;

public class HalfTrollModel<T extends NPCEntity> extends LOTRBipedModel<T> {
	private final ModelRenderer jaw;
	private final ModelRenderer teeth;

	public HalfTrollModel(float scale) {
		// Defaults to an armor model with normal-width arms.
		this(scale, true, false);
	}

	public HalfTrollModel(float scale, boolean isArmor, boolean smallArms) {
		super(scale, 0F, isArmor, smallArms);
		// The head overlay part is switched off for this model.
		field_178720_f.field_78806_j = false;

		jaw = new ModelRenderer(this, 33, 3);
		// The jaw box is inflated 0.1 beyond the model scale, so it sits just outside the head
		// surface.
		jaw.func_228301_a_(-4F, -3F, -5.15F, 8F, 3F, 8F, scale + 0.1F);
		jaw.func_78793_a(0F, 0F, 0F);
		// Parenting the jaw to the head makes it inherit the head's pivot and rotation.
		field_78116_c.func_78792_a(jaw);
		teeth = new ModelRenderer(this, 66, 3);
		// The teeth use 90% of the scale, so they sit inside the jaw. At scale 0 both inflations
		// are 0 and 0.1.
		teeth.func_228301_a_(-4F, -5F, -4.9F, 8F, 3F, 8F, scale * 0.9F);
		teeth.func_78793_a(0F, 0F, 0F);
		jaw.func_78792_a(teeth);
		// Tilts the jaw, and with it the teeth, 15 degrees about X.
		jaw.field_78795_f = (float) Math.toRadians(15D);
		// Moves the head pivot one unit toward negative Z, which carries the jaw and teeth with
		// it.
		field_78116_c.func_78793_a(0F, 0F, -1F);
	}

	public HalfTrollModel(boolean smallArms) {
		this(0, false, smallArms);
	}

	@Override
	public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTick);
	}

	@Override
	public void preBodyCallback(MatrixStack matStack) {
		// Widens the body by 35% in X and 15% in Z, leaving height unchanged.
		matStack.func_227862_a_(1.35F, 1F, 1.15F);
	}

	@Override
	public void preLeftArmCallback(MatrixStack matStack) {
		matStack.func_227861_a_(0.0825D, 0D, 0D);
	}
	
	@Override
	public void preLeftLegCallback(MatrixStack matStack) {
        matStack.func_227861_a_(1D / 64D, 0D, 0D);
		// The translate runs before the scale, so the 1/64 offset is not itself stretched by the
		// 1.25 widening.
		matStack.func_227862_a_(1.25F, 1F, 1F);		
	}
	
	@Override
	public void preRightArmCallback(MatrixStack matStack) {
        matStack.func_227861_a_(-0.0825D, 0D, 0D);
     	}

	@Override
	public void preRightLegCallback(MatrixStack matStack) {
        // Mirrors the left leg: the same widening, but offset by -1/64.
        matStack.func_227861_a_(1D / -64D, 0D, 0D);
		matStack.func_227862_a_(1.25F, 1F, 1F);		
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matStack) {
	    // The right hand gets -1/16 = -0.0625 and the left +0.0625, applied before the parent's
	    // own hand placement.
	    double x = (1 / 16F) * (side == HandSide.RIGHT ? -1 : 1);
		matStack.func_227861_a_(x, 0D, 0D);
		super.func_225599_a_(side, matStack);
	}
}
