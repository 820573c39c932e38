// Stand-in for Forge's critical hit event.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class CriticalHitEvent extends PlayerEvent {
    private final Entity target;
    /**
     * Forge's event also keeps the first modifier for getOldDamageModifier; this stub drops it.
     */
    private float damageModifier;
    private final boolean vanillaCritical;

    public CriticalHitEvent(PlayerEntity player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.target = target;
        this.damageModifier = damageModifier;
        this.vanillaCritical = vanillaCritical;
    }

    public Entity getTarget() {
        return target;
    }

    public float getDamageModifier() {
        return damageModifier;
    }

    public void setDamageModifier(float mod) {
        damageModifier = mod;
    }

    public boolean isVanillaCritical() {
        return vanillaCritical;
    }
}
