package lotr.common.util;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Helpers shared by the combat code: facing sectors, look ray-traces, dual wielding and the block
 * limit.
 */
public class LOTRUtil {
	private static final int BASE_BLOCK_LIMIT = 6;
	private static final int DEFENSE_MASTER_FEAT = 20004;

	/** Guard points a player can spend before the block breaks; the defense master feat raises it to the cap of 8. */
	public static int getBlockLimit(PlayerEntity player) {
		return BASE_BLOCK_LIMIT + (SkillsRegistry.hasSkill(player, DEFENSE_MASTER_FEAT) ? 2 : 0);
	}

	/** A blade in each hand. */
	public static boolean isDualWield(PlayerEntity player) {
		return player.func_184614_ca().func_77973_b() instanceof SwordItem && player.func_184592_cb().func_77973_b() instanceof SwordItem;
	}

	/** The player strikes the target with the offhand blade: for the blow the two stacks change hands, and their main-hand attribute modifiers with them. */
	public static void attackWithOffhand(PlayerEntity player, Entity target) {
		ItemStack main = player.func_184614_ca();
		ItemStack off = player.func_184592_cb();
		holdInMainHand(player, off, main);
		player.func_71059_n(target);
		holdInMainHand(player, main, off);
	}

	/** Puts the stack in the main hand and the other in the off hand, taking the other's main-hand attribute modifiers off and putting the stack's on. */
	private static void holdInMainHand(PlayerEntity player, ItemStack stack, ItemStack other) {
		other.func_111283_C(EquipmentSlotType.MAINHAND).forEach((attribute, modifier) -> player.func_110148_a(attribute).func_111124_b(modifier));
		stack.func_111283_C(EquipmentSlotType.MAINHAND).forEach((attribute, modifier) -> {
			player.func_110148_a(attribute).func_111124_b(modifier);
			player.func_110148_a(attribute).func_233767_b_(modifier);
		});
		player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, stack);
		player.field_71071_by.field_184439_c.set(0, other);
	}

	/** Whether the target stands within the given angle, in degrees, either side of where the viewer faces. */
	public static boolean isInSector(LivingEntity target, LivingEntity viewer, float angle) {
		double dx = target.func_226277_ct_() - viewer.func_226277_ct_();
		double dz = target.func_226281_cx_() - viewer.func_226281_cx_();
		if (dx == 0 && dz == 0) {
			return true;
		}
		double toTarget = Math.toDegrees(Math.atan2(dz, dx)) - 90.0D;
		double diff = ((toTarget - viewer.field_70177_z) % 360.0D + 540.0D) % 360.0D - 180.0D;
		return Math.abs(diff) <= angle;
	}

	/** The nearest living entity on the player's line of sight within range, or null. */
	public static LivingEntity rayTraceEntity(PlayerEntity player, float range) {
		Vector3d eyes = new Vector3d(player.func_226277_ct_(), player.func_226280_cw_(), player.func_226281_cx_());
		Vector3d end = eyes.func_178787_e(player.func_70040_Z().func_186678_a(range));
		AxisAlignedBB area = new AxisAlignedBB(eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c).func_186662_g(1.0D);
		LivingEntity nearest = null;
		double nearestDist = Double.MAX_VALUE;
		for (LivingEntity e : player.field_70170_p.func_175647_a(LivingEntity.class, area, e -> e != player && e.func_70089_S())) {
			Optional<Vector3d> hit = e.func_174813_aQ().func_216365_b(eyes, end);
			if (hit.isPresent() && eyes.func_72438_d(hit.get()) < nearestDist) {
				nearestDist = eyes.func_72438_d(hit.get());
				nearest = e;
			}
		}
		return nearest;
	}

	/** The nearest entity of the type within range and within the angle of the player's facing, or null. */
	public static <T extends Entity> T getEntityFrom3dSector(Class<T> type, double range, PlayerEntity player, float angle) {
		AxisAlignedBB area = player.func_174813_aQ().func_186662_g(range);
		return player.field_70170_p.func_175647_a(type, area, e -> e != player && player.func_70032_d(e) <= range && (!(e instanceof LivingEntity) || isInSector((LivingEntity) e, player, angle)))
				.stream().min(Comparator.comparingDouble(player::func_70032_d)).orElse(null);
	}

	/** Every entity of the type within range and within the angle of the player's facing. */
	public static <T extends Entity> List<T> getEntitiesFrom3dSector(Class<T> type, double range, PlayerEntity player, float angle) {
		AxisAlignedBB area = player.func_174813_aQ().func_186662_g(range);
		return player.field_70170_p.func_175647_a(type, area, e -> e != player && player.func_70032_d(e) <= range && (!(e instanceof LivingEntity) || isInSector((LivingEntity) e, player, angle)));
	}
}
