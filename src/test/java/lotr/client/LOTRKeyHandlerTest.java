package lotr.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.gui.FellowshipScreen;
import lotr.client.gui.MiddleEarthMainMenuScreen;
import lotr.client.gui.SkillMenuScreen;
import lotr.common.network.CPacketLearnSkill;
import lotr.common.network.CPacketTryDoBalestra;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.client.registry.ClientRegistry;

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
	void menuKeyOpensTheMenuWhosePagesReturnToIt() {
		boot();
		assertTrue(ClientRegistry.KEY_BINDINGS.contains(LOTRKeyHandler.KEY_BIND_MENU));
		Minecraft mc = Minecraft.func_71410_x();
		for (int page = 0; page < 2; page++) {
			Screen screen = openMenuPage(page);
			assertEquals(page == 0 ? SkillMenuScreen.class : FellowshipScreen.class, screen.getClass());
			LOTRKeyHandler.KEY_BIND_MENU.press();
			tick(1);
			assertSame(screen, mc.field_71462_r, "the key does nothing while a screen is open");
			click(screen.getButtons().get(0));
			assertInstanceOf(MiddleEarthMainMenuScreen.class, mc.field_71462_r);
			mc.func_147108_a(null);
		}
	}
}
