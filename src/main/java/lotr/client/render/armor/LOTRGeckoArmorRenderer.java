/*
 * Renders armor items with GeckoLib, building its model from LOTRGeckoArmorModel and binding each
 * armor slot to a named bone in that model.
 */
package lotr.client.render.armor;

import lotr.client.render.armor.model.LOTRGeckoArmorModel;
import lotr.common.item.LOTRGeckoArmorItem;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class LOTRGeckoArmorRenderer extends GeoArmorRenderer<LOTRGeckoArmorItem> {

    public LOTRGeckoArmorRenderer() {
        super(new LOTRGeckoArmorModel());
        // These bone names must match the bone names in each armor's geo.json, or that piece of
        // armor is not placed on the matching body part.
        headBone = "armorHead";
        bodyBone = "armorBody";
        rightArmBone = "armorRightArm";
        leftArmBone = "armorLeftArm";
        rightLegBone = "armorRightLeg";
        leftLegBone = "armorLeftLeg";
        rightBootBone = "armorRightBoot";
        leftBootBone = "armorLeftBoot";
    }
}
