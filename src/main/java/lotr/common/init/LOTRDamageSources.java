package lotr.common.init;

import net.minecraft.util.DamageSource;

/**
 * The mod's own kinds of damage.
 */
public class LOTRDamageSources {
	/** Bleeding wounds: armour does not stop it. */
	public static final DamageSource BLEED = new DamageSource("lotr.bleed").func_76348_h();
}
