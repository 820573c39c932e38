// Stand-in for Minecraft's biped model: head, body, arms and legs, posed by the look angles and the walk.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public ModelRenderer field_78116_c, field_178720_f, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k;
    /** isSneak */
    public boolean field_228270_o_;

    public BipedModel(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    public BipedModel(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        // Parts get no boxes and the left limbs are not mirrored, unlike Minecraft's constructor.
        field_78116_c = part(0, 0, 0.0F, yOffset);
        field_178720_f = part(32, 0, 0.0F, yOffset);
        field_78115_e = part(16, 16, 0.0F, yOffset);
        field_178723_h = part(40, 16, -5.0F, 2.0F + yOffset);
        field_178724_i = part(40, 16, 5.0F, 2.0F + yOffset);
        field_178721_j = part(0, 16, -1.9F, 12.0F + yOffset);
        field_178722_k = part(0, 16, 1.9F, 12.0F + yOffset);
    }

    private ModelRenderer part(int u, int v, float x, float y) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.func_78793_a(x, y, 0.0F);
        return part;
    }

    /** The head follows the look angles (degrees); arms and legs swing with the walk. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Headwear does not copy the head's angles here, and sneaking, riding, attack swing and
        // idle arm bob are left out, unlike Minecraft's.
        field_78116_c.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        field_78116_c.field_78795_f = headPitch * ((float) Math.PI / 180F);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        field_178723_h.field_78795_f = -swing;
        field_178724_i.field_78795_f = swing;
        field_178721_j.field_78795_f = swing * 1.4F;
        field_178722_k.field_78795_f = -swing * 1.4F;
        for (ModelRenderer arm : new ModelRenderer[] { field_178723_h, field_178724_i }) {
            arm.field_78796_g = 0.0F;
            arm.field_78808_h = 0.0F;
        }
    }

    @Override
    public void func_225598_a_(MatrixStack mat, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a) {
        for (ModelRenderer part : new ModelRenderer[] { field_78116_c, field_178720_f, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k }) {
            part.func_228309_a_(mat, buf, light, overlay, r, g, b, a);
        }
    }

    /** translateHand: moves to the arm's rotation point. */
    public void func_225599_a_(HandSide side, MatrixStack mat) {
        ModelRenderer arm = side == HandSide.LEFT ? field_178724_i : field_178723_h;
        // Only translates; Minecraft's also rotates by the arm's angles.
        mat.func_227861_a_(arm.field_78800_c / 16.0F, arm.field_78797_d / 16.0F, arm.field_78798_e / 16.0F);
    }
}
