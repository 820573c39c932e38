package lotr.common.init;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;

/**
 * The mod's own kinds of damage.
 */
public class LOTRDamageSources {
	/** Bleeding wounds: armour does not stop it. */
	public static final DamageSource BLEED = new DamageSource("lotr.bleed").func_76348_h();

	/** A thrown weapon hitting: the projectile is the direct source, the thrower the true one. */
	public static DamageSource causeThrownSpearDamage(Entity projectile, Entity thrower) {
		// The id "lotr.thrown_spear" forms the death message key, so a translation under
		// death.attack.lotr.thrown_spear is needed.
		return new IndirectEntityDamageSource("lotr.thrown_spear", projectile, thrower).func_76349_b();
	}
}
