package lotr.common.entity;

import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendShieldBreakAnimation;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Breaks the guard of an entity that is blocking with a shield: a player's shield goes on cooldown
 * (with the message and the shield-break animation), an NPC that can have its shield disabled is
 * told so.
 */
public class DisableShieldHelper {
	/**
	 * Does nothing unless the target is a living entity that is blocking. The flag is passed on
	 * unchanged to the player's or the NPC's handler.
	 */
	public static void disableShieldIfEntityShielding(Entity target, boolean flag) {
		if (!(target instanceof LivingEntity) || !((LivingEntity) target).func_184585_cz()) {
			return;
		}
		LivingEntity living = (LivingEntity) target;
		if (living instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) living;
			player.func_190777_m(flag);
			// The message and the animation packet come from the server side only, so a
			// client-side call adds neither.
			if (!player.field_70170_p.func_201670_d()) {
				player.func_146105_b(new TranslationTextComponent("lotr.info.shield_break").func_240699_a_(TextFormatting.RED).func_240699_a_(TextFormatting.BOLD), true);
				// Sent to players within 32 blocks of the shielded player, in the same dimension.
				LOTRPacketHandler.sendToNear(new SPacketSendShieldBreakAnimation(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.func_184607_cu()), new PacketDistributor.TargetPoint(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 32.0D, player.field_70170_p.func_234923_W_()));
			}
		} else if (living instanceof CanHaveShieldDisabled) {
			((CanHaveShieldDisabled) living).disableShield(flag);
		}
		// Played for every blocking living target, including one that is neither a player nor able
		// to have its shield disabled.
		living.field_70170_p.func_184148_a(null, living.func_226277_ct_(), living.func_226278_cu_(), living.func_226281_cx_(), SoundEvents.field_187769_eM, living.func_184176_by(), 1.2F, 0.5F);
	}
}
