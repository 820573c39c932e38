/*
 * Tests how the client player model is posed for a longsword grip, a lunge, a parry and the
 * unconscious state. Each case writes synced player data or held items on the local player and
 * then builds a fresh model through pose. The test reads single rotation or offset fields from
 * that model. The steps run in order on one player, so each later pose also carries the items and
 * data set before it.
 */
package lotr.client.event;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.HostTestBase;
import lotr.common.init.LOTRItems;
import lotr.common.skill.dual.ParryAbility;
import lotr.common.skill.longsword.LungePerk;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

class PlayerAnimationsEventHandlerTest extends HostTestBase {
	/**
	 * A new model is built on every call, so no angle is left over from an earlier pose. All
	 * animation inputs are zero, which means only the player's own state drives the result.
	 */
	private static PlayerModel<ClientPlayerEntity> pose(ClientPlayerEntity player) {
		PlayerModel<ClientPlayerEntity> model = new PlayerModel<>(0F, false);
		model.func_225597_a_(player, 0F, 0F, 0F, 0F, 0F);
		return model;
	}

	/**
	 * Compares in radians with a tolerance of 1e-5. For example, -45 degrees is expected as about
	 * -0.7854.
	 */
	private static void assertDegrees(double degrees, float radians) {
		assertEquals(Math.toRadians(degrees), radians, 1e-5);
	}

	@Test
	void longswordParryLungeAndDeathsDoorPoseThePlayerModel() {
		boot();
		ClientPlayerEntity steve = Minecraft.func_71410_x().field_71439_g;
		SyncedPlayerData data = SyncedPlayerData.instance();
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.IRON_LONGSWORD.get()));
		PlayerModel<ClientPlayerEntity> grip = pose(steve);
		// With only the longsword held, the grip is expected to set field_178724_i's field_78795_f
		// to -45 degrees and field_178723_h's field_78796_g to -30 degrees.
		assertDegrees(-45, grip.field_178724_i.field_78795_f);
		assertDegrees(-30, grip.field_178723_h.field_78796_g);

		// A lunge tick count above zero replaces the grip angle on field_178723_h with -55
		// degrees.
		data.set(steve, LungePerk.LUNGE_TICKS, 5);
		assertDegrees(-55, pose(steve).field_178723_h.field_78795_f);

		// The lunge is cleared and an item is put in the off hand, after which the grip's
		// field_178723_h angle is expected back at 0.
		data.set(steve, LungePerk.LUNGE_TICKS, 0);
		steve.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151040_l));
		assertDegrees(0, pose(steve).field_178723_h.field_78795_f);
		// The parry pose is checked while the off-hand item from the step before is still held.
		data.set(steve, ParryAbility.PARRY_TICKS, 5);
		PlayerModel<ClientPlayerEntity> parry = pose(steve);
		assertDegrees(-90, parry.field_178723_h.field_78795_f);
		assertDegrees(-45, parry.field_178724_i.field_78808_h);

		// Unconscious is set on top of the parry ticks, and its prone pose is expected to win. The
		// body part field_78115_e gets an offset of -4 rather than an angle, so it is compared
		// without the degree helper.
		data.set(steve, UnconsciousManager.UNCONSCIOUS, true);
		PlayerModel<ClientPlayerEntity> prone = pose(steve);
		assertEquals(-4F, prone.field_78115_e.field_78798_e);
		assertDegrees(80, prone.field_178723_h.field_78808_h);
		assertDegrees(-20, prone.field_178724_i.field_78795_f);
	}
}
