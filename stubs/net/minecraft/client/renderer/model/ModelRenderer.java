// Stand-in for Minecraft's model part: its rotation point and boxes; drawing does nothing.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e;
    /** Rotation angles (pitch, yaw, roll) in radians, and whether the part is shown. */
    public float field_78795_f, field_78796_g, field_78808_h;
    public boolean field_78806_j = true;
    /** mirror: boxes added while set take the texture mirrored. */
    public boolean field_78809_i;
    public final java.util.List<ModelRenderer> children = new java.util.ArrayList<>();

    public ModelRenderer(Model model, int texOffX, int texOffY) {
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /**
     * Adds no box in this stub, unlike Minecraft, which stores one on the part.
     */
    public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth) {
        return this;
    }

    public void func_228309_a_(MatrixStack mat, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a) {
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    /** addBox, grown by delta on every side */
    public ModelRenderer func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) {
        return this;
    }
}
