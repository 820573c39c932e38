/*
 * Defines a beneficial effect that trades defence for offence. The constructor adds a
 * field_233823_f_ modifier, a hurt handler raises the damage taken by any living entity under the
 * effect, and a tick handler shows server-side particles on every tenth value of field_70173_aa.
 */
package lotr.common.effect;

import lotr.common.init.LOTREffects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class RageEffect extends Effect {
	private static final String UUID = "f05b044e-206e-4b10-ba58-3414b89e97a1";

	public RageEffect() {
		super(EffectType.BENEFICIAL, 0x932423);
		setRegistryName("lotr", "rage");

		// MULTIPLY_BASE adds 0.2 times the base value, so a base of 5 gains 1.
		func_220304_a(Attributes.field_233823_f_, UUID, 0.2, AttributeModifier.Operation.MULTIPLY_BASE);
	}

	/**
	 * HIGH priority applies the 1.2 factor before normal-priority hurt handlers read the amount,
	 * e.g. 5 damage reaches them as 6.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void increaseIncomingDamage(LivingHurtEvent event) {
		if (event.getEntityLiving().func_70644_a(LOTREffects.RAGE)) {
			event.setAmount(event.getAmount() * 1.2F);
		}
	}

	@SubscribeEvent
	public static void spawnParticles(TickEvent.PlayerTickEvent event) {
		// Only when field_70173_aa is a multiple of 10, so particles appear on one count in ten,
		// placed 0.6 to 1.6 above func_226278_cu_().
		if (event.player.field_70170_p instanceof ServerWorld && event.player.func_70644_a(LOTREffects.RAGE) && event.player.field_70173_aa % 10 == 0) {
			((ServerWorld) event.player.field_70170_p).func_195598_a(ParticleTypes.field_197609_b, event.player.func_226282_d_(0.85), event.player.func_226278_cu_()+0.6F+event.player.func_70681_au().nextFloat(), event.player.func_226287_g_(0.85), 1, 0, 0, 0, 0);
		}
	}
}
