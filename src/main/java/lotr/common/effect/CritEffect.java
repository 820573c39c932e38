/*
 * Neutral effect with no modifiers or actions of its own, kept out of view because all three
 * render hooks return false.
 */
package lotr.common.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class CritEffect extends Effect {
    public CritEffect() {
        super(EffectType.NEUTRAL, 0xFAEE9A);
        setRegistryName("lotr", "crit");
    }

    /**
     * Returning false here and in the two hooks below hides the effect from the inventory, the HUD
     * and the inventory text.
     */
    @Override
    public boolean shouldRender(EffectInstance effect) {
        return false;
    }

    @Override
    public boolean shouldRenderHUD(EffectInstance effect) {
        return false;
    }

    @Override
    public boolean shouldRenderInvText(EffectInstance effect) {
        return false;
    }
}
