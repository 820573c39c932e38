package lotr;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.client.LOTRKeyHandler;
import lotr.common.data.LOTRLevelData;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.container.Slot;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;

/**
 * Boots the mod as the example host does, on a fresh world folder, with Steve logged in as the
 * client's player; the server is stopped after each test.
 */
public abstract class HostTestBase {
	@TempDir
	protected Path worldDir;
	protected MinecraftServer server;
	protected final List<String> output = new ArrayList<>();
	private final List<KeyBinding> heldKeys = new ArrayList<>();

	protected ServerPlayerEntity boot(String... others) {
		// Steve is always first, so player("Steve") finds the client's player. The others follow
		// in the order given.
		String[] names = new String[others.length + 1];
		names[0] = "Steve";
		System.arraycopy(others, 0, names, 1, others.length);
		// worldDir is a new temporary folder for each test, so no saved world carries over between
		// tests.
		server = ExampleHost.boot(new File(worldDir.toFile(), "world"), names);
		server.setMessageSink(output::add);
		return player("Steve");
	}

	protected ServerPlayerEntity player(String name) {
		return server.func_184103_al().func_152612_a(name);
	}

	/** Opens the screen on the client unless it is open already, draws it once (which lays out its buttons) and returns it. */
	protected <S extends Screen> S open(S screen) {
		// An already open screen is not set again, so calling open on it only redraws it.
		if (Minecraft.func_71410_x().field_71462_r != screen) {
			Minecraft.func_71410_x().func_147108_a(screen);
		}
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
		return screen;
	}

	/** Clicks the widget where it is drawn, as the player would, then redraws the open screen. */
	protected void click(Widget widget) {
		Screen screen = Minecraft.func_71410_x().field_71462_r;
		// The click lands 1 pixel inside the widget's top-left corner. It fails the test if the
		// screen reports that nothing handled it.
		assertTrue(screen.func_231044_a_(widget.field_230690_l_ + 1, widget.field_230691_m_ + 1, 0), "the click reached no active widget");
		// The click may close the screen, so it is redrawn only if one is still open.
		if (Minecraft.func_71410_x().field_71462_r != null) {
			Minecraft.func_71410_x().field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0F);
		}
	}

	/** Types the text into the open screen, one character at a time, as the keyboard does. */
	protected void type(String text) {
		// Sends UTF-16 units one at a time with no modifiers, so a character outside the basic
		// plane arrives as two calls.
		text.chars().forEach(c -> Minecraft.func_71410_x().field_71462_r.func_231042_a_((char) c, 0));
	}

	/** Presses the menu key, clicks the menu's button for the page (0 skills, 1 fellowships) and returns the page, drawn. */
	protected Screen openMenuPage(int page) {
		LOTRKeyHandler.KEY_BIND_MENU.press();
		// One tick passes between the key press and the click. The page number is the button's
		// index on the menu screen, so button order decides the page.
		tick(1);
		click(Minecraft.func_71410_x().field_71462_r.getButtons().get(page));
		return Minecraft.func_71410_x().field_71462_r;
	}

	/** Clicks the container slot where the screen draws it, as the player would. */
	protected void clickSlot(ContainerScreen<?> screen, int index) {
		Slot slot = screen.func_212873_a_().field_75151_b.get(index);
		// Slot positions are relative to the screen's gui origin, hence the offsets.
		assertTrue(screen.func_231044_a_(screen.getGuiLeft() + slot.field_75223_e + 1, screen.getGuiTop() + slot.field_75221_f + 1, 0), "no slot under the click");
	}

	/** Gives the player alignment with the faction, on both the server and the client copy, as saved data would. */
	protected static void align(PlayerEntity server, PlayerEntity client, String faction, float value) {
		CompoundNBT nbt = new CompoundNBT();
		CompoundNBT alignments = new CompoundNBT();
		alignments.func_74776_a(faction, value);
		nbt.func_218657_a("Alignments", alignments);
		// The same tag is loaded on both sides so server and client agree on the value.
		LOTRLevelData.serverInstance().getData(server).getAlignmentData().load(nbt);
		LOTRLevelData.clientInstance().getData(client).getAlignmentData().load(nbt);
	}

	protected static <W extends Widget> List<W> widgets(Screen screen, Class<W> type) {
		List<W> found = new ArrayList<>();
		// Keeps the screen's button order and includes only instances of the given type.
		for (Widget w : screen.getButtons()) {
			if (type.isInstance(w)) {
				found.add(type.cast(w));
			}
		}
		return found;
	}

	/** The client's key bindings. */
	protected static GameSettings keys() {
		return Minecraft.func_71410_x().field_71474_y;
	}

	/** Holds the key down, as the player does, until it is let go or the test ends. */
	protected void holdKey(KeyBinding key) {
		key.func_225593_a_(true);
		heldKeys.add(key);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	@AfterEach
	void stopServer() {
		// Keys are let go before the server stops, so no held key carries over into the next test.
		heldKeys.forEach(key -> key.func_225593_a_(false));
		// Null when the test never called boot.
		if (server != null) {
			server.stop();
		}
	}
}
