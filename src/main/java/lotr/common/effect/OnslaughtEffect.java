/*
 * Defines a beneficial effect whose constructor attaches two additive attribute modifiers. A
 * per-player tick handler then does three things in order: it spawns server-side particles, strips
 * the effect when the main-hand item is not a SpearItem, and, when skill 54 is present, clears
 * Effects.field_76421_d and FREEZE while the effect remains.
 */
package lotr.common.effect;

import lotr.common.init.LOTREffects;
import lotr.common.item.SpearItem;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class OnslaughtEffect extends Effect {
	/**
	 * Each modifier needs its own fixed UUID so that the same modifier can be found and removed
	 * again when the effect ends, so these two must differ.
	 */
	private static final String UUID_1 = "fdbfd1b9-5249-4005-9c57-ee7898d20bde";
	private static final String UUID_2 = "6e08eefb-db29-4c32-8ee2-7a25402c8f18";

	public OnslaughtEffect() {
		super(EffectType.BENEFICIAL, 0xFF6A00);
		setRegistryName("lotr", "onslaught");

		// Both amounts are additive, e.g. a field_233823_f_ value of 1 becomes 4 and
		// field_233825_h_ gains 0.2.
		func_220304_a(Attributes.field_233823_f_, UUID_1, 3F, AttributeModifier.Operation.ADDITION);
		func_220304_a(Attributes.field_233825_h_, UUID_2, 0.2, AttributeModifier.Operation.ADDITION);
	}

	@SubscribeEvent
	public static void spawnParticles(TickEvent.PlayerTickEvent event) {
		// Particles are spawned only through the server world, one per call with zero spread and
		// speed, at a height 0.2 to 1.2 above func_226278_cu_() because nextFloat() lies in [0,
		// 1).
		if (event.player.field_70170_p instanceof ServerWorld && event.player.func_70644_a(LOTREffects.ONSLAUGHT)) {
			((ServerWorld) event.player.field_70170_p).func_195598_a(ParticleTypes.field_197614_g, event.player.func_226282_d_(0.75), event.player.func_226278_cu_()+0.2F+event.player.func_70681_au().nextFloat(), event.player.func_226287_g_(0.75), 1, 0, 0, 0, 0);
		}
		
		// The effect only lasts while a spear is held in the main hand
		if (!(event.player.func_184614_ca().func_77973_b() instanceof SpearItem)) {
			event.player.func_195063_d(LOTREffects.ONSLAUGHT);
		}
		// Unstoppable onslaught (perk 54): nothing slows the player while the onslaught lasts
		if (event.player.func_70644_a(LOTREffects.ONSLAUGHT) && SkillsRegistry.hasSkill(event.player, 54)) {
			event.player.func_195063_d(Effects.field_76421_d);
			event.player.func_195063_d(LOTREffects.FREEZE);
		}
	}
}
