/*
 * Lowers every axe's attack bonus by 4 by intercepting the tier bonus read in ToolItem's
 * constructor; all other tools keep the tier value.
 */
package lotr.common.mixin;

import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ToolItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ToolItem.class)
public class ToolItemMixin {

    @Redirect(
            method = "<init>",
            at = @At(
                    target = "Lnet/minecraft/item/IItemTier;getAttackDamageBonus()F",
                    value = "INVOKE"
            )
    )
    private float onInit_changeAxeDamage(IItemTier instance) {
        ToolItem item = (ToolItem)(Object)this;
        // The constructor is already running on the final object, so an AxeItem subclass is
        // detected here; a tier bonus of 3.0 gives an axe -1.0.
        if ((Object) item instanceof AxeItem) {
            return instance.func_200929_c() - 4.0f;
        } else {
            return instance.func_200929_c();
        }
    }

}
