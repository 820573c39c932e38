/*
 * Passive ON_TICK perk that lets a ridden LivingEntity hurt the creatures it runs into. apply acts
 * only when player.field_70173_aa is a multiple of 10 and the vehicle's func_213322_ci() vector is
 * longer than 0.1. It then queries living entities near the vehicle, drops the player, the vehicle
 * and anything that fails isNotRiddenOrRiding, and hands each remaining entity to trampleEntity.
 * The effect depends on the vehicle's class: AbstractHorseEntity and WargEntity each have a
 * branch, and any other vehicle class does nothing.
 */
package lotr.common.skill.riding;

import lotr.common.entity.npc.WargEntity;
import lotr.common.init.LOTRSoundEvents;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.eventbus.api.Event;

public class TramplingPerk extends SpecialityPerk implements IPassivePerk {

	public TramplingPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TICK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Twice a second the galloping mount tramples what stands in its way for 4 damage.
		if (player.func_184187_bx() instanceof LivingEntity && player.field_70173_aa % 10 == 0 && player.func_184187_bx().func_213322_ci().func_72433_c() > 0.1) {
			LivingEntity vehicle = (LivingEntity) player.func_184187_bx();
			// Growing the box by only 0.5 limits the query to entities touching or nearly touching
			// the vehicle. Both filters run before trampleEntity, so every entity it receives has
			// passed both checks.
			vehicle.field_70170_p.func_217357_a(LivingEntity.class, vehicle.func_174813_aQ().func_186662_g(0.5)).stream()
				.filter(e -> isOtherThanPlayerAndVehicle(player, vehicle, e)).filter(TramplingPerk::isNotRiddenOrRiding)
				.forEach(e -> trampleEntity(vehicle, 4F, player, e));
		}
	}

	private static void trampleEntity(LivingEntity vehicle, float basicDamage, PlayerEntity player, LivingEntity entity) {

		// A horse deals basicDamage unchanged. Knockback and sound follow only when func_70097_a
		// returns true for the hit.
		if (vehicle instanceof AbstractHorseEntity) {

			if (entity.func_70097_a(DamageSource.func_76358_a(vehicle), basicDamage)) {

				// knock the target away in a random direction within 45 degrees of the mount's heading
				float angle = (vehicle.field_70177_z + player.func_70681_au().nextInt(90) - 45.0F) * ((float) Math.PI / 180F);
				// Knockback strength is 0.5, and the direction is the sine and negative cosine of
				// the angle. For example, with field_70177_z at 90 and a roll of 45, the angle is
				// 90 degrees (pi/2 radians), which gives the direction (1, 0).
				entity.func_233627_a_(0.5F, 
					MathHelper.func_76126_a(angle), 
					-MathHelper.func_76134_b(angle));

				// The sound plays at the player's position, not the target's, in the player's
				// func_184176_by category, at volume 1 and pitch 0.75.
				player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
					SoundEvents.field_187723_ct, player.func_184176_by(), 1.0F, 0.75F);

			}

		} if (vehicle instanceof WargEntity) {

			// A warg tramples only while getIsLeaping() is true. It never strikes a WolfEntity
			// whose func_70909_n() is true and whose func_184753_b() equals the player's
			// func_110124_au().
			if (((WargEntity) vehicle).getIsLeaping() && !(entity instanceof WolfEntity && ((WolfEntity) entity).func_70909_n() && ((WolfEntity) entity).func_184753_b().equals(player.func_110124_au()))) {

				// Warg hits deal 1.5 times basicDamage, so the 4 passed from apply becomes 6.
				if (entity.func_70097_a(DamageSource.func_76358_a(vehicle), basicDamage * 1.5F)) {

					// Each hit that lands heals the vehicle by 2, so a single pass that strikes
					// three entities restores 6.
					vehicle.func_70691_i(2F);

					// This uses the same spread as the horse branch: nextInt(90) gives 0 to 89, so
					// after subtracting 45 the offset runs from -45 to +44 degrees.
					float angle = (vehicle.field_70177_z + player.func_70681_au().nextInt(90) - 45.0F) * ((float) Math.PI / 180F);
					// Warg knockback strength is 0.75, compared with 0.5 for a horse.
					entity.func_233627_a_(0.75F, 
						MathHelper.func_76126_a(angle), 
						-MathHelper.func_76134_b(angle));

					player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
						LOTRSoundEvents.WARG_ATTACK, player.func_184176_by(), 0.76F, 1.25F);

				}

			}

		}

	}

	private static boolean isNotRiddenOrRiding(LivingEntity entity) {

		return !entity.func_184207_aI() && entity.func_184187_bx() == null;
	
	}

	/**
	 * Entities are compared by identity. The box query can return both the vehicle and the player,
	 * so both are excluded here.
	 */
	private static boolean isOtherThanPlayerAndVehicle(PlayerEntity player, LivingEntity vehicle, LivingEntity entity) {

		return entity != player && entity != vehicle;

	}

}
