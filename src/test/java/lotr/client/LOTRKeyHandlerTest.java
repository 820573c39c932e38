package lotr.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.network.CPacketLearnSkill;
import lotr.common.network.CPacketTryDoBalestra;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.LOTRPacketHandler;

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
}
