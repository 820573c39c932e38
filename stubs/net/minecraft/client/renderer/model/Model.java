// Stand-in for Minecraft's model: texture size and the render type its parts are drawn with.
package net.minecraft.client.renderer.model;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> field_228282_a_;
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public Model(Function<ResourceLocation, RenderType> renderType) {
        this.field_228282_a_ = renderType;
    }

    public abstract void func_225598_a_(MatrixStack mat, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a);
}
