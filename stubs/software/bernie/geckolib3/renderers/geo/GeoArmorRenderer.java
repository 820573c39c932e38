// Stand-in for GeckoLib's armour renderer: one per armour item class, bound at client setup, naming the armour's texture; rendering finds the bones and animations in the model's files and draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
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
        // Nothing is copied from the default armour model, while GeckoLib copies its pose, such as
        // the sneaking and child flags.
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

    /**
     * render: as GeckoLib draws the worn piece, the bones named above are looked up in the model's
     * geometry and the item's controllers pick their animations, with the stack, the wearer and
     * the slot as the event's extra data, from the model's animation file; a bone or an animation
     * the files lack is an error. Nothing is drawn.
     */
    @Override
    public void func_225598_a_(MatrixStack mat, IVertexBuilder buf, int light, int overlay, float r, float g, float b, float a) {
        Set<String> bones = new HashSet<>();
        read(model.getModelLocation(currentArmorItem)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones").forEach(bone -> bones.add(bone.getAsJsonObject().get("name").getAsString()));
        for (String bone : new String[] { headBone, bodyBone, rightArmBone, leftArmBone, rightLegBone, leftLegBone, rightBootBone, leftBootBone }) {
            if (!bones.contains(bone)) throw new IllegalStateException("Could not find bone " + bone + " in " + model.getModelLocation(currentArmorItem));
        }
        Set<String> animations = read(model.getAnimationFileLocation(currentArmorItem)).getAsJsonObject("animations").keySet();
        AnimationData data = new AnimationData();
        currentArmorItem.registerControllers(data);
        for (AnimationController<?> controller : data.getAnimationControllers()) {
            controller.process(Arrays.asList(itemStack, entityLiving, armorSlot));
            for (String animation : controller.getCurrentAnimation().getAnimations()) {
                if (!animations.contains(animation)) throw new IllegalStateException("Could not load animation " + animation + " from " + model.getAnimationFileLocation(currentArmorItem));
            }
        }
    }

    private static JsonObject read(ResourceLocation location) {
        try (Reader in = new InputStreamReader(Minecraft.func_71410_x().func_195551_G().func_199002_a(location).func_199027_b(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + location, e);
        }
    }
}
