/*
 * Drives castle sieges end to end on a host server: players create great fellowships and save
 * castles through the same packets and item uses a client would send, and the tests read
 * CastleData, the banner's tile entity, forced chunks, the client's castle cache and the recorded
 * chat lines. setUp must run first in each test; it boots with extra player names, creates both
 * fellowships and Alex's castle, and fills the shared fields steve, alex, company, horde, castle
 * and banner. Siege and refresh times are moved by editing the stored instants instead of waiting,
 * and tick then lets the server act on them.
 */
package lotr.common.data;

import static org.junit.jupiter.api.Assertions.*;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.LOTRClientProxy;
import lotr.client.gui.FellowshipScreen;
import lotr.client.gui.widget.button.CastleEntryButton;
import lotr.client.gui.widget.button.FellowshipButton;
import lotr.client.gui.widget.button.FellowshipEntryButton;
import lotr.common.fellowship.Fellowship;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRItems;
import lotr.common.inv.TreasuryChestContainer;
import lotr.common.network.CPacketAnswerFellowshipInvitation;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.CPacketInviteToFellowship;
import lotr.common.network.CPacketSiegeCastle;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.tileentity.ProtectionBannerTileEntity;
import lotr.common.tileentity.TreasuryChestTileEntity;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.world.ForgeChunkManager;

/** Steve's great fellowship "Company" besieges the castle of Alex's "Horde", which Alex saved from a banner on a siege controller at the origin. */
class CastleSiegesTest extends HostTestBase {
	private static final BlockPos BASE = new BlockPos(0, 64, 0);
	private ServerPlayerEntity steve, alex;
	private Fellowship company, horde;
	private CastleData castle;
	private ProtectionBannerTileEntity banner;

	private static void from(ServerPlayerEntity player, Object packet) {
		// The packet reaches the server's handlers with the given player as sender, as if that
		// player's client had sent it.
		LOTRPacketHandler.CHANNEL.sendToServerFrom(player, packet);
	}

	private Fellowship greatFs(ServerPlayerEntity owner, String name) {
		owner.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.GREAT_FELLOWSHIP_PROCLAMATION.get()));
		from(owner, new CPacketCreateFellowship(name, true));
		// Holding the proclamation marks the fellowship as great; the first fellowship in the
		// owner's list is returned, so the owner must have none before.
		return LOTRLevelData.serverInstance().getData(owner).getFellowshipData().getFellowships().get(0);
	}

	private static void use(ServerPlayerEntity player, ItemStack held, BlockPos pos) {
		player.func_184611_a(Hand.MAIN_HAND, held);
		// Unlike the click helper in BlocksTest, the hit point is the top centre of pos: x and z
		// plus 0.5, y plus 1.
		player.field_71134_c.func_219441_a(player, player.func_71121_q(), held, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false));
	}

	/** The owner, in creative mode, stands a banner on a siege controller, saves the castle with a golden hoe and names it with a feather. */
	private CastleData castle(ServerPlayerEntity owner, Item banner, String name, BlockPos base) {
		// Creative mode is on only while the banner, hoe and feather are used, and is switched off
		// again before returning.
		owner.field_71075_bZ.field_75098_d = true;
		owner.func_70107_b(base.func_177958_n() + 3, base.func_177956_o() + 1, base.func_177952_p());
		owner.func_71121_q().func_175656_a(base, LOTRBlocks.SIEGE_MID_CONTROLLER.get().func_176223_P());
		use(owner, new ItemStack(banner), base);
		tick(1);
		// The hoe and the named feather are used on the block above base, where the banner now
		// stands.
		use(owner, new ItemStack(Items.field_151013_M), base.func_177984_a());
		use(owner, new ItemStack(Items.field_151008_G).func_200302_a(new StringTextComponent(name)), base.func_177984_a());
		owner.field_71075_bZ.field_75098_d = false;
		return LOTRLevelData.serverInstance().getCastle(base);
	}

	private void setUp(String... others) {
		steve = boot(others);
		alex = player("Alex");
		company = greatFs(steve, "Company");
		horde = greatFs(alex, "Horde");
		castle = castle(alex, LOTRItems.MORDOR_BANNER.get(), "Barad", BASE);
		// The banner's tile entity is read from the block above BASE, where castle() stood it.
		banner = (ProtectionBannerTileEntity) alex.func_71121_q().func_175625_s(BASE.func_177984_a());
	}

	private boolean told(String name, String text) {
		// Lines are recorded as "[to name] text", and a prefix match lets a message with extra
		// text after it still count.
		return output.stream().anyMatch(l -> l.startsWith("[to " + name + "] " + text));
	}

	/** After the castle lists reach the client, Steve opens the fellowships screen, selects his fellowship and its SIEGES page; answers its siege buttons from the top row down. */
	private List<CastleEntryButton> siegeButtons() {
		// 100 ticks let the castle lists reach the client cache before the screen is built.
		tick(100);
		FellowshipScreen screen = open(new FellowshipScreen());
		click(widgets(screen, FellowshipEntryButton.class).get(0));
		// Of the buttons on row y 40 the rightmost is taken as the SIEGES page button.
		click(widgets(screen, FellowshipButton.class).stream().filter(b -> b.field_230691_m_ == 40).max((a, b) -> a.field_230690_l_ - b.field_230690_l_).orElseThrow());
		List<CastleEntryButton> buttons = widgets(screen, CastleEntryButton.class);
		buttons.sort((a, b) -> a.field_230691_m_ - b.field_230691_m_);
		return buttons;
	}

	@Test
	void eachOfTwoCastlesOfOneOwnerHasItsOwnSiegeButton() {
		setUp("Alex");
		// This adds a second Horde castle and a Company castle, so two rows in the client cache
		// belong to horde.
		castle(alex, LOTRItems.MORDOR_BANNER.get(), "Dol", new BlockPos(1000, 64, 1000));
		castle(steve, LOTRItems.GONDOR_BANNER.get(), "Minas", new BlockPos(500, 64, 500));
		List<CastleEntryButton> buttons = siegeButtons();
		List<CastleDataView> rows = LOTRClientProxy.CACHED_CASTLES.stream().filter(c -> c.getOwningFellowshipId().equals(horde.getFellowshipId())).collect(Collectors.toList());
		assertEquals(2, rows.size());
		click(buttons.get(1));
		// Rows carry only x and z, so the castles are looked up with y 0, as the map key in the
		// treasury test is.
		assertEquals(company.getFellowshipId(), LOTRLevelData.serverInstance().getCastle(new BlockPos(rows.get(1).getxPos(), 0, rows.get(1).getzPos())).getNextSiegedByFsId(), "the lower row's button besieges the lower row's castle");
		assertNull(LOTRLevelData.serverInstance().getCastle(new BlockPos(rows.get(0).getxPos(), 0, rows.get(0).getzPos())).getNextSiegedByFsId());
	}

	@Test
	void aCastleSavedOnTheLowerHalfAndRemovedOnTheUpperLeavesNoForcedChunk() {
		setUp("Alex");
		ServerWorld world = alex.func_71121_q();
		assertTrue(ForgeChunkManager.isForced(world, 0, 0), "saving the castle forces its chunk");
		alex.field_71075_bZ.field_75098_d = true;
		// Two above BASE is the upper half of the banner standing on BASE + 1; using the item
		// there removes the castle and releases chunk 0, 0.
		use(alex, new ItemStack(Items.field_221803_eL), BASE.func_177981_b(2));
		assertNull(LOTRLevelData.serverInstance().getCastle(BASE));
		assertFalse(ForgeChunkManager.isForced(world, 0, 0));
	}

	@Test
	void anAdminDeclaresASiegeFromTheSiegesPageAndOtherDeclarationsAreRefused() {
		setUp("Alex", "Bob");
		castle(steve, LOTRItems.GONDOR_BANNER.get(), "Minas", new BlockPos(500, 64, 500));
		click(siegeButtons().get(0));

		assertTrue(castle.isPlannedSiege);
		assertEquals(company.getFellowshipId(), castle.getNextSiegedByFsId());
		// The start is read in the system time zone: a Wednesday or Saturday at 18:00, between 24
		// hours and 5 days ahead.
		ZonedDateTime start = castle.siegeStartTime.atZone(ZoneId.systemDefault());
		assertTrue(List.of(DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY).contains(start.getDayOfWeek()) && start.getHour() == 18 && start.getMinute() == 0, start.toString());
		Duration ahead = Duration.between(Instant.now(), castle.siegeStartTime);
		assertTrue(ahead.compareTo(Duration.ofHours(24)) >= 0 && ahead.compareTo(Duration.ofDays(5)) <= 0, ahead.toString());
		assertTrue(told("Steve", "Осада крепости Barad назначена") && told("Alex", "Осада крепости Barad назначена"), output.toString());

		CastleData second = castle(alex, LOTRItems.MORDOR_BANNER.get(), "Dol", new BlockPos(1000, 64, 1000));
		// Company already has Barad planned, so its admin's declaration on Dol is refused, and
		// Bob, joined as an ordinary member, is refused as well.
		from(steve, new CPacketSiegeCastle(horde.getFellowshipId(), 1000, 1000));
		ServerPlayerEntity bob = player("Bob");
		from(steve, new CPacketInviteToFellowship(company.getFellowshipId(), "Bob"));
		from(bob, new CPacketAnswerFellowshipInvitation(company.getFellowshipId(), true));
		from(bob, new CPacketSiegeCastle(horde.getFellowshipId(), 1000, 1000));
		assertNull(second.getNextSiegedByFsId(), "a second siege and a non-admin are refused");
		// Alex declaring against his own castle at 0, 0 leaves company as the next besieger.
		from(alex, new CPacketSiegeCastle(horde.getFellowshipId(), 0, 0));
		assertEquals(company.getFellowshipId(), castle.getNextSiegedByFsId(), "a castle already targeted is refused");
	}

	@Test
	void theSiegeStartsThePlayersAtTheBannerConquerAndItEndsAfterAnHour() {
		setUp("Alex");
		from(steve, new CPacketSiegeCastle(horde.getFellowshipId(), 0, 0));
		// Moving the start a second into the past lets the next tick begin the siege.
		castle.siegeStartTime = Instant.now().minusSeconds(1);
		tick(1);
		assertTrue(castle.isUnderSiege());
		assertTrue(banner.isUnderSiege());
		assertTrue(told("Alex", "Началась осада крепости Barad"), output.toString());

		// Standing just above the banner, one tick starts a capture with 600 ticks left.
		steve.func_70107_b(0.5, 68, 0.5);
		tick(1);
		assertEquals(600, banner.conquerTicksLeft);
		assertTrue(told("Steve", "Начат захват крепости!"));
		// Walking away to x 20 interrupts the capture, and -1000 marks that none is running.
		steve.func_70107_b(20, 65, 0);
		tick(100);
		assertEquals(-1000, banner.conquerTicksLeft);
		assertTrue(told("Steve", "захват крепости прерван"));

		// Whitelisting horde makes Alex count as a defender at the banner.
		banner.addWhitelistPlayer(horde);
		steve.func_70107_b(0.5, 68, 0.5);
		alex.func_70107_b(1.5, 68, 0.5);
		tick(1);
		assertEquals(-1000, banner.conquerTicksLeft, "a defender at the banner holds it");
		alex.func_70107_b(20, 65, 0);
		// With the defender gone, 601 ticks cover the 600-tick count plus the tick that starts it.
		tick(601);
		assertTrue(castle.isConquered());
		assertEquals(company.getFellowshipId(), castle.getConquerorFellowshipID());
		assertEquals("Company", castle.getConquerorFellowshipName());
		assertTrue(told("Alex", "Крепость была захвачена"));

		// A start 61 minutes back puts the siege past its hour, so it ends while the conquest
		// stays.
		castle.siegeStartTime = Instant.now().minus(61, ChronoUnit.MINUTES);
		tick(1);
		assertNull(castle.getNextSiegedByFsId());
		assertEquals(-1000, banner.conquerTicksLeft);
		assertTrue(told("Steve", "Осада крепости Barad окончена"));
		assertTrue(castle.isConquered(), "the conquest outlasts the siege");
	}

	@Test
	void aDueCastleFillsTheTreasuryChestAPlayerPlacedOnTheFellowshipsRefresh() {
		setUp("Alex");
		ServerWorld world = alex.func_71121_q();
		BlockPos chestPos = new BlockPos(10, 65, 10);
		// The chest is placed by item use at 10, 65, 10, and using it again with an empty hand
		// opens its container.
		use(alex, new ItemStack(LOTRItems.TREASURY_CHEST.get()), chestPos);
		TreasuryChestTileEntity chest = (TreasuryChestTileEntity) world.func_175625_s(chestPos);
		use(alex, ItemStack.field_190927_a, chestPos);
		assertTrue(alex.field_71070_bA instanceof TreasuryChestContainer && alex.field_71070_bA.func_75139_a(0).field_75224_c == chest, "using the chest opens it");

		CompoundNBT nbt = castle.toNBT();
		// The castle is copied through NBT with its next refresh a second in the past, and the
		// copy replaces it under key 0, 0, 0 so the next check finds it due.
		nbt.func_74778_a("nextResourcesRefresh", Instant.now().minusSeconds(1).toString());
		CastleData due = CastleData.of(nbt);
		LOTRLevelData.serverInstance().getCastleMap().put(new BlockPos(0, 0, 0), due);
		tick(100);
		// The chest's first slots must hold the items of the castle's resource type in order with
		// exact counts, paid once.
		List<ItemStack> resources = CastleData.ResourceType.values()[due.getResourceTypeId()].getItems();
		for (int i = 0; i < resources.size(); i++) {
			assertEquals(resources.get(i).func_77973_b(), chest.func_70301_a(i).func_77973_b());
			assertEquals(resources.get(i).func_190916_E(), chest.func_70301_a(i).func_190916_E(), "one fellowship's share, once");
		}
		// After paying out, the next refresh is pushed more than 71 hours ahead.
		assertTrue(due.getNextResourcesRefresh().isAfter(Instant.now().plus(71, ChronoUnit.HOURS)));

		IntStream.range(0, 36).forEach(i -> chest.func_70299_a(i, ItemStack.field_190927_a));
		int taken = 0;
		while (castle.putInTreasury(world, new ItemStack(Items.field_151044_h, 40))) taken++;
		assertEquals(57, taken);
		assertTrue(IntStream.range(0, 36).allMatch(i -> chest.func_70301_a(i).func_190916_E() == 64), "the last stack filled it");
	}
}
