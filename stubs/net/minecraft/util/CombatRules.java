// Stand-in for Minecraft's armour formulae.
package net.minecraft.util;

import net.minecraft.util.math.MathHelper;

public class CombatRules {
    /** getDamageAfterAbsorb: damage left after armour and toughness. */
    public static float func_189427_a(float damage, float armor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float f1 = MathHelper.func_76131_a(armor - damage / f, armor * 0.2F, 20.0F);
        return damage * (1.0F - f1 / 25.0F);
    }
}
