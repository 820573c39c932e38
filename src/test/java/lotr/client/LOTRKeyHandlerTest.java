package lotr.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.network.CPacketLearnSkill;
import lotr.common.network.CPacketTryDoBalestra;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

class LOTRKeyHandlerTest extends HostTestBase {
	private static int nextIndex = 1000;

	@Test
	void abilityAndUtilityKeysAskForTheSkillsOfTheHeldWeapon() {
		ServerPlayerEntity steve = boot();
		List<Object> sent = new ArrayList<>();
		// the handlers still run; the packets that reach the server are recorded on the way
		LOTRPacketHandler.CHANNEL.registerMessage(nextIndex++, CPacketTryUseAbility.class, CPacketTryUseAbility::encode, CPacketTryUseAbility::decode, (m, ctx) -> { sent.add(m); CPacketTryUseAbility.handle(m, ctx); });
		LOTRPacketHandler.CHANNEL.registerMessage(nextIndex++, CPacketTryDoBalestra.class, CPacketTryDoBalestra::encode, CPacketTryDoBalestra::decode, (m, ctx) -> { sent.add(m); CPacketTryDoBalestra.handle(m, ctx); });
		server.runCommand("addskillpoints Steve 3");
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(20));
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(21));

		LOTRKeyHandler.KEY_BIND_WEAPON_ABILITY.press();
		tick(1);
		assertTrue(sent.isEmpty(), "no weapon held, no ability selected");

		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		tick(1);
		LOTRKeyHandler.KEY_BIND_WEAPON_ABILITY.press();
		LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK.press();
		tick(1);
		assertEquals(2, sent.size());
		assertEquals(21, ((CPacketTryUseAbility) sent.get(0)).getAbilityId());
		assertInstanceOf(CPacketTryDoBalestra.class, sent.get(1));
	}

	@Test
	void theClientSeesTheOffHandAndTheEffectsTheServerGivesAndHeldSwordsHitHarder() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		steve.func_70107_b(0.5, 64, 0.5);
		alex.func_70107_b(0.5, 64, 1.5);
		alex.field_70177_z = 180F;
		CombatDataModule combat = LOTRLevelData.serverInstance().getData(steve).getCombatData();
		for (int id : new int[] { 33, 1701 }) combat.addNewPerk(SkillsRegistry.SKILLS.get(id));
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		steve.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151040_l));
		tick(1);
		LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK.press();
		tick(7);
		assertEquals(5F, alex.func_110143_aJ(), 0.01F, "a double strike: each iron sword hits the head for 6 x 1.25");

		Minecraft mc = Minecraft.func_71410_x();
		WolfEntity wolf = new WolfEntity(null, mc.field_71441_e);
		wolf.func_70107_b(mc.field_71439_g.func_226277_ct_() + 5, mc.field_71439_g.func_226278_cu_(), mc.field_71439_g.func_226281_cx_());
		mc.field_71441_e.func_217376_c(wolf);
		combat.addFervor(10);
		LOTRKeyHandler.KEY_BIND_FACTION_ABILITY.press();
		tick(2);
		assertTrue(wolf.func_225510_bt_(), "hunter sense shows the wolf");
	}
}
