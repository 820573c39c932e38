/*
 * Adds a one-shot recharge to crossbows. When releaseUsing reaches its setCharged call for a
 * qualifying player, it writes a tricky_load flag to the stack's tag. The next use consumes that
 * flag and keeps the crossbow charged instead of clearing its projectiles. Each use that reaches
 * setCharged also calls func_185145_a with 15 for six crossbow items: the vanilla
 * Items.field_222114_py and five LOTR crossbows.
 */
package lotr.common.mixin;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTRItems;
import lotr.common.item.LOTRCrossbowItem;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrossbowItem.class)
public class CrossbowItemMixin {

    /**
     * Runs just after use calls setCharged. A stack flagged by releaseUsing is recharged once and
     * the flag is consumed; otherwise its projectiles are cleared.
     */
    @Inject(method = "use", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/CrossbowItem;setCharged(Lnet/minecraft/item/ItemStack;Z)V", shift = At.Shift.AFTER))
    public void use(World world, PlayerEntity player, Hand hand, CallbackInfoReturnable<ActionResult<ItemStack>> cir) {
        ItemStack itemstack = player.func_184586_b(hand);
        // Resetting the flag before recharging limits the trick to a single use. A later use
        // without a fresh releaseUsing takes the else branch.
        if (itemstack.func_196082_o().func_74767_n("tricky_load")) {
            itemstack.func_196082_o().func_74757_a("tricky_load", false);
            LOTRCrossbowItem.setCharged(itemstack, true);
        } else {
            LOTRCrossbowItem.clearProjectiles(itemstack);
        }
        // The same value of 15 is applied to all six items regardless of which crossbow was used,
        // so a new crossbow type joins the group only if a line is added here.
        player.func_184811_cZ().func_185145_a(Items.field_222114_py, 15);
        player.func_184811_cZ().func_185145_a(LOTRItems.IRON_CROSSBOW.get(), 15);
        player.func_184811_cZ().func_185145_a(LOTRItems.DWARVEN_CROSSBOW.get(), 15);
        player.func_184811_cZ().func_185145_a(LOTRItems.URUK_CROSSBOW.get(), 15);
        player.func_184811_cZ().func_185145_a(LOTRItems.WHISTLER.get(), 15);
        player.func_184811_cZ().func_185145_a(LOTRItems.SHIRE_ARBALEST.get(), 15);
    }

    /**
     * No shift is given, so this runs just before releaseUsing's setCharged call, and only on
     * paths that reach that call.
     */
    @Inject(method = "releaseUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/CrossbowItem;setCharged(Lnet/minecraft/item/ItemStack;Z)V"))
    public void releaseUsing(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft, CallbackInfo ci) {
        // Only a PlayerEntity can qualify, because perk id 93 is looked up in that player's sided
        // combat data; func_213453_ef must also be true. The sound pitch is 1 / (1 to 1.5) + 0.2,
        // which ranges from about 0.87 to 1.2.
        if (entityLiving instanceof PlayerEntity && entityLiving.func_213453_ef() && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) entityLiving).getCombatData().getPerkIds(), 93)) {
            stack.func_196082_o().func_74757_a("tricky_load", true);
            worldIn.func_184148_a(null, entityLiving.func_226277_ct_(), entityLiving.func_226278_cu_(), entityLiving.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.0F, 1.0F / (worldIn.field_73012_v.nextFloat() * 0.5F + 1.0F) + 0.2F);
        }
    }
}
