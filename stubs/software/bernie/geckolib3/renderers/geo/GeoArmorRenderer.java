// Stand-in for GeckoLib's armour renderer: one per armour item class, bound at client setup, naming the armour's texture; nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoArmorRenderer<T extends ArmorItem & IAnimatable> extends BipedModel<LivingEntity> {
    private static final Map<Class<? extends ArmorItem>, GeoArmorRenderer<?>> RENDERERS = new HashMap<>();

    private final AnimatedGeoModel<T> model;
    public String headBone, bodyBone, rightArmBone, leftArmBone, rightLegBone, leftLegBone, rightBootBone, leftBootBone;
    protected T currentArmorItem;
    protected LivingEntity entityLiving;
    protected ItemStack itemStack;
    protected EquipmentSlotType armorSlot;

    public GeoArmorRenderer(AnimatedGeoModel<T> model) {
        super(1.0F);
        this.model = model;
    }

    public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, GeoArmorRenderer<?> renderer) {
        RENDERERS.put(itemClass, renderer);
    }

    /** The renderer bound to the armour class; none bound is an error, as in GeckoLib. */
    public static GeoArmorRenderer<?> getRenderer(Class<? extends ArmorItem> itemClass, Entity wearer) {
        GeoArmorRenderer<?> renderer = RENDERERS.get(itemClass);
        if (renderer == null) throw new IllegalArgumentException("Renderer not registered for item " + itemClass);
        return renderer;
    }

    public GeoArmorRenderer<T> applyEntityStats(BipedModel<?> defaultArmor) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public GeoArmorRenderer<T> setCurrentItem(LivingEntity entity, ItemStack stack, EquipmentSlotType slot) {
        this.entityLiving = entity;
        this.itemStack = stack;
        this.armorSlot = slot;
        this.currentArmorItem = (T) stack.func_77973_b();
        return this;
    }

    public GeoArmorRenderer<T> applySlot(EquipmentSlotType slot) {
        this.armorSlot = slot;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ResourceLocation getTextureLocation(ArmorItem item) {
        return model.getTextureLocation((T) item);
    }
}
