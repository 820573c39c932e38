// Stand-in for Minecraft's armour layer of a biped renderer: the leggings and armour models the worn armour is drawn with; drawing does nothing.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> extends LayerRenderer<T, M> {
    /** modelLeggings */
    private final A field_215338_a;
    /** modelArmor */
    private final A field_215339_b;

    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A leggings, A armor) {
        super(renderer);
        this.field_215338_a = leggings;
        this.field_215339_b = armor;
    }
}
