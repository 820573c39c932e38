/*
 * Subclass of LivingHurtEvent that passes entity, source and amount unchanged to its parent, so
 * listeners can tell it apart by type.
 */
package lotr.common.event;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class OffhandAttackEvent extends LivingHurtEvent
{
	public OffhandAttackEvent(LivingEntity entity, DamageSource source, float amount) {
		super(entity, source, amount);
	}
}
