/*
 * Tests client-side effects on a booted host: item tooltips and the glow highlight that the
 * hunter-sense effect and a combat perk put on nearby entities. Each test calls boot() first. It
 * then places entities in the client or server world and runs ticks so the client handlers update
 * before the highlight state is read. The spawn helper positions entities relative to the local
 * client player, so every distance in these tests is an x-offset from that player.
 */
package lotr.client.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.HostTestBase;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;
import lotr.common.skill.feats.ObscurityFeat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TextFormatting;

class ClientFeaturesEventHandlerTest extends HostTestBase {
	/**
	 * Moves the entity to the local client player's x plus the offset, at the player's own y and
	 * z, then adds it to the client world. A negative offset puts it on the other side, and the
	 * helper returns the same entity for chaining.
	 */
	private static <E extends Entity> E spawn(E entity, double x) {
		Minecraft mc = Minecraft.func_71410_x();
		entity.func_70107_b(mc.field_71439_g.func_226277_ct_() + x, mc.field_71439_g.func_226278_cu_(), mc.field_71439_g.func_226281_cx_());
		mc.field_71441_e.func_217376_c(entity);
		return entity;
	}

	@Test
	void tooltipsShowBowStatsReinforcementEffectAndSoulbound() {
		boot();
		// A plain bow's tooltip is expected to carry the draw stat at full strength, even with no
		// NBT on the stack.
		assertTrue(new ItemStack(Items.field_151031_f).func_82840_a(null, () -> false).toString().contains("item.lotr.bow.desc.draw [100%]"));
		ItemStack axe = new ItemStack(Items.field_151036_c);
		// Reinforcement 3, special effect "sharp" and soulbound 2 are written into the stack's
		// tag. Each should add one tooltip line, in the order asserted below, after the item name.
		axe.func_196082_o().func_74768_a("reinforcement", 3);
		axe.func_196082_o().func_74778_a("specialEffect", "sharp");
		axe.func_196082_o().func_74768_a("soulbound", 2);
		List<ITextComponent> lines = axe.func_82840_a(null, () -> false);
		// Stripping the vanilla key prefix leaves just "iron_axe" as the name line, so the
		// expected string does not depend on it.
		assertEquals("[iron_axe, item.reinforcement [3, 5], item.upgrade.sharp: item.upgrade.desc.sharp, item.soulbound.left [2]]", lines.toString().replace("item.minecraft.", ""));
		assertTrue(((TextComponent) lines.get(3)).getFormatting().contains(TextFormatting.RED), "few uses left show red");
		// At 201 the soulbound line changes from a remaining-uses count to the permanent key, so
		// the wording depends on this value.
		axe.func_196082_o().func_74768_a("soulbound", 201);
		assertTrue(axe.func_82840_a(null, () -> false).get(3).getString().startsWith("item.soulbound.permanent"));
	}

	@Test
	void hunterSenseHighlightsNearbyEntitiesButNeverAnObscuredInvisiblePlayer() {
		boot();
		Minecraft mc = Minecraft.func_71410_x();
		WolfEntity near = spawn(new WolfEntity(null, mc.field_71441_e), 10);
		WolfEntity far = spawn(new WolfEntity(null, mc.field_71441_e), 40);
		// Alex is only five blocks away, well inside the range at which the near wolf is
		// highlighted, so any exclusion of him must come from obscurity plus invisibility and not
		// from distance.
		ClientPlayerEntity alex = spawn(new ClientPlayerEntity(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Alex")), 5);
		SyncedPlayerData.instance().set(alex, ObscurityFeat.IS_OBSCURE, true);
		alex.func_195064_c(new EffectInstance(Effects.field_76441_p, 200));
		// One tick without the effect shows that nothing is highlighted by default.
		tick(1);
		assertFalse(near.func_225510_bt_());

		// The effect goes on the local client player, and the next tick is expected to highlight
		// entities within range.
		mc.field_71439_g.func_195064_c(new EffectInstance(LOTREffects.HUNTER_SENSE, 200));
		tick(1);
		assertTrue(near.func_225510_bt_());
		assertFalse(far.func_225510_bt_(), "28 blocks at most");
		// Alex stays unhighlighted even though he is closer than the near wolf.
		assertFalse(alex.func_225510_bt_());
	}

	@Test
	void hunterSenseShowsAHorseNearWhereThePlayerStandsAndNotOneFarAway() {
		ServerPlayerEntity steve = boot();
		// Steve is moved far from spawn so that a client copy still sitting at its starting
		// position would find neither horse in range.
		steve.func_70107_b(300.5, 64, 300.5);
		Entity[] horses = new Entity[2];
		for (int i = 0; i < 2; i++) {
			horses[i] = EntityType.field_200762_B.func_200721_a(steve.field_70170_p);
			// The first horse is 10 blocks east of Steve and the second 40, which places one
			// inside and one outside the highlight range.
			horses[i].func_70107_b(steve.func_226277_ct_() + (i == 0 ? 10 : 40), 64, steve.func_226281_cx_());
			steve.field_70170_p.func_217376_c(horses[i]);
		}
		steve.func_195064_c(new EffectInstance(LOTREffects.HUNTER_SENSE, 200));
		// Two ticks let the effect and Steve's new position reach the client before its copies are
		// checked.
		tick(2);
		ClientWorld client = Minecraft.func_71410_x().field_71441_e;
		// Client copies are looked up by the server entity id, because the highlight is set on the
		// client world's entities.
		assertTrue(client.func_73045_a(horses[0].func_145782_y()).func_225510_bt_(), "the client's copy of Steve stands where he does");
		assertFalse(client.func_73045_a(horses[1].func_145782_y()).func_225510_bt_());
	}

	@Test
	void oneOnOneHighlightsOnlyIsolatedTargets() {
		boot();
		Minecraft mc = Minecraft.func_71410_x();
		// Sets the client player's combat perk ids to the single value 113, which enables the
		// isolated-target highlight tested here.
		LOTRLevelData.clientInstance().getData(mc.field_71439_g).getCombatData().setPerkIds(new int[] { 113 });
		WolfEntity alone = spawn(new WolfEntity(null, mc.field_71441_e), 30);
		// This wolf has a second wolf five blocks away at -35, so it counts as paired, while the
		// wolf at +30 has no neighbour.
		WolfEntity pair = spawn(new WolfEntity(null, mc.field_71441_e), -30);
		spawn(new WolfEntity(null, mc.field_71441_e), -35);
		tick(1);
		assertTrue(alone.func_225510_bt_());
		assertFalse(pair.func_225510_bt_());
	}
}
