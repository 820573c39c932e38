/*
 * Sword perk whose effect runs in a server-side player tick handler, not in apply, which is empty;
 * its passive type is HARDCODED. Two synced per-player counters hold the remaining ticks of a
 * forward phase and a backward phase, and this code only counts them down. When the forward
 * counter steps from 1 to 0, each other living entity within 3 blocks and inside the 70-degree
 * sector in front of the player is struck with the player's attack damage. A struck target is
 * knocked back and a sound plays.
 */
package lotr.common.skill.sword;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BalestraPerk extends WeaponPerk implements IPassivePerk {

	/**
	 * Remaining forward ticks, default 0 and reset on death, so a pending strike does not survive
	 * respawn.
	 */
	public static final SyncedDataKey<Integer> BALSETRA_FORWARD_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "balestra_forward_ticks")).defaultValueSupplier(() -> 0).resetOnDeath().build();

	/**
	 * Remaining backward ticks; this code counts them down but never reads them for any effect.
	 */
	public static final SyncedDataKey<Integer> BALSETRA_BACKWARD_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "balestra_backward_ticks")).defaultValueSupplier(() -> 0).resetOnDeath().build();

	public BalestraPerk(String name, int previousPerkId, int expCost, int id) {
		super(WeaponPerk.Type.SWORD, name, previousPerkId, expCost, id);
	}

	/**
	 * Does nothing; all of this perk's behaviour lives in tickAttack.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {

	}

	/**
	 * Counts both phases down; as the forward leap ends, the living entities within 3 blocks in
	 * front are struck.
	 */
	@SubscribeEvent
	public static void tickAttack(TickEvent.PlayerTickEvent event) {
		// Runs once per tick at the END phase and skips the client world, so the counters change
		// in one place.
		if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
		int backward = SyncedPlayerData.instance().get(event.player, BALSETRA_BACKWARD_TICKS);
		// The decrement stops at zero, so the counter never goes negative.
		if (backward > 0) SyncedPlayerData.instance().set(event.player, BALSETRA_BACKWARD_TICKS, backward - 1);
		int forward = SyncedPlayerData.instance().get(event.player, BALSETRA_FORWARD_TICKS);
		if (forward > 0) {
			SyncedPlayerData.instance().set(event.player, BALSETRA_FORWARD_TICKS, forward - 1);
			// Seeing 1 means this tick brings the counter to 0, so the strike fires exactly once
			// at the end of the leap: a counter set to 5 strikes on the fifth tick.
			if (forward == 1) {
				// The box is inflated by 3 and the filter then trims it by true distance.
				// isOtherLiving runs first, so non-living entities never reach the cast inside
				// isInSector.
				event.player.field_70170_p.func_72839_b(event.player, event.player.func_174813_aQ().func_186662_g(3D)).stream().filter(e -> isOtherLiving(event, e) && isInSector(event, e) && event.player.func_70032_d(e) <= 3F).forEach(e -> hitTarget(event, e));
			}
		}
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.HARDCODED;
	}

	private static void hitTarget(TickEvent.PlayerTickEvent event, Entity target) {
		if (target instanceof LivingEntity) {
			// The damage equals the current attack-damage attribute, so an attack damage of 7
			// deals 7.
			float damage = (float) event.player.func_110148_a(Attributes.field_233823_f_).func_111126_e();
			// The cooldown change, knockback and sound only happen when the target accepts the
			// damage.
			if (target.func_70097_a(DamageSource.func_76365_a(event.player), damage)) {
				event.player.func_184811_cZ().func_185145_a(event.player.func_184614_ca().func_77973_b(), -100);
				// knock the target back along the player's facing (yaw converted to radians)
				((LivingEntity) target).func_233627_a_(0.45F, MathHelper.func_76126_a(event.player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(event.player.field_70177_z * 0.017453292F));
				// The sound plays at the player's position at pitch 1.25.
				event.player.field_70170_p.func_184148_a(null, event.player.func_226277_ct_(), event.player.func_226278_cu_(), event.player.func_226281_cx_(), SoundEvents.field_187730_dW, event.player.func_184176_by(), 1.0f, 1.25f);
			}
		}
	}

	private static boolean isInSector(TickEvent.PlayerTickEvent event, Entity e) {
		// The cast to LivingEntity is safe only because isOtherLiving is checked before this in
		// the filter.
		return LOTRUtil.isInSector((LivingEntity) e, event.player, 70F);
	}

	private static boolean isOtherLiving(TickEvent.PlayerTickEvent event, Entity e) {
		// Excludes the player, who is always inside his own search box.
		return e != event.player && e instanceof LivingEntity;
	}
}
