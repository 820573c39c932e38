/*
 * Armor item drawn through GeckoLib: the worn model and its texture both come from the
 * GeoArmorRenderer registered for this item's class, and one animation controller picks a looping
 * animation each time GeckoLib asks, based on who wears the piece. Each instance keeps two names:
 * the texture name as given, and a second name used to build animation ids of the form
 * "animation.<name>.<state>". When hasFullSetEffect is set, the tooltip gains a gray line keyed by
 * the armor material.
 */
package lotr.common.item;

import java.util.List;

import javax.annotation.Nullable;

import lotr.common.entity.npc.DwarfEntity;
import lotr.common.entity.npc.ElfEntity;
import lotr.common.entity.npc.HalfTrollEntity;
import lotr.common.init.LOTRMaterial;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class LOTRGeckoArmorItem extends LOTRArmorItem implements IAnimatable {
    private final String resourceName;
    private final String geckoResourceName;
    private final boolean hasFullSetEffect;
    /**
     * Created per instance and handed to GeckoLib through getFactory, which keeps the animation
     * state for this item there.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public LOTRGeckoArmorItem(LOTRMaterial material, String texture, EquipmentSlotType slot, boolean hasFullSetEffect) {
        super(material, slot);
        this.hasFullSetEffect = hasFullSetEffect;
        this.resourceName = (texture);
        // Each replace removes every occurrence, not only a leading one, and they run in order, so
        // "mithril_dwarven" gives "dwarven" and "champion_gold_x" gives "x".
        this.geckoResourceName = (texture.replace("champion_", "").replace("gold_", "").replace("silver_", "").replace("mithril_", ""));
    }

    /**
     * Unlike the constructor above, this one always turns the set-effect tooltip on and takes the
     * animation name as given, with no prefixes stripped.
     */
    public LOTRGeckoArmorItem(LOTRMaterial material, String texture, String geckoTexture, EquipmentSlotType slot) {
        super(material, slot);
        this.hasFullSetEffect = true;
        this.resourceName = (texture);
        this.geckoResourceName = geckoTexture;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public BipedModel getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, BipedModel _default) {
        // Each chained call returns the same renderer, so the object returned below is the
        // renderer itself, set up with the default model's stats and the current entity, stack and
        // slot.
        GeoArmorRenderer<?> armorRenderer = GeoArmorRenderer.getRenderer(this.getClass(), entityLiving)
                .applyEntityStats(_default)
                .setCurrentItem(entityLiving, itemStack, armorSlot)
                .applySlot(armorSlot);
        return armorRenderer;
    }

    @Override
    @Nullable
    public final String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
        // The renderer is looked up by this item's class, but the texture path it returns is for
        // the stack's item. The stored texture name plays no part here.
        Class<? extends ArmorItem> clazz = (Class<? extends ArmorItem>) this.getClass();
        GeoArmorRenderer renderer = GeoArmorRenderer.getRenderer(clazz, entity);
        return renderer.getTextureLocation((ArmorItem) stack.func_77973_b()).toString();
    }

    @Override
    @OnlyIn(value = Dist.CLIENT)
    public void func_77624_a(ItemStack itemstack, World world, List list, ITooltipFlag flag) {
        super.func_77624_a(itemstack, world, list, flag);
        if (hasFullSetEffect) {
            // Builds the key "item.set_effect.<name>" from field_200882_e's func_200897_d()
            // string, with any "lotr:" removed and the result lowercased. For example,
            // "lotr:Mithril" gives "item.set_effect.mithril".
            list.add(new TranslationTextComponent(String.format("item.set_effect.%s", this.field_200882_e.func_200897_d().replace("lotr:", "").toLowerCase())).func_240699_a_(TextFormatting.GRAY));
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
        // There is one controller with a transition length of 0, so switching from one animation
        // to another has no blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    /**
     * Checks the object at index 1 of the event's extra data against each case in turn, and the
     * first case that matches wins. A dwarf, elf or half-troll therefore always gets its race
     * animation, even if a later case would also match. Every branch loops its animation and
     * returns CONTINUE.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        if (event.getExtraData().get(1) instanceof DwarfEntity) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".on_dwarf", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (event.getExtraData().get(1) instanceof ElfEntity) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".on_elf", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (event.getExtraData().get(1) instanceof HalfTrollEntity) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".half_troll", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (event.getExtraData().get(1) instanceof LivingEntity && ((LivingEntity) event.getExtraData().get(1)).func_82150_aj() && (this.func_200880_d() == LOTRMaterial.RANGER_NORTH.asArmor() || this.func_200880_d() == LOTRMaterial.DUNLAND_CHAMPION.asArmor() || this.func_200880_d() == LOTRMaterial.RANGER_ITHILIEN.asArmor() || this.func_200880_d() == LOTRMaterial.GUNDABAD_SNAGA.asArmor() || this.func_200880_d() == LOTRMaterial.ISENGARD_SNAGA.asArmor())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".disapear", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (event.getExtraData().get(1) instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getExtraData().get(1);
            // The cape animation plays unless func_225608_bj_() is true. It also needs either
            // func_233570_aj_() to be false or a nonzero horizontal distance between the two
            // position pairs. With differences of 0.3 and 0.4 the distance is 0.5, which is above
            // 0, so the cape plays; when both differences are 0 the idle animation plays.
            if (!player.func_225608_bj_() && (!player.func_233570_aj_() || Math.sqrt(Math.pow(player.field_70142_S - player.func_226277_ct_(), 2) + Math.pow(player.field_70136_U - player.func_226281_cx_(), 2)) > 0)){
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".cape", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".idle", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            }
        }
        // Anything that matched no case ends here, including a null entry, since instanceof is
        // false for null.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation." + geckoResourceName + ".idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public String getResourcesName() {
        return resourceName;
    }

    public String getGeckoResourcesName() {
        return geckoResourceName;
    }

}
