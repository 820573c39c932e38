/*
 * Per-tick perk that keeps a synced per-player counter, REVEAL_TICKS, and uses it to grant
 * Effects.field_76441_p and, with skill 112, a speed modifier. Each tick, apply reads the old
 * counter and checks whether any other player found within 16 blocks passes canSeePlayer. It then
 * writes either 60 or the old counter minus one. The effect depends on the old value, while the
 * speed modifier is removed and re-evaluated from scratch every tick.
 */
package lotr.common.skill.scouting;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.entity.ai.attributes.Attributes;
import lotr.common.skill.SkillsRegistry;

/**
 * Passive scouting perk run each tick; apply keeps the synced reveal counter and the speed
 * modifier.
 */
public class AmbushPerk extends SpecialityPerk implements IPassivePerk {

	private static final UUID SPEED_BOOST_ID = UUID.fromString("d7e18bdf-0459-4974-8401-930dfeea7434");
	/**
	 * MULTIPLY_TOTAL with 0.75 scales the final value by 1.75, so a speed of 0.1 becomes 0.175.
	 */
	private static final AttributeModifier SPEED_BOOST = new AttributeModifier(SPEED_BOOST_ID, "ambush 2", 0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	/**
	 * The default is 0, and the value resets to that default on death, so a respawned player
	 * starts with the counter at 0.
	 */
	public static final SyncedDataKey<Integer> REVEAL_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "reveal")).defaultValueSupplier(() -> 0).resetOnDeath().build();

	public AmbushPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TICK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Sneaking unseen by any player within 16 blocks for 3 seconds hides the player; with the
		// second rank the hidden player also moves faster.
		int reveal = SyncedPlayerData.instance().get(player, REVEAL_TICKS);
		// func_70685_l is called on each other player with this player as its argument. anyMatch
		// stops at the first match, and one match is enough.
		boolean seen = player.field_70170_p.func_217357_a(PlayerEntity.class, player.func_174813_aQ().func_186662_g(16)).stream().filter(e -> isOtherPlayer(player, e)).anyMatch(e -> canSeePlayer(player, e));
		// When seen, the counter is set to 60. When unseen, it drops by 1 but never below 0, so
		// after the last sighting it takes 60 unseen ticks to reach 0.
		SyncedPlayerData.instance().set(player, REVEAL_TICKS, seen ? 60 : Math.max(0, reveal - 1));
		// This tests reveal from before the update, so the counter must already have been 0 at the
		// start of this tick. The 20-tick effect is renewed every tick while the conditions hold,
		// and its last two flags are false.
		if (player.func_225608_bj_() && !seen && reveal == 0) player.func_195064_c(new EffectInstance(Effects.field_76441_p, 20, 0, false, false));
		// The modifier is removed every tick before it may be re-added. It is therefore present at
		// most once, and it disappears on the first tick a condition below fails.
		player.func_110148_a(Attributes.field_233821_d_).func_188479_b(SPEED_BOOST_ID);
		// All three conditions must hold. The effect check also sees an instance added by the line
		// above in this same tick.
		if (SkillsRegistry.hasSkill(player, 112) && player.func_225608_bj_() && player.func_70644_a(Effects.field_76441_p)) player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(SPEED_BOOST);
	}

	private static boolean isOtherPlayer(PlayerEntity player, PlayerEntity entity) { return entity != player; }
	private static boolean canSeePlayer(PlayerEntity player, PlayerEntity entity) { return entity.func_70685_l(player); }

}
