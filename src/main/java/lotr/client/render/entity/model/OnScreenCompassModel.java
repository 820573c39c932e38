/*
 * A single flat 32x32 square model using the render type from RenderType::func_228640_c_.
 * Rendering draws that one part with the light, overlay and colour passed in.
 */
package lotr.client.render.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

public class OnScreenCompassModel extends Model
{
	private ModelRenderer compass;
	
	public OnScreenCompassModel()
	{
		super(RenderType::func_228640_c_);
		field_78090_t = 32;
		field_78089_u = 32;
		
		compass = new ModelRenderer(this, 0, 0);
		compass.func_78793_a(0F, 0F, 0F);
		// A zero-height box spanning -16..16 in X and Z, forming a flat plane centred on the
		// pivot. Its size matches the 32x32 texture set above.
		compass.func_228300_a_(-16F, 0F, -16F, 32, 0, 32);
	}
	
	@Override
	public void func_225598_a_(MatrixStack mat, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a)
	{
		compass.func_228309_a_(mat, buf, light, overlay, r, g, b, a);
	}
}
