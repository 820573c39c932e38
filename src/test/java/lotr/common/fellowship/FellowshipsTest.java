/*
 * Runs the fellowship lifecycle from end to end on a booted host: creating, inviting, roles,
 * kicks, leaving, toggles, disbanding, the great-fellowship command and persistence across a
 * restart. Requests go in as packets, sent as Steve by sendToServer or as another player by from,
 * or through the client's fellowship screens. Results are read from each player's server-side
 * FellowshipDataModule and from the client's CACHED_FELLOWSHIPS. Several checks read that cache
 * right after a packet, so it must be synced at once; it is also refreshed every 100 ticks, which
 * is why removals are checked after tick(100).
 */
package lotr.common.fellowship;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import lotr.ExampleHost;
import lotr.HostTestBase;
import lotr.client.LOTRClientProxy;
import lotr.client.gui.CreateGreatFellowshipScreen;
import lotr.client.gui.FellowshipScreen;
import lotr.client.gui.widget.button.FellowshipButton;
import lotr.client.gui.widget.button.FellowshipEntryButton;
import lotr.common.data.CastleData;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTRItems;
import lotr.common.network.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

class FellowshipsTest extends HostTestBase {
	/**
	 * Server-side fellowship data for the player; the offline tests read it after logout too.
	 */
	private static FellowshipDataModule data(ServerPlayerEntity player) {
		return LOTRLevelData.serverInstance().getData(player).getFellowshipData();
	}

	private static UUID create(String name) {
		// The id is read back from Steve's cache by name, so the cache must already hold the new
		// fellowship when the send returns, or orElseThrow fails; with two of the same name it
		// takes the first.
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship(name, false));
		return LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(f -> f.getFellowshipName().equals(name)).findFirst().orElseThrow().getFellowshipId();
	}

	private static void from(ServerPlayerEntity player, Object packet) {
		// Sends the packet over the channel as coming from the given player rather than from
		// Steve.
		LOTRPacketHandler.CHANNEL.sendToServerFrom(player, packet);
	}

	/** Steve owns "Rangers" and Alex has joined it through an accepted invite. */
	private UUID rangersWithAlex(ServerPlayerEntity alex) {
		UUID id = create("Rangers");
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(id, "Alex"));
		from(alex, new CPacketAnswerFellowshipInvitation(id, true));
		return id;
	}

	private static Fellowship cached(UUID id) {
		// Returns null once the fellowship has left the client cache, which the tests use to see
		// removal.
		return LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(f -> f.getFellowshipId().equals(id)).findFirst().orElse(null);
	}

	/** Types the text into the page's text field (0 the new fellowship's name, 1 the invited player's) and clicks the button before it. */
	private void typeAndClick(Screen screen, int field, String text) {
		// getButtons lists the screen's widgets in order, and the wanted button is the widget just
		// before the chosen text field in that list.
		List<Widget> widgets = screen.getButtons();
		TextFieldWidget textField = widgets(screen, TextFieldWidget.class).get(field);
		click(textField);
		type(text);
		click(widgets.get(widgets.indexOf(textField) - 1));
	}

	@Test
	void fellowshipScreenCreatesAFellowshipAndRefusesADuplicateName() {
		ServerPlayerEntity steve = boot();
		// Page 1 of the menu is the fellowship page, and its first text field takes the new
		// fellowship's name.
		typeAndClick(openMenuPage(1), 0, "Rangers");
		assertEquals(List.of("Rangers"), data(steve).listAllFellowshipNames());
		assertTrue(output.contains("[to Steve] command.lotr.fellowship.client.created"), output.toString());
		assertNull(Minecraft.func_71410_x().field_71462_r, "the screen closes after sending");

		// "rangers" differs from "Rangers" only in case yet is refused as a duplicate, and 33
		// characters is one over the limit.
		typeAndClick(openMenuPage(1), 0, "rangers");
		typeAndClick(openMenuPage(1), 0, "R".repeat(33));
		assertEquals(1, data(steve).getFellowships().size(), "a duplicate and a name over 32 characters are refused");
		// A blank name sends nothing, so the screen stays open instead of closing as it does after
		// a send.
		typeAndClick(openMenuPage(1), 0, " ");
		assertInstanceOf(FellowshipScreen.class, Minecraft.func_71410_x().field_71462_r, "a blank name sends nothing");
	}

	@Test
	void proclamationOpensTheCreateScreenAndFoundsOneGreatFellowship() {
		ServerPlayerEntity steve = boot();
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.GREAT_FELLOWSHIP_PROCLAMATION.get(), 2));
		for (String name : new String[] { "Company", "Second Company" }) {
			// Using the item opens the create screen on the client; open sets it up before its
			// first field and first button are used.
			steve.func_184614_ca().func_77957_a(steve.field_70170_p, steve, Hand.MAIN_HAND);
			Screen screen = Minecraft.func_71410_x().field_71462_r;
			assertTrue(screen instanceof CreateGreatFellowshipScreen);
			open(screen);
			click(widgets(screen, TextFieldWidget.class).get(0));
			type(name);
			click(widgets(screen, Button.class).get(0));
		}
		// The second try is refused because Steve already belongs to a great fellowship, and only
		// the first use spent a proclamation, leaving 1 of 2.
		assertEquals(1, data(steve).getFellowships().size(), "a player already in a great fellowship is refused");
		assertTrue(data(steve).getFellowships().get(0).isGreatFs());
		assertEquals(1, steve.func_184614_ca().func_190916_E());
	}

	@Test
	void invitedPlayerAcceptsOrDeclines() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UUID rangers = create("Rangers");
		Screen page = openMenuPage(1);
		// Selecting the only entry opens that fellowship's view, where the second text field takes
		// the name of a player to invite.
		click(widgets(page, FellowshipEntryButton.class).get(0));
		typeAndClick(page, 1, "Alex");
		assertTrue(output.contains("[to Alex] command.lotr.fellowship.client.invite.recieved [Steve]"), output.toString());
		from(alex, new CPacketAnswerFellowshipInvitation(rangers, true));
		assertTrue(data(steve).getFellowshipByID(rangers).isFellowshipMember(alex.func_110124_au()));
		assertTrue(cached(rangers).isFellowshipMember(alex.func_110124_au()), "the owner's client was synced");

		UUID wardens = create("Wardens");
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(wardens, "Alex"));
		// A declined invite adds no member and still clears the invite.
		from(alex, new CPacketAnswerFellowshipInvitation(wardens, false));
		assertFalse(data(steve).getFellowshipByID(wardens).isFellowshipMember(alex.func_110124_au()));
		assertTrue(data(alex).getInvites().isEmpty());
	}

	@Test
	void leavingAFellowshipThatLeftTheCacheWhileOpenReturnsToTheList() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		// Alex owns this fellowship and Steve joins it by invite; Steve's page is then opened on
		// it.
		from(alex, new CPacketCreateFellowship("Rangers", false));
		UUID id = data(alex).getFellowships().get(0).getFellowshipId();
		from(alex, new CPacketInviteToFellowship(id, "Steve"));
		LOTRPacketHandler.sendToServer(new CPacketAnswerFellowshipInvitation(id, true));
		Screen page = openMenuPage(1);
		click(widgets(page, FellowshipEntryButton.class).get(0));

		// Alex kicks Steve, and after the 100-tick refresh the fellowship is gone from Steve's
		// cache while its view is still open.
		from(alex, new CPacketKickFromFellowship(id, steve.func_110124_au()));
		tick(100);
		assertNull(cached(id));
		// The leave button is found by its place on the page, worked out from the page width.
		FellowshipButton leave = widgets(page, FellowshipButton.class).stream().filter(b -> b.field_230690_l_ == page.field_230708_k_ / 2 - 82 && b.field_230691_m_ == 40).findFirst().orElseThrow();
		// Leaving a fellowship that is no longer cached keeps the same screen and returns it to
		// the list.
		click(leave);
		assertSame(page, Minecraft.func_71410_x().field_71462_r);
		assertFalse(leave.field_230693_o_, "back on the list page");
	}

	@Test
	void ownerKicksPromotesDemotesAndHandsOverOwnership() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UUID id = rangersWithAlex(alex);
		Fellowship fs = data(steve).getFellowshipByID(id);

		// Role 1 makes Alex an admin, 0 returns him to plain member, and 2 hands over ownership.
		LOTRPacketHandler.sendToServer(new CPacketUpdateFellowshipRole(id, alex.func_110124_au(), 1));
		assertTrue(fs.isFellowshipAdmin(alex.func_110124_au()));
		LOTRPacketHandler.sendToServer(new CPacketUpdateFellowshipRole(id, alex.func_110124_au(), 0));
		assertFalse(fs.isFellowshipAdmin(alex.func_110124_au()));

		// Sent by Alex, the ownership request changes nothing.
		from(alex, new CPacketUpdateFellowshipRole(id, alex.func_110124_au(), 2));
		assertEquals(steve.func_110124_au(), fs.getOwnerUUID(), "only the owner hands over ownership");
		LOTRPacketHandler.sendToServer(new CPacketUpdateFellowshipRole(id, alex.func_110124_au(), 2));
		assertEquals(alex.func_110124_au(), fs.getOwnerUUID());

		// As the new owner, Alex can kick Steve, the former owner.
		from(alex, new CPacketKickFromFellowship(id, steve.func_110124_au()));
		assertFalse(fs.isFellowshipMember(steve.func_110124_au()));
	}

	@Test
	void aKickedMemberLosesTheFellowshipAndCanBeInvitedAgain() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UUID id = rangersWithAlex(alex);
		// The kick clears the fellowship from Alex's data but not from Steve's.
		LOTRPacketHandler.sendToServer(new CPacketKickFromFellowship(id, alex.func_110124_au()));
		assertTrue(data(alex).getFellowships().isEmpty());
		assertTrue(data(steve).getFellowshipIDs().contains(id), "the owner keeps it");

		// Having been kicked does not bar a fresh invite.
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(id, "Alex"));
		from(alex, new CPacketAnswerFellowshipInvitation(id, true));
		assertTrue(data(steve).getFellowshipByID(id).isFellowshipMember(alex.func_110124_au()));
	}

	@Test
	void anOfflinePlayerIsInvitedAndAcceptsAfterLoggingIn() {
		ServerPlayerEntity steve = boot("Alex");
		UUID id = create("Rangers");
		// Alex logs out before the invite, so it must be kept for him until he logs back in and
		// answers it.
		server.logout(player("Alex"));
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(id, "Alex"));
		ServerPlayerEntity alex = server.login("Alex");
		from(alex, new CPacketAnswerFellowshipInvitation(id, true));
		assertTrue(data(steve).getFellowshipByID(id).isFellowshipMember(alex.func_110124_au()));
	}

	@Test
	void theOwnerKicksAMemberWhoIsOffline() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UUID id = rangersWithAlex(alex);
		server.logout(alex);
		// The kick still reaches Alex's stored data while he is offline, and Steve's cache shows
		// him gone.
		LOTRPacketHandler.sendToServer(new CPacketKickFromFellowship(id, alex.func_110124_au()));
		assertTrue(data(alex).getFellowships().isEmpty());
		assertFalse(cached(id).isFellowshipMember(alex.func_110124_au()), "the owner's client was synced");
	}

	@Test
	void togglesLeaveAndDisband() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UUID id = rangersWithAlex(alex);
		Fellowship fs = data(steve).getFellowshipByID(id);

		// PvP prevention and map icons both start on, so one toggle each turns them off, on the
		// server and in Steve's cache.
		LOTRPacketHandler.sendToServer(new CPacketToggleFellowshipPvp(id));
		LOTRPacketHandler.sendToServer(new CPacketToggleFellowshipMapIcons(id));
		assertFalse(fs.isPreventPVP());
		assertFalse(fs.showMapLocation());
		assertFalse(cached(id).isPreventPVP());
		// The update replaced the cached copy rather than adding a second one.
		assertEquals(1, LOTRClientProxy.CACHED_FELLOWSHIPS.size(), "the client keeps one copy of the fellowship");

		from(alex, new CPacketLeaveFromFellowship(id));
		assertFalse(fs.isFellowshipMember(alex.func_110124_au()));
		assertTrue(data(alex).getFellowships().isEmpty());

		// Disbanding marks the fellowship and drops it from the owner's list; the cache loses it
		// at the next refresh, 100 ticks on.
		LOTRPacketHandler.sendToServer(new CPacketDisbandFellowship(id));
		assertTrue(fs.isDisbanded());
		assertTrue(data(steve).getFellowships().isEmpty());
		tick(100);
		assertNull(cached(id));

		// A great fellowship is built and registered directly with Steve as owner, and the disband
		// packet leaves it standing.
		fs = new Fellowship("Company", new FellowshipPlayerView(steve.func_110124_au(), "Steve"));
		fs.setGreatFs(true);
		fs.createAndRegister();
		LOTRPacketHandler.sendToServer(new CPacketDisbandFellowship(fs.getFellowshipId()));
		assertFalse(fs.isDisbanded(), "a great fellowship is only disbanded when forced");
	}

	@Test
	void leaveGfsCommandRemovesAMemberAndDisbandsAnOwnersFellowshipWithItsCastles() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		// With a proclamation in hand, the create packet with its great flag set founds a great
		// fellowship, which Alex then joins.
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.GREAT_FELLOWSHIP_PROCLAMATION.get()));
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Company", true));
		Fellowship gfs = data(steve).getFellowships().get(0);
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(gfs.getFellowshipId(), "Alex"));
		from(alex, new CPacketAnswerFellowshipInvitation(gfs.getFellowshipId(), true));
		// A castle tied to the fellowship by its id and name, so disbanding can remove it.
		LOTRLevelData.serverInstance().getCastleMap().put(new BlockPos(10, 0, 20), new CastleData("c", "Castle", 10, 70, 20, FactionPointers.GONDOR, gfs.getFellowshipId(), "Company"));

		// For a member the command only removes him and reports it in a line naming the player and
		// the fellowship; for the owner it disbands the fellowship and its castle goes with it.
		server.runCommand("lotr_leavegfs Alex");
		assertFalse(gfs.isFellowshipMember(alex.func_110124_au()));
		assertFalse(gfs.isDisbanded());
		assertTrue(output.stream().anyMatch(l -> l.startsWith("Player: ServerPlayerEntity['Alex'") && l.endsWith("has been removed from Great Fellowship Company")), output.toString());

		server.runCommand("lotr_leavegfs Steve");
		assertTrue(gfs.isDisbanded());
		assertNull(LOTRLevelData.serverInstance().getCastle(new BlockPos(10, 70, 20)));
	}

	@Test
	void fellowshipsSurviveARestartAndClientCachesRefresh() {
		boot();
		UUID id = create("Rangers");
		// Emptying the cache shows that the periodic refresh restores it within 100 ticks.
		LOTRClientProxy.CACHED_FELLOWSHIPS = new LinkedHashSet<>();
		tick(100);
		assertNotNull(cached(id), "refreshed every 100 ticks");

		// The host is stopped, the cache emptied and a new host booted from the same world folder
		// as Steve; the names come back from the saved world and the login sends the cache again.
		server.stop();
		LOTRClientProxy.CACHED_FELLOWSHIPS = new LinkedHashSet<>();
		server = ExampleHost.boot(new File(worldDir.toFile(), "world"), "Steve");
		assertEquals(List.of("Rangers"), data(player("Steve")).listAllFellowshipNames());
		assertNotNull(cached(id), "sent at login");
	}
}
