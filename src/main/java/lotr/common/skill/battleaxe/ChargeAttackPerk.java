/*
 * Battleaxe charge perk whose effect is driven by a static player tick handler, while apply is
 * empty. A synced per-player counter, CHARGE_TICKS, is decremented once per tick; on the tick it
 * goes from 1 to 0 the charge resolves by damaging living entities near the player and in front of
 * them. The counter defaults to 0 and resets on death, and nothing in this class raises it, so a
 * charge starts only when something sets it.
 */
package lotr.common.skill.battleaxe;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.event.CombatEventHandler;
import lotr.common.init.LOTREffects;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChargeAttackPerk extends WeaponPerk implements IPassivePerk {

	/**
	 * Held in synced player data, so both sides see the same countdown; resetting on death cancels
	 * a pending strike.
	 */
	public static final SyncedDataKey<Integer> CHARGE_TICKS = SyncedDataKey.builder(Serializers.INTEGER)
		.id(new ResourceLocation("lotr", "charge_ticks"))
		.defaultValueSupplier(() -> 0)
		.resetOnDeath()
		.build();

	public ChargeAttackPerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.BATTLEAXE, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {

	}

	/**
	 * As the charge ends, the living entities within 2.5 blocks in its arc take one and a half
	 * times the attack damage.
	 */
	@SubscribeEvent
	public static void tickAttack(TickEvent.PlayerTickEvent event) {
		// The event fires in both phases, so handling only END keeps the countdown at one step per
		// tick; the second test limits it to one side.
		if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
		int ticks = SyncedPlayerData.instance().get(event.player, CHARGE_TICKS);
		// Zero or less means no charge is running, so idle players cost only one read per tick.
		if (ticks <= 0) return;
		SyncedPlayerData.instance().set(event.player, CHARGE_TICKS, ticks - 1);
		// ticks holds the value before the decrement, so this is the final tick, e.g. a counter
		// set to 20 strikes on the 20th tick.
		if (ticks == 1) {
			// Computed once and shared by all targets hit in this strike.
			float damage = CombatEventHandler.getAttackDamage(event.player) * 1.5F;
			// The box grown by 2.5 is only a coarse search; the distance test trims it to a 2.5
			// radius and the arc test to the 70 sector. The candidate test runs first because
			// isInChargeArc casts to LivingEntity.
			event.player.field_70170_p.func_72839_b(event.player, event.player.func_174813_aQ().func_186662_g(2.5D)).stream().filter(e -> isChargeCandidate(event, e) && isInChargeArc(event, e) && event.player.func_70032_d(e) <= 2.5F).forEach(e -> damageChargeTarget(event, damage, false, e));
		}
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.HARDCODED; }

	/**
	 * winterGrasp adds a stacking freeze on hit; the charge path always passes false.
	 */
	@SuppressWarnings("resource")
	private static void damageChargeTarget(TickEvent.PlayerTickEvent event, float damage, boolean winterGrasp, Entity target) {
		if(target instanceof LivingEntity && target.func_70097_a(DamageSource.func_76365_a(event.player), damage)) {
			if(winterGrasp) {
				int amp = 0;
				// A target already frozen gets the amplifier raised by one up to 4, e.g. 2 becomes
				// 3; a fresh target starts at 0, and the 130 tick duration is renewed either way.
				if(((LivingEntity)target).func_70644_a(LOTREffects.FREEZE)) amp = Math.min(4, ((LivingEntity)target).func_70660_b(LOTREffects.FREEZE).func_76458_c() + 1);
				((LivingEntity)target).func_195064_c(new EffectInstance(LOTREffects.FREEZE, 130, amp));
			}
			// Played only when the damage call returned true, at the player's position.
			event.player.field_70170_p.func_184148_a(null, event.player.func_226277_ct_(), event.player.func_226278_cu_(), event.player.func_226281_cx_(), SoundEvents.field_187727_dV, event.player.func_184176_by(), 1, 0.85F);
		}
		
	}

	private static boolean isInChargeArc(TickEvent.PlayerTickEvent event, Entity e) {
		return LOTRUtil.isInSector((LivingEntity) e, event.player, 70);
	}

	private static boolean isChargeCandidate(TickEvent.PlayerTickEvent event, Entity e) {
		// Excludes the player, so the charge never hits its own user.
		return e != event.player && e instanceof LivingEntity;
	}

}
