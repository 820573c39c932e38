/*
 * Exercises the mod's items on a booted host with a server player and, where a test needs it, the
 * client. Most tests drive items the way the game would. use puts a fresh stack in the main hand
 * and hands it to the player's interaction manager, and putInFirstSlot clicks a carried stack into
 * an open container. find returns the actual inventory stack so its tags and identity can be
 * checked, around gathers entities near the player, and shoot fires a bow or crossbow and returns
 * the arrow's base damage. Cooldowns, held stacks and open menus stay on the booted player and
 * world, so within a test each step works from what the previous ones left.
 */
package lotr.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.LOTRClientProxy;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.item.CatapultEntity;
import lotr.common.entity.npc.AngmarOrcEntity;
import lotr.common.entity.projectile.DwarvenBombEntity;
import lotr.client.gui.MysteriousTabletScreen;
import lotr.client.gui.WeaponGreaseScreen;
import lotr.client.gui.inv.ReinforcementTableScreen;
import lotr.common.event.CombatEventHandler;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRMaterial;
import lotr.common.inv.MysteriousTabletContainer;
import lotr.common.inv.ReinforcementTableContainer;
import lotr.common.network.CPacketAnswerFellowshipInvitation;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.CPacketInviteToFellowship;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.WeaponPerk;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

class ItemsTest extends HostTestBase {
	/** The player right-clicks with the item in the main hand, as the game does; answers what is in hand afterwards. */
	static ItemStack use(ServerPlayerEntity player, Item item) {
		// Any stack already in the main hand is replaced, not kept. The returned stack may differ
		// from the one put in hand: an item that replaces itself, such as the treasure, leaves its
		// loot, and one that is used up, such as the tablet or grease, leaves an empty stack.
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
		player.field_71134_c.func_187250_a(player, player.field_70170_p, player.func_184614_ca(), Hand.MAIN_HAND);
		return player.func_184614_ca();
	}

	@Test
	void medicalKitHealsTheAllyInFrontOrElseItsUserAndCoolsDown() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		// Alex stands two blocks along z from Steve, where the later heal expects him to be in
		// front. Both start at 10 health, so a heal of 4 shows as 14.
		steve.func_70107_b(0, 64, 0);
		alex.func_70107_b(0, 64, 2);
		steve.func_70606_j(10F);
		alex.func_70606_j(10F);

		// Alex is not yet an ally, so this first use heals Steve instead, puts the kit on cooldown
		// and costs it one point of durability.
		use(steve, LOTRItems.MEDICAL_KIT.get());
		assertEquals(14F, steve.func_110143_aJ(), "no ally in front: the kit heals its user");
		assertEquals(10F, alex.func_110143_aJ());
		assertTrue(steve.func_184811_cZ().func_185141_a(LOTRItems.MEDICAL_KIT.get()));
		assertEquals(1, steve.func_184614_ca().func_77952_i());

		// The fellowship is made from the client side, and Alex answers the invitation through the
		// channel in his own name; only after he accepts does he count as an ally.
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Healers", false));
		UUID id = LOTRClientProxy.CACHED_FELLOWSHIPS.iterator().next().getFellowshipId();
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(id, "Alex"));
		LOTRPacketHandler.CHANNEL.sendToServerFrom(alex, new CPacketAnswerFellowshipInvitation(id, true));
		// 600 ticks let the kit's cooldown run out, which is checked before the kit is used again.
		tick(600);
		assertFalse(steve.func_184811_cZ().func_185141_a(LOTRItems.MEDICAL_KIT.get()));
		use(steve, LOTRItems.MEDICAL_KIT.get());
		assertEquals(14F, alex.func_110143_aJ(), "the ally in front is healed");
	}

	/** The player puts the stack into the first slot of the open container, as a click with it on the cursor does. */
	static void putInFirstSlot(ServerPlayerEntity player, ItemStack stack) {
		// The stack is first set as the one carried on the cursor, then a pickup click on slot 0
		// puts it down, so the container's own slot logic runs as for a real click.
		player.field_71071_by.func_70437_b(stack);
		player.field_71070_bA.func_184996_a(0, 0, ClickType.PICKUP, player);
	}

	static ItemStack find(ServerPlayerEntity player, Item item) {
		// Scans every index the inventory reports and returns that slot's own stack, so callers
		// can read its tags or compare it by identity; an empty stack comes back when the item is
		// absent.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			if (player.field_71071_by.func_70301_a(i).func_77973_b() == item) return player.field_71071_by.func_70301_a(i);
		}
		return ItemStack.field_190927_a;
	}

	@Test
	void treasureOpensIntoLootAndTabletAndGreaseMarkTheWeaponPutInTheirSlot() {
		ServerPlayerEntity steve = boot();
		// The treasure is replaced in hand by its loot, so what use returns is the loot stack.
		ItemStack loot = use(steve, LOTRItems.ANCIENT_TREASURE.get());
		assertFalse(loot.func_190926_b());
		assertNotSame(LOTRItems.ANCIENT_TREASURE.get(), loot.func_77973_b(), "the treasure is exchanged for its loot");

		use(steve, LOTRItems.MYSTERIOUS_TABLET.get());
		assertTrue(steve.field_71070_bA instanceof MysteriousTabletContainer);
		// Putting the sword on the open tablet marks it soulbound with three deaths, uses the
		// tablet up and closes the menu, all within this one click.
		putInFirstSlot(steve, new ItemStack(LOTRItems.GONDOR_SWORD.get()));
		assertEquals(3, find(steve, LOTRItems.GONDOR_SWORD.get()).func_196082_o().func_74762_e("soulbound"));
		assertTrue(steve.func_184614_ca().func_190926_b(), "the tablet is used up");
		assertNull(steve.field_71070_bA, "the menu closes");

		// The grease opens its own menu the same way; the dagger put in its slot gets the HUNGER
		// type and 30 hits of grease.
		use(steve, LOTRItems.HUNGER_GREASE.get());
		putInFirstSlot(steve, new ItemStack(LOTRItems.IRON_DAGGER.get()));
		ItemStack dagger = find(steve, LOTRItems.IRON_DAGGER.get());
		assertEquals("HUNGER", dagger.func_196082_o().func_74779_i("greaseType"));
		assertEquals(30, dagger.func_196082_o().func_74762_e("greaseHits"));
		assertTrue(steve.func_184614_ca().func_190926_b(), "the grease is used up");
	}

	@Test
	void aStackCarriedWhenTheTabletClosesIsKept() {
		ServerPlayerEntity steve = boot();
		// The sword sits in hotbar slot 1 before the tablet opens, so the tablet screen shows it
		// among the player's slots.
		steve.field_71071_by.func_70299_a(1, new ItemStack(LOTRItems.GONDOR_SWORD.get()));
		use(steve, LOTRItems.MYSTERIOUS_TABLET.get());
		MysteriousTabletScreen screen = open(assertInstanceOf(MysteriousTabletScreen.class, Minecraft.func_71410_x().field_71462_r));
		tick(1);
		// Screen slot 29 is where that sword shows; clicking it picks the sword up onto the
		// cursor, as the next line checks.
		clickSlot(screen, 29);
		assertSame(LOTRItems.GONDOR_SWORD.get(), steve.field_71071_by.func_70445_o().func_77973_b());
		// Closing the screen with the sword still on the cursor drops it into the world; the 50
		// ticks give the player time to pick it back up, so find sees it again.
		screen.func_231175_as__();
		tick(50);
		assertFalse(find(steve, LOTRItems.GONDOR_SWORD.get()).func_190926_b(), "the sword on the cursor drops and is picked up again");
	}

	@Test
	void aDyingPlayerDropsWhatIsNotSoulboundAndKeepsATabletSoulboundWeaponThroughThreeDeaths() {
		ServerPlayerEntity steve = boot();
		use(steve, LOTRItems.MYSTERIOUS_TABLET.get());
		// The tablet makes this sword soulbound with a count of three. The iron sword given next
		// has no such mark and is the item that must drop.
		putInFirstSlot(steve, new ItemStack(LOTRItems.GONDOR_SWORD.get()));
		ItemStack sword = find(steve, LOTRItems.GONDOR_SWORD.get());
		server.runCommand("give Steve minecraft:iron_sword");
		// Each round kills Steve, respawns him and checks that the same sword stack came back with
		// one death fewer: 3 becomes 2, then 1, then 0.
		for (int left = 2; left >= 0; left--) {
			steve.func_70097_a(DamageSource.field_76380_i, 1000F);
			// The ground is checked only after the first death: after 60 ticks the one item entity
			// must be the iron sword, so the soulbound sword was kept and the dead player picked
			// nothing up.
			if (left == 2) {
				tick(60);
				assertEquals(List.of(Items.field_151040_l), steve.field_70170_p.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d().func_77973_b()).toList(),
						"the dead player picks nothing up");
			}
			// Respawning yields a new player entity, so steve is reassigned and later finds search
			// the new one.
			steve = server.func_184103_al().func_232644_a_(steve, false);
			assertSame(sword, find(steve, LOTRItems.GONDOR_SWORD.get()));
			assertEquals(left, sword.func_196082_o().func_74762_e("soulbound"), "one death fewer left");
		}
		// A fourth death with the count at 0 drops that very sword stack, and the player respawned
		// after it has none.
		steve.func_70097_a(DamageSource.field_76380_i, 1000F);
		assertTrue(steve.field_70170_p.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity && ((ItemEntity) e).func_92059_d() == sword), "at 0 it drops");
		assertTrue(find(server.func_184103_al().func_232644_a_(steve, false), LOTRItems.GONDOR_SWORD.get()).func_190926_b());
	}

	@Test
	void whatADyingPlayerDropsStacksWithFreshItems() {
		ServerPlayerEntity steve = boot();
		server.runCommand("give Steve minecraft:arrow 5");
		steve.func_70097_a(DamageSource.field_76380_i, 1000F);
		// The dropped arrows are found among the item entities and compared, by tag only, with a
		// fresh stack of arrows; any tag the death handling left on them would fail the check.
		ItemStack arrows = steve.field_70170_p.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d()).filter(s -> s.func_77973_b() == Items.field_151032_g).findFirst().orElseThrow();
		assertTrue(ItemStack.func_77970_a(arrows, new ItemStack(Items.field_151032_g)), "the dropped arrows carry no tag");
	}

	@Test
	void cramTakesTwiceTheThirtyTwoTicksOfPlainFoodToEat() {
		ServerPlayerEntity steve = boot();
		// Hunger starts at 10, so the change once the cram is eaten shows what it feeds: 16 - 10 =
		// 6.
		steve.func_71024_bL().func_75114_a(10);
		use(steve, LOTRItems.CRAM.get());
		// Plain food takes 32 ticks and the cram twice that, 64. After 63 ticks Steve is still
		// eating and unfed, and the 64th tick finishes it.
		tick(63);
		assertTrue(steve.func_184587_cr(), "still eating after 63 ticks");
		assertEquals(10, steve.func_71024_bL().func_75116_a());
		tick(1);
		assertTrue(steve.func_184614_ca().func_190926_b(), "the cram is eaten");
		assertEquals(16, steve.func_71024_bL().func_75116_a());
	}

	@Test
	void usingOneOfSeveralTreasuresOrBottlesLeavesTheOthers() {
		ServerPlayerEntity steve = boot();
		for (Item item : new Item[] { LOTRItems.ANCIENT_TREASURE.get(), LOTRItems.BOTTLE_OF_ALCOHOL.get() }) {
			// The inventory is cleared each round so the count below sees only this item's three.
			// The use that follows acts on the held stack, which the give must have filled.
			steve.field_71071_by.func_174888_l();
			server.runCommand("give Steve " + item.getRegistryName() + " 3");
			steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
			// 32 ticks cover the use time; one of the three is spent and two remain.
			tick(32);
			assertEquals(2, steve.field_71071_by.func_213901_a(item), item + " of three");
		}
		// The one glass bottle can only come from the alcohol round, since the inventory was
		// cleared at its start.
		assertEquals(1, steve.field_71071_by.func_213901_a(Items.field_151069_bo), "the drink leaves its glass");
	}

	@Test
	void theClientsControllerUsesTheHeldItemAndAttacksOnTheServer() {
		ServerPlayerEntity steve = boot();
		Minecraft mc = Minecraft.func_71410_x();
		server.runCommand("give Steve lotr:medical_kit");
		steve.func_70606_j(10F);
		// The use goes through the client's controller rather than the server's interaction
		// manager; the heal seen on the server player shows that it reached the server.
		mc.field_71442_b.func_187101_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND);
		assertEquals(14F, steve.func_110143_aJ(), "the kit heals its user");

		server.runCommand("summon lotr:angmar_orc");
		// One tick lets the summoned orc reach the client, whose world is then asked for it by the
		// server entity's id.
		tick(1);
		MobEntity orc = (MobEntity) steve.field_70170_p.getAllEntities().stream().filter(e -> e instanceof AngmarOrcEntity).findFirst().orElseThrow();
		float health = orc.func_110143_aJ();
		mc.field_71442_b.func_78764_a(mc.field_71439_g, mc.field_71441_e.func_73045_a(orc.func_145782_y()));
		assertTrue(orc.func_110143_aJ() < health, "the orc takes the blow");
	}

	@Test
	void theUseKeyWearsAHelmetAndTheInventoryMenuTheRestOfTheSet() {
		ServerPlayerEntity steve = boot();
		server.runCommand("give Steve lotr:galadhrim_healer_helmet");
		tick(1);
		// The helmet given above is worn by pressing the use key, leaving the hand empty.
		keys().field_74313_G.press();
		tick(1);
		assertEquals(LOTRItems.GALADHRIM_HEALER_HELMET.get(), steve.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
		assertTrue(steve.func_184614_ca().func_190926_b());

		// The other three pieces are given before the inventory menu clicks, which must move each
		// into its own armour slot; getFullSetLotrMaterial returns the healer material only when
		// the whole set is worn.
		for (String piece : new String[] { "chestplate", "leggings", "boots" }) server.runCommand("give Steve lotr:galadhrim_healer_" + piece);
		Container menu = steve.field_71069_bz;
		for (int i = 0; i < 3; i++) {
			menu.func_184996_a(i, 0, ClickType.PICKUP, steve);
			menu.func_184996_a(36, 0, ClickType.PICKUP, steve);
			menu.func_184996_a(37 + i, 0, ClickType.PICKUP, steve);
		}
		assertSame(LOTRMaterial.GALADHRIM_HEALER, CombatEventHandler.getFullSetLotrMaterial(steve), "each piece went to its own slot");
	}

	@Test
	void theEdhelvirNameShowsItsColour() {
		boot();
		server.runCommand("give Steve lotr:edhelvir");
		tick(1);
		// The name is the first tooltip line of the stack as the client's player holds it, so the
		// give must first reach the client during the tick above.
		ITextComponent name = Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_82840_a(null, () -> false).get(0);
		assertEquals(0x9BE1FF, name.func_150256_b().func_240711_a_().func_240742_a_());
	}

	@Test
	void registeredArmourShieldsWeaponsAndTheManualDoWhatTheirKindsDo() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		steve.func_70107_b(0.5, 64, 0.5);
		alex.func_70107_b(0.5, 64, 2.5);
		// Each piece goes into the equipment slot its own ArmorItem names, giving Steve the full
		// healer set.
		for (Item piece : new Item[] { LOTRItems.GALADHRIM_HEALER_HELMET.get(), LOTRItems.GALADHRIM_HEALER_CHESTPLATE.get(), LOTRItems.GALADHRIM_HEALER_LEGGINGS.get(), LOTRItems.GALADHRIM_HEALER_BOOTS.get() }) {
			steve.func_184201_a(((ArmorItem) piece).func_185083_B_(), new ItemStack(piece));
		}
		// The manual sits in hotbar slot 1, not in hand, because use takes over the main hand for
		// the kit.
		steve.field_71071_by.func_70299_a(1, new ItemStack(LOTRItems.MEDICINE_MANUAL.get()));
		// Poison for 200 ticks gives the kit something to cleanse; the absorption of 4 checked
		// after comes from the healer set.
		steve.func_195064_c(new EffectInstance(Effects.field_76436_u, 200));
		use(steve, LOTRItems.MEDICAL_KIT.get());
		assertFalse(steve.func_70644_a(Effects.field_76436_u), "the manual in the hotbar cleanses poison");
		assertEquals(4F, steve.func_110139_bj(), "the healer set shields its wearer");

		use(steve, LOTRItems.ANGMAR_SHIELD.get());
		assertTrue(steve.func_184585_cz(), "the shield blocks");
		// Ends the shield's block before the weapon checks.
		steve.func_184602_cy();

		// Each row pairs an item with the perk type it must count for; the type's isApplicable is
		// asked with that item in the main hand.
		Object[][] kinds = { { LOTRItems.DWARVEN_HAMMER.get(), WeaponPerk.Type.HAMMER }, { LOTRItems.BLUE_DWARVEN_HAMMER.get(), WeaponPerk.Type.HAMMER },
				{ LOTRItems.BLACKSMITH_HAMMER.get(), WeaponPerk.Type.HAMMER }, { LOTRItems.DWARVEN_BATTLEAXE.get(), WeaponPerk.Type.BATTLEAXE }, { LOTRItems.HARAD_DAGGER.get(), WeaponPerk.Type.DAGGER },
				{ LOTRItems.LINDON_DAGGER.get(), WeaponPerk.Type.DAGGER }, { LOTRItems.LONGBOW.get(), WeaponPerk.Type.BOW }, { LOTRItems.DORWINION_BOW.get(), WeaponPerk.Type.BOW } };
		for (Object[] kind : kinds) {
			steve.func_184611_a(Hand.MAIN_HAND, new ItemStack((Item) kind[0]));
			assertTrue(((WeaponPerk.Type) kind[1]).isApplicable(steve), kind[0] + " counts for " + kind[1] + " perks");
		}
		// The combat data's perk list is replaced by the single id 13, and a hit with a Harad
		// dagger must then leave Alex bleeding.
		LOTRLevelData.getSidedData(steve).getCombatData().setPerkIds(new int[] { 13 });
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.HARAD_DAGGER.get()));
		steve.func_71059_n(alex);
		assertTrue(alex.func_70644_a(LOTREffects.BLEEDING), "a dagger perk makes the hit bleed");
	}

	@Test
	void reinforcementTableReinforcesAMatchingPairOnly() {
		ServerPlayerEntity steve = boot();
		// The table stands one block along z, and the empty-handed right-click on its top face
		// opens its menu. Slot 0 takes the item, slot 1 the material, and slot 2 shows the result.
		BlockPos table = new BlockPos(0, 64, 1);
		steve.field_70170_p.func_175656_a(table, LOTRBlocks.REINFORCEMENT_TABLE.get().func_176223_P());
		steve.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		steve.field_71134_c.func_219441_a(steve, steve.field_70170_p, ItemStack.field_190927_a, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 65, 1.5), Direction.UP, table, false));
		Container menu = steve.field_71070_bA;
		assertTrue(menu instanceof ReinforcementTableContainer);

		menu.func_75139_a(0).func_75215_d(new ItemStack(LOTRItems.GONDOR_SWORD.get()));
		menu.func_75139_a(1).func_75215_d(new ItemStack(LOTRItems.ARMOR_PLATE.get()));
		assertTrue(menu.func_75139_a(2).func_75211_c().func_190926_b(), "an armour plate does not fit a sword");

		// A whetstone fits the sword, and from no reinforcement the result shows level 1.
		menu.func_75139_a(1).func_75215_d(new ItemStack(LOTRItems.WHETSTONE.get(), 2));
		assertEquals(1, menu.func_75139_a(2).func_75211_c().func_196082_o().func_74762_e("reinforcement"));
		ItemStack sharp = new ItemStack(LOTRItems.GONDOR_SWORD.get());
		// A sword already at 5 with a plain whetstone gives no result, since the plain stone stops
		// at 5. The ancient stone takes it to 6, but on an unreinforced sword it gives nothing.
		sharp.func_196082_o().func_74768_a("reinforcement", 5);
		menu.func_75139_a(0).func_75215_d(sharp);
		assertTrue(menu.func_75139_a(2).func_75211_c().func_190926_b(), "a plain whetstone reaches level 5 at most");
		menu.func_75139_a(1).func_75215_d(new ItemStack(LOTRItems.ANCIENT_WHETSTONE.get()));
		assertEquals(6, menu.func_75139_a(2).func_75211_c().func_196082_o().func_74762_e("reinforcement"), "an ancient one goes further");
		menu.func_75139_a(0).func_75215_d(new ItemStack(LOTRItems.GONDOR_SWORD.get()));
		assertTrue(menu.func_75139_a(2).func_75211_c().func_190926_b(), "but not below level 5");
		menu.func_75139_a(1).func_75215_d(new ItemStack(LOTRItems.WHETSTONE.get(), 2));
		// Taking the result with a pickup click puts the reinforced sword on the cursor, empties
		// slot 0 and spends one whetstone, so 2 become 1.
		menu.func_184996_a(2, 0, ClickType.PICKUP, steve);
		assertEquals(1, steve.field_71071_by.func_70445_o().func_196082_o().func_74762_e("reinforcement"), "the reinforced sword is taken");
		assertTrue(menu.func_75139_a(0).func_75211_c().func_190926_b());
		assertEquals(1, menu.func_75139_a(1).func_75211_c().func_190916_E(), "one whetstone is used");
	}

	@Test
	void menusShowTheirScreensOnTheClientWhereClicksWorkAndClosingOrLeavingEndsThem() {
		ServerPlayerEntity steve = boot();
		Minecraft mc = Minecraft.func_71410_x();
		steve.func_70107_b(0.5, 64, 0.5);
		// The grease's screen opens on the client; the tablet used next replaces the grease in
		// hand and opens its own screen.
		use(steve, LOTRItems.HUNGER_GREASE.get());
		assertInstanceOf(WeaponGreaseScreen.class, mc.field_71462_r);
		use(steve, LOTRItems.MYSTERIOUS_TABLET.get());
		steve.field_71071_by.func_70299_a(1, new ItemStack(LOTRItems.GONDOR_SWORD.get()));
		tick(1);
		MysteriousTabletScreen tablet = open(assertInstanceOf(MysteriousTabletScreen.class, mc.field_71462_r));
		// Screen slot 29 holds the sword from hotbar slot 1. Clicking it and then slot 0 puts the
		// sword on the tablet, which marks it and closes both menu and screen.
		clickSlot(tablet, 29);
		clickSlot(tablet, 0);
		assertTrue(find(steve, LOTRItems.GONDOR_SWORD.get()).func_196082_o().func_74764_b("soulbound"), "the sword put on the tablet is soulbound");
		assertNull(mc.field_71462_r, "the tablet's menu closes, and its screen with it");
		tick(1);

		BlockPos table = new BlockPos(0, 64, 1);
		steve.field_70170_p.func_175656_a(table, LOTRBlocks.REINFORCEMENT_TABLE.get().func_176223_P());
		BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(0.5, 65, 1.5), Direction.UP, table, false);
		// The client's controller right-clicks the table's top face, opening the table menu on the
		// server and its screen on the client.
		mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND, hit);
		ReinforcementTableScreen screen = open(assertInstanceOf(ReinforcementTableScreen.class, mc.field_71462_r));
		// Slot 31 picks up the sword and slot 0 puts it into the table's item slot, as the next
		// check confirms.
		clickSlot(screen, 31);
		clickSlot(screen, 0);
		assertEquals(LOTRItems.GONDOR_SWORD.get(), steve.field_71070_bA.func_75139_a(0).func_75211_c().func_77973_b());
		// Closing the screen also closes the server menu, and the table hands the sword back to
		// the player.
		screen.func_231175_as__();
		assertNull(steve.field_71070_bA, "closing the screen closes the menu");
		assertFalse(find(steve, LOTRItems.GONDOR_SWORD.get()).func_190926_b(), "which gives back the sword");

		// The table is opened again and Steve moves 20 blocks away; one tick is enough for the
		// menu to close on both sides.
		mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND, hit);
		steve.func_70107_b(20.5, 64, 0.5);
		tick(1);
		assertNull(steve.field_71070_bA, "too far from the table");
		assertNull(mc.field_71462_r);
	}

	@Test
	void theMasteryBookGrantsAnAdvancementOfTheModsData() {
		ServerPlayerEntity steve = boot();
		use(steve, LOTRItems.MASTERY_BOOK.get());
		// The advancement is looked up by id, and the book must have granted its time_to_learn
		// criterion; an id with no data behind it yields null.
		Advancement learnt = server.func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/time_to_learn"));
		assertTrue(steve.func_192039_O().isGranted(learnt, "time_to_learn"));
		assertNull(server.func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/never_shipped")), "no data, no advancement");
	}

	@Test
	void anArrowHitsForTheBaseDamageItsBowGave() {
		ServerPlayerEntity steve = boot();
		steve.func_70107_b(0.5, 64, 0.5);
		// A Gundabad orc is spawned six blocks along z. The expected health below starts from 20,
		// so the orc must be at 20 before the hit.
		MobEntity orc = (MobEntity) LOTREntities.GUNDABAD_ORC.get().func_200721_a(steve.field_70170_p);
		orc.func_94061_f(true);
		orc.func_70107_b(0.5, 64, 6.5);
		steve.field_70170_p.func_217376_c(orc);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.NIGHTINGALE.get()));
		steve.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g));
		steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
		// Twenty player updates draw the bow fully before the release, and five ticks let the
		// arrow fly into the orc: 20 - 5.5 * 1.5 = 11.75 health left.
		for (int i = 0; i < 20; i++) steve.func_70071_h_();
		steve.func_184597_cx();
		tick(5);
		assertEquals(20F - 5.5F * 1.5F, orc.func_110143_aJ(), 1e-4F, "fully drawn, a critical arrow: 1.5 times the bow's 5.5");
	}

	static <T extends Entity> List<T> around(ServerPlayerEntity player, Class<T> type) {
		// Returns the entities of the given type inside the player's box grown by 16 blocks each
		// way, so only what is near the player counts.
		return player.field_70170_p.func_217357_a(type, player.func_174813_aQ().func_186662_g(16));
	}

	@Test
	void whistleStoresAndReturnsAHorseAndHeldItemsActWhenTheirUseEnds() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		World world = steve.field_70170_p;
		steve.func_70107_b(0, 64, 0);
		HorseEntity horse = EntityType.field_200762_B.func_200721_a(world);
		// The horse is tamed and placed two blocks along z before the whistle is used; 100 ticks
		// let the whistle take it in and set hasHorse in its tag.
		horse.func_110234_j(true);
		horse.func_70107_b(0, 64, 2);
		world.func_217376_c(horse);
		use(steve, LOTRItems.HORSE_WHISTLE.get());
		tick(100);
		assertTrue(horse.field_70128_L, "the tamed horse is taken into the whistle");
		assertTrue(steve.func_184614_ca().func_196082_o().func_74767_n("hasHorse"));
		// Using the same whistle stack again calls the horse back with Steve riding it.
		steve.field_71134_c.func_187250_a(steve, world, steve.func_184614_ca(), Hand.MAIN_HAND);
		tick(100);
		assertTrue(steve.func_184187_bx() instanceof HorseEntity, "the horse comes back with its rider on it");

		// Steve is put on the stone placed below him and his field_70125_A is set to 90 for the
		// catapult's use, then back to 0 after it.
		steve.func_184210_p();
		steve.func_70107_b(0.5, 64, 0.5);
		world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P());
		steve.field_70125_A = 90F;
		use(steve, LOTRItems.CATAPULT.get());
		// The catapult must be held longer than 100 ticks: none exists after 100, and one does
		// after 200.
		tick(100);
		assertTrue(around(steve, CatapultEntity.class).isEmpty(), "not yet held long enough");
		tick(100);
		assertEquals(1, around(steve, CatapultEntity.class).size());
		steve.field_70125_A = 0F;

		use(steve, LOTRItems.DWARVEN_BOMB.get());
		// Without alignment the bomb is refused with an insufficient-alignment chat message;
		// loading 10 alignment with lotr:durins_folk lets the next use begin.
		assertTrue(output.stream().anyMatch(m -> m.contains("chat.lotr.insufficientAlignment")), output.toString());
		CompoundNBT alignments = new CompoundNBT();
		alignments.func_218657_a("Alignments", new CompoundNBT());
		alignments.func_74775_l("Alignments").func_74776_a("lotr:durins_folk", 10F);
		LOTRLevelData.getSidedData(steve).getAlignmentData().load(alignments);
		use(steve, LOTRItems.DWARVEN_BOMB.get());
		// Releasing after 10 ticks throws nothing. The same stack used again and released after 40
		// throws one bomb and puts the bomb on cooldown.
		tick(10);
		steve.func_184597_cx();
		assertTrue(around(steve, DwarvenBombEntity.class).isEmpty(), "too short a charge throws nothing");
		steve.field_71134_c.func_187250_a(steve, world, steve.func_184614_ca(), Hand.MAIN_HAND);
		tick(40);
		steve.func_184597_cx();
		assertEquals(1, around(steve, DwarvenBombEntity.class).size(), "thrown after charging");
		assertTrue(steve.func_184811_cZ().func_185141_a(LOTRItems.DWARVEN_BOMB.get()));

		// Alex stands two blocks along z so the mist used from Steve's spot reaches him within
		// five ticks.
		alex.func_70107_b(0.5, 64, 2.5);
		use(steve, LOTRItems.INVIGORATING_MIST.get());
		tick(5);
		assertTrue(alex.func_70644_a(LOTREffects.VIGOR), "the mist reaches the player in front");

		use(steve, LOTRItems.BOTTLE_OF_ALCOHOL.get());
		// Drinking takes 32 ticks. The alcohol leaves an empty glass bottle in hand, and the
		// poison bottle then poisons Steve.
		tick(32);
		assertTrue(steve.func_70644_a(Effects.field_76431_k));
		assertSame(Items.field_151069_bo, steve.func_184614_ca().func_77973_b(), "an empty bottle is left");
		use(steve, LOTRItems.BOTTLE_OF_POISON.get());
		tick(32);
		assertTrue(steve.func_70644_a(Effects.field_76436_u));
	}

	@Test
	void hammerShocksAfterChargingWithItsSkillAndBladesBlock() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		steve.func_70107_b(0.5, 64, 0.5);
		alex.func_70107_b(0.5, 64, 3.5);
		// Without the perk, using the hammer does not start a charge.
		use(steve, LOTRItems.IRON_HAMMER.get());
		assertFalse(steve.func_184587_cr(), "no shockwave without its skill");
		// With perk id 73 set the hammer charges. After 30 ticks the shockwave has hurt Alex three
		// blocks away and the hammer is on cooldown.
		LOTRLevelData.getSidedData(steve).getCombatData().setPerkIds(new int[] { 73 });
		use(steve, LOTRItems.IRON_HAMMER.get());
		tick(30);
		assertTrue(alex.func_110143_aJ() < 20F, "the shockwave hurts those around");
		assertTrue(steve.func_184811_cZ().func_185141_a(LOTRItems.IRON_HAMMER.get()));

		// Each blade must start blocking when used, and its block is stopped before the next
		// blade.
		for (Item blade : new Item[] { LOTRItems.GONDOR_SWORD.get(), LOTRItems.IRON_DAGGER.get(), LOTRItems.IRON_LONGSWORD.get() }) {
			use(steve, blade);
			assertTrue(steve.func_184585_cz(), blade + " blocks");
			steve.func_184602_cy();
		}
		// With a shield in the off hand, the sword's use gives way and the item being used is not
		// a LOTR sword.
		steve.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_185159_cQ));
		use(steve, LOTRItems.GONDOR_SWORD.get());
		assertFalse(steve.func_184607_cu().func_77973_b() instanceof LOTRSwordItem, "a shield in the other hand blocks instead");
	}

	@Test
	void aShockwaveWearsTheHammerNotWhatTheOtherHandHolds() {
		ServerPlayerEntity steve = boot();
		LOTRLevelData.getSidedData(steve).getCombatData().setPerkIds(new int[] { 73 });
		// The off-hand shield and the flag set next stay in place through the shockwave, so any
		// wear on the shield would show.
		steve.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_185159_cQ));
		steve.func_226284_e_(true);
		// use returns the hammer stack in hand, the same one whose damage must reach 8 after the
		// shockwave, while the shield stays at 0.
		ItemStack hammer = use(steve, LOTRItems.IRON_HAMMER.get());
		tick(30);
		assertTrue(steve.func_184811_cZ().func_185141_a(LOTRItems.IRON_HAMMER.get()), "the shockwave went off");
		assertEquals(8, hammer.func_77952_i());
		assertEquals(0, steve.func_184592_cb().func_77952_i(), "the shield is untouched");
	}

	private static float shoot(ServerPlayerEntity player, Item weapon, int reinforcement, int hold) {
		// A fresh stack with the given reinforcement level and one arrow keep each shot apart from
		// the last.
		ItemStack stack = new ItemStack(weapon);
		stack.func_196082_o().func_74768_a("reinforcement", reinforcement);
		player.func_184611_a(Hand.MAIN_HAND, stack);
		player.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g));
		player.field_71134_c.func_187250_a(player, player.field_70170_p, stack, Hand.MAIN_HAND);
		// hold player updates draw the weapon before release; a crossbow only loads on release and
		// fires on a second use of the same stack.
		for (int i = 0; i < hold; i++) player.func_70071_h_();
		player.func_184597_cx();
		if (weapon instanceof LOTRCrossbowItem) {
			player.field_71134_c.func_187250_a(player, player.field_70170_p, stack, Hand.MAIN_HAND);
		}
		// The first live arrow nearby is the one just shot. Killing it keeps it out of the next
		// call's search, and 15 cooldown ticks pass before the next shot.
		AbstractArrowEntity arrow = around(player, AbstractArrowEntity.class).stream().filter(Entity::func_70089_S).findFirst().orElseThrow();
		arrow.func_70106_y();
		for (int i = 0; i < 15; i++) player.func_184811_cZ().tick();
		return arrow.getBasicDamage();
	}

	@Test
	void bowsAndCrossbowsShootWithTheDamageOfTheirTierAndReinforcement() {
		ServerPlayerEntity steve = boot();
		// (3 + 2) * 1.1 = 5.5 at no reinforcement, and 5.5 * 1.2 = 6.6 at 5; the iron crossbow
		// gives (2 + 2) * 1.0 = 4.0, and 4.0 * 1.24 = 4.96 at 7.
		assertEquals(5.5F, shoot(steve, LOTRItems.NIGHTINGALE.get(), 0, 20), 1e-4F, "(diamond 3 + 2) x 1.1");
		assertEquals(6.6F, shoot(steve, LOTRItems.NIGHTINGALE.get(), 5, 20), 1e-4F, "five levels add a fifth");
		assertEquals(4.0F, shoot(steve, LOTRItems.IRON_CROSSBOW.get(), 0, 31), 1e-4F, "(iron 2 + 2) x 1.0");
		assertEquals(4.96F, shoot(steve, LOTRItems.IRON_CROSSBOW.get(), 7, 31), 1e-4F, "seven levels add 24%");
	}

	@Test
	void aQuickLoadingArbalestLoadsInItsShorterChargeTime() {
		ServerPlayerEntity steve = boot();
		// A 25-tick hold is past the arbalest's 24-tick load but short of the 27 at which its use
		// ends, so the shot proves loading follows the shorter charge time.
		assertEquals(3.6F, shoot(steve, LOTRItems.SHIRE_ARBALEST.get(), 0, 25), 1e-4F, "loaded after its 24 ticks, though its use ends at 27");
	}
}
