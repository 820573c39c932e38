/*
 * Runs the combat-skill flow on a booted host. Mastery levels and points are granted by the
 * addskillpoints command or the mastery book, spent by learning skills through the skill menu or a
 * learn-skill packet, and refunded by the retraining book. Most checks read the server's combat
 * data and, where syncing matters, the client's copy as well, so a value changed on one side only
 * fails. The last test ticks the server to watch fervor and guard use drain away out of combat.
 */
package lotr.common.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.jupiter.api.Test;

import lotr.ExampleHost;
import lotr.HostTestBase;
import lotr.client.gui.SkillMenuScreen;
import lotr.client.gui.widget.button.SkillButton;
import lotr.common.LOTRMod;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketLearnSkill;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

class SkillsTest extends HostTestBase {
	/**
	 * Reads the player's server-side combat data afresh from the level data on each call, so it
	 * shows the latest change.
	 */
	private static CombatDataModule serverCombat(ServerPlayerEntity player) {
		return LOTRLevelData.serverInstance().getData(player).getCombatData();
	}

	/**
	 * Reads the client's own copy for the local player; matching it against the server copy shows
	 * that a change was sent over.
	 */
	private static CombatDataModule clientCombat() {
		return LOTRLevelData.clientInstance().getData(LOTRMod.PROXY.getClientPlayer()).getCombatData();
	}

	@Test
	void addSkillPointsReachesTheClientAndSurvivesARestart() {
		ServerPlayerEntity steve = boot();
		// A run count of 1 means the command succeeded, and 5 points raise both the mastery level
		// and the unspent points to 5.
		assertEquals(1, server.runCommand("addskillpoints Steve 5"));
		assertEquals(5, serverCombat(steve).getMasteryLevel());
		assertEquals(5, serverCombat(steve).getMasteryPoints());
		assertEquals(5, clientCombat().getMasteryLevel());
		assertEquals(5, clientCombat().getMasteryPoints());

		// Stopping the host and booting again from the same world folder means the next reads can
		// only come from saved data.
		server.stop();
		server = ExampleHost.boot(new File(worldDir.toFile(), "world"), "Steve");
		// The restarted host has a new player object, so the player is looked up by name again.
		steve = server.func_184103_al().func_152612_a("Steve");
		assertEquals(5, serverCombat(steve).getMasteryLevel());
		assertEquals(5, clientCombat().getMasteryPoints(), "login data carries the saved values to the client");
	}

	@Test
	void addSkillPointsRefusesOutOfRangeAmountsAndNonOperators() {
		ServerPlayerEntity steve = boot();
		// The amount 500 is refused, so nothing runs (count 0) and the first output message names
		// the rejected amount.
		assertEquals(0, server.runCommand("addskillpoints Steve 500"));
		assertTrue(output.get(0).contains("500"), output.toString());
		// Run as the player, who is not yet an operator, the command is refused and the level
		// stays 0.
		assertEquals(0, server.func_195571_aL().func_197059_a(steve.func_195051_bN(), "addskillpoints Steve 5"));
		assertEquals(0, serverCombat(steve).getMasteryLevel());

		// Permission level 2 lets the player run the command, here with the @s selector standing
		// for himself.
		server.setOp(steve.func_146103_bH(), 2);
		assertEquals(1, server.func_195571_aL().func_197059_a(steve.func_195051_bN(), "addskillpoints @s 5"));
		assertEquals(5, serverCombat(steve).getMasteryLevel());
	}

	private static SkillButton skillButton(Screen page, int id) {
		// Throws if the page shows no button with that skill id.
		return widgets(page, SkillButton.class).stream().filter(b -> b.skillId == id).findFirst().orElseThrow();
	}

	@Test
	void learnButtonOfTheSkillMenuLearnsTheSelectedSkill() {
		ServerPlayerEntity steve = boot();
		server.runCommand("addskillpoints Steve 2");
		// Page 0 of the menu holds the weapon tree, whose skill ids are all below 100.
		Screen page = openMenuPage(0);
		assertInstanceOf(SkillMenuScreen.class, page);
		assertTrue(widgets(page, SkillButton.class).stream().allMatch(b -> b.skillId < 100), "the weapon tree is shown");
		click(skillButton(page, 10));
		Widget learn = widgets(page, SkillMenuScreen.LearnSkillButton.class).get(0);
		// With 2 points, selecting skill 10 must leave the learn button active before it is
		// clicked.
		assertTrue(learn.field_230694_p_);
		click(learn);

		assertTrue(ArrayUtils.contains(serverCombat(steve).getPerkIds(), 10));
		// Learning skill 10 cost one of the two points.
		assertEquals(1, serverCombat(steve).getMasteryPoints());
		assertTrue(ArrayUtils.contains(clientCombat().getPerkIds(), 10));

		// The same learn button is reused after selecting skill 11; with 1 point left against a
		// cost of 2, the server adds nothing.
		click(skillButton(page, 11));
		click(learn);
		assertFalse(ArrayUtils.contains(serverCombat(steve).getPerkIds(), 11), "2 points needed, 1 left");
	}

	@Test
	void serverRefusesSkillsWithoutPointsOrPrerequisite() {
		ServerPlayerEntity steve = boot();
		server.runCommand("addskillpoints Steve 10");
		// The packet goes around the menu, so only the server's own checks can refuse skill 12.
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(12));
		assertFalse(ArrayUtils.contains(serverCombat(steve).getPerkIds(), 12), "prerequisite 11 not learned");
		assertEquals(10, serverCombat(steve).getMasteryPoints());

		// Skill 10 is learnable in the other tests, so once the points are set to 0 on the server
		// copy, only the missing points can block it.
		serverCombat(steve).setMasteryPoints(0);
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(10));
		assertFalse(ArrayUtils.contains(serverCombat(steve).getPerkIds(), 10), "no points left");
	}

	@Test
	void masteryBookAddsALevelAndRetrainingBookRefundsTheSkills() {
		ServerPlayerEntity steve = boot();
		// Starts with a stack of two books: using one adds a level and a point, and leaves one
		// book in hand.
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.MASTERY_BOOK.get(), 2));
		steve.func_184614_ca().func_77957_a(steve.field_70170_p, steve, Hand.MAIN_HAND);
		assertEquals(1, serverCombat(steve).getMasteryLevel());
		assertEquals(1, serverCombat(steve).getMasteryPoints());
		assertEquals(1, steve.func_184614_ca().func_190916_E());

		// Spending that single point on skill 10 leaves 0.
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(10));
		assertEquals(0, serverCombat(steve).getMasteryPoints());

		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.RETRAINING_BOOK.get()));
		// Retraining drops skill 10 and refunds its 1 point, on the server and on the client.
		steve.func_184614_ca().func_77957_a(steve.field_70170_p, steve, Hand.MAIN_HAND);
		assertFalse(ArrayUtils.contains(serverCombat(steve).getPerkIds(), 10));
		assertEquals(1, serverCombat(steve).getMasteryPoints());
		assertEquals(1, clientCombat().getMasteryPoints());
	}

	@Test
	void fervorAndGuardPointsDrainOutOfCombat() {
		ServerPlayerEntity steve = boot();
		CombatDataModule combat = serverCombat(steve);
		combat.setFervor(3);
		combat.setBlockConsumed(3);
		// Backdating the last engagement by a minute puts the player out of combat, so the drain
		// starts on the first tick.
		combat.setLastCombatEngage(java.time.Instant.now().minusSeconds(60));
		tick(60);
		// After 60 ticks, fervor has fallen from 3 to 2 and guard use from 3 to 1.
		assertEquals(2, combat.getFervor());
		assertEquals(1, combat.getBlockConsumed());
		// the fervor speed bonus is 1% per point
		assertEquals(0.1 * 1.02, steve.func_233637_b_(net.minecraft.entity.ai.attributes.Attributes.field_233821_d_), 1e-9);

		// Adding fervor counts as a fresh engagement: 2 plus 2 gives 4, and all 4 are still there
		// after another 60 ticks.
		combat.addFervor(2);
		tick(60);
		assertEquals(4, combat.getFervor(), "a fresh engagement stops the decay");
	}
}
