/*
 * Covers the downed state that a lethal hit puts a player in, its two endings, and what a downed
 * player is barred from doing. A downed player keeps 1 health and a tick deadline held by
 * UnconsciousManager: host ticks run it down, later hits shorten it, and death at the deadline
 * credits the attacker. A medical kit used by an ally turns that death into revival with lingering
 * effects. The helpers faceOff, down and fellowshipWith set up the same scenes for the other
 * combat tests in this package.
 */
package lotr.common.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.LOTRClientProxy;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketAnswerFellowshipInvitation;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.CPacketInviteToFellowship;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class UnconsciousTest extends HostTestBase {
	/**
	 * Records each death event posted while it is registered on the Forge bus, so a test can show
	 * that none fired while downed and which source did the killing.
	 */
	static class Deaths {
		final List<LivingDeathEvent> events = new ArrayList<>();

		@SubscribeEvent
		public void onDeath(LivingDeathEvent event) {
			events.add(event);
		}
	}

	/** Places the two players two blocks apart, facing each other along z and looking at the other's body, not the head. */
	static void faceOff(ServerPlayerEntity a, ServerPlayerEntity b) {
		a.func_70107_b(0.5, 64, 0.5);
		a.field_70177_z = 0F;
		a.field_70125_A = 30F;
		b.func_70107_b(0.5, 64, 2.5);
		b.field_70177_z = 180F;
		b.field_70125_A = 30F;
	}

	/** The attacker lands a lethal hit on the victim at 1 health. */
	static void down(ServerPlayerEntity victim, ServerPlayerEntity attacker) {
		// With health set to 1, any landing hit is lethal whatever the attacker's damage.
		victim.func_70606_j(1F);
		attacker.func_71059_n(victim);
	}

	/** Steve owns a fellowship that the named players have joined through accepted invites. */
	public static UUID fellowshipWith(ServerPlayerEntity... members) {
		// Creates a non-great fellowship named "Company" as Steve, then takes the first cached
		// entry as its id, so it expects the client cache to hold no other fellowship yet.
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Company", false));
		UUID id = LOTRClientProxy.CACHED_FELLOWSHIPS.iterator().next().getFellowshipId();
		for (ServerPlayerEntity m : members) {
			// Each member is invited by name as Steve, then answers yes from its own connection.
			LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(id, m.func_195047_I_()));
			LOTRPacketHandler.CHANNEL.sendToServerFrom(m, new CPacketAnswerFellowshipInvitation(id, true));
		}
		return id;
	}

	@Test
	void lethalHitDownsPlayerHitsShortenTheDeadlineAndExpiryKillsCreditingTheAttacker() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		faceOff(steve, alex);
		Deaths deaths = new Deaths();
		MinecraftForge.EVENT_BUS.register(deaths);
		// Alex's hit at 1 health downs Steve instead of killing him: he stays at 1 health with 200
		// ticks left and no death event.
		down(steve, alex);
		assertTrue(UnconsciousManager.isUnconscious(steve));
		assertEquals(1F, steve.func_110143_aJ());
		assertTrue(output.contains("[to Steve] lotr.info.death_door"), output.toString());
		assertEquals(200, UnconsciousManager.getTicksRemaining(steve));
		assertTrue(deaths.events.isEmpty());

		// a later hit, once the hurt time of the first is over
		steve.field_70172_ad = 0;
		// A hit on a downed player deals no damage but cuts the deadline from 200 to 120 ticks.
		alex.func_71059_n(steve);
		assertEquals(120, UnconsciousManager.getTicksRemaining(steve));
		assertEquals(1F, steve.func_110143_aJ());
		// He dies exactly when the 120 ticks run out: alive after 119, dead after one more.
		tick(119);
		assertTrue(steve.func_70089_S());
		tick(1);
		assertFalse(steve.func_70089_S());
		assertFalse(UnconsciousManager.isUnconscious(steve));
		assertSame(alex, deaths.events.get(0).getSource().func_76346_g());
	}

	@Test
	void medicalKitStabilisesADownedAllyWhoIsRevivedWeakenedAtTheDeadline() {
		ServerPlayerEntity steve = boot("Alex", "Bob");
		ServerPlayerEntity alex = player("Alex");
		// Alex joins Steve's fellowship, which makes him Steve's ally; Bob, outside it, is the one
		// who downs him.
		fellowshipWith(alex);
		faceOff(steve, alex);
		down(alex, player("Bob"));
		// Without the advanced healing perk a kit stabilises on one try in four; each try cools the kit down.
		for (int tries = 0; tries < 40 && !UnconsciousManager.isMedicalKitApplied(alex); tries++) {
			// Only Steve's item cooldowns advance, 500 ticks per try, so the world does not tick
			// and Alex's deadline stays at 200 while retrying.
			for (int i = 0; i < 500; i++) {
				steve.func_184811_cZ().tick();
			}
			steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.MEDICAL_KIT.get()));
			steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
		}
		assertTrue(output.contains("[to Alex] lotr.info.death_door_stable"), output.toString());
		// Those 200 untouched ticks reach the deadline, and a stabilised player revives at 1
		// health with weakness, unheal and a vanilla effect instead of dying.
		tick(200);
		assertFalse(UnconsciousManager.isUnconscious(alex));
		assertTrue(alex.func_70089_S());
		assertEquals(1F, alex.func_110143_aJ());
		assertTrue(alex.func_70644_a(LOTREffects.WEAKNESS) && alex.func_70644_a(LOTREffects.UNHEAL) && alex.func_70644_a(Effects.field_76421_d));
	}

	@Test
	void downedPlayerCannotHealJumpAttackBreakBlocksOrUseItemsButTheKit() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		faceOff(steve, alex);
		down(steve, alex);
		// Healing a downed player adds nothing.
		steve.func_70691_i(5F);
		assertEquals(1F, steve.func_110143_aJ());

		// On the ground, jumping and with the client's jump key held, Steve still gets no upward
		// motion after a tick, and the client's jump input is cleared.
		steve.func_230245_c_(true);
		steve.func_70637_d(true);
		holdKey(keys().field_74314_A);
		tick(1);
		assertTrue(steve.func_213322_ci().field_72448_b <= 0);
		assertFalse(Minecraft.func_71410_x().field_71439_g.field_71158_b.field_78901_c);

		alex.func_70606_j(10F);
		// His hit on Alex, who is at 10 health, deals nothing.
		steve.func_71059_n(alex);
		assertEquals(10F, alex.func_110143_aJ());

		BlockPos stone = new BlockPos(0, 64, 1);
		steve.field_70170_p.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		// The block between the two players cannot be broken and stays stone.
		assertFalse(steve.field_71134_c.func_180237_b(stone));
		assertSame(Blocks.field_150348_b, steve.field_70170_p.func_180495_p(stone).func_177230_c());

		// Water replaces the stone so the bucket has something to scoop.
		steve.field_70170_p.func_175656_a(stone, Blocks.field_150355_j.func_176223_P());
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151133_ar));
		steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
		assertSame(Items.field_151133_ar, steve.func_184614_ca().func_77973_b(), "the bucket stays empty");

		// The kit is the one item still usable: using it puts it on cooldown.
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.MEDICAL_KIT.get()));
		steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
		assertTrue(steve.func_184811_cZ().func_185141_a(LOTRItems.MEDICAL_KIT.get()), "the kit was used");
	}
}
