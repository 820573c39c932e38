/*
 * Renders Dead Marsh haunts with GeckoLib, using HauntModel plus a glowing-areas layer that shares
 * the base model's texture and model lookups.
 */
package lotr.client.render.entity;

import lotr.client.render.entity.model.HauntModel;
import lotr.common.entity.npc.DeadMarchHauntEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;
import software.bernie.geckolib3.renderers.geo.layer.LayerGlowingAreasGeo;

public class HauntRenderer extends GeoEntityRenderer<DeadMarchHauntEntity> {

	public HauntRenderer(EntityRendererManager renderManager) {
		super(renderManager, new HauntModel());
		this.field_76989_e = 0.0f;
		// The glow layer asks the same model provider for texture and model, so it follows
		// whatever that provider returns for each haunt.
		addLayer(new LayerGlowingAreasGeo(this, entity -> getGeoModelProvider().getTextureLocation(entity), entity -> getGeoModelProvider().getModelLocation(entity), RenderType::func_228652_i_));
	}
}
