/*
 * Sword ability that sets a synced 10-tick shred counter and then immediately performs a smite.
 * The smite ray-traces 3.5 blocks and falls back to the nearest match in a 45-degree sector. It
 * swings the main hand and deals damage scaled by the target's missing health, with fear on a
 * landed hit. It plays sounds and sends a smite animation packet to players nearby. A server-side
 * tick handler counts the shred counter down to zero.
 */
package lotr.common.skill.sword;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.init.LOTREffects;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketPlayAnimation;
import lotr.common.skill.WeaponAbility;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber
public class ShredAbility extends WeaponAbility {
	/**
	 * Defaults to 0 and resets on death; it is only set and decremented here.
	 */
	public static final SyncedDataKey<Integer> SHRED_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "shred_ticks")).defaultValueSupplier(() -> 0).resetOnDeath().build();

	public ShredAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		// The smite lands while the shred lasts.
		SyncedPlayerData.instance().set(player, SHRED_TICKS, 10);
		// doSmite always returns true, so use reports success even when nothing was hit.
		return doSmite(player);
	}

	private boolean doSmite(PlayerEntity player) {
		LivingEntity target = LOTRUtil.rayTraceEntity(player, 3.5F);
		if (target == null) {
			// The sector search is used only when the crosshair ray trace finds nothing.
			target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 3.5D, player, 45F);
		}

		// The swing happens whether or not a target was found.
		player.func_226292_a_(Hand.MAIN_HAND, true);
		if (target != null) {
			// bonus damage grows as the target's health drops, up to double
			float damage = (float) (player.func_110148_a(Attributes.field_233823_f_).func_111126_e() * Math.max(1.0F, 2.0F - target.func_110143_aJ() / target.func_110138_aP()));
			// The multiplier is 2 minus the health fraction, floored at 1. With attack 6 and 5 of
			// 20 health, it is 1.75 and deals 10.5; at full health it is 1 and deals 6. The floor
			// keeps the multiplier from dropping below 1 when health exceeds max.
			if (target.func_70097_a(DamageSource.func_76365_a(player), damage)) {
				// Fear is given only when the target accepts the damage.
				target.func_195064_c(new EffectInstance(LOTREffects.FEAR, 100));
			}
			// The target-side sound plays at pitch 0.5, and a second sound at the player follows
			// at pitch 1.0.
			player.field_70170_p.func_184148_a(null, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), SoundEvents.field_187727_dV, player.func_184176_by(), 1.0F, 0.5F);
		}
		player.func_184821_cY();
		player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187727_dV, player.func_184176_by(), 1.0F, 1.0F);
		// The animation goes to clients within 64 blocks of the player in the player's dimension.
		LOTRPacketHandler.sendToNear(new SPacketPlayAnimation(player.func_145782_y(), "smite"), new PacketDistributor.TargetPoint(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 64, player.field_70170_p.func_234923_W_()));

		return true;
	}

	@SubscribeEvent
	public static void tickAttack(TickEvent.PlayerTickEvent event) {
		// Only the END phase on the server with a positive counter is handled, so the counter
		// stops at zero.
		if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.func_201670_d() && SyncedPlayerData.instance().get(event.player, SHRED_TICKS) > 0) {
			// One per tick, so a counter of 10 reaches zero after 10 ticks.
			SyncedPlayerData.instance().set(event.player, SHRED_TICKS, SyncedPlayerData.instance().get(event.player, SHRED_TICKS) - 1);
		}
	}

}
