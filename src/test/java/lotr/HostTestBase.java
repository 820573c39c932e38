package lotr;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.entity.player.ServerPlayerEntity;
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

	protected ServerPlayerEntity boot() {
		server = ExampleHost.boot(new File(worldDir.toFile(), "world"), "Steve");
		server.setMessageSink(output::add);
		return server.func_184103_al().func_152612_a("Steve");
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	@AfterEach
	void stopServer() {
		if (server != null) {
			server.stop();
		}
	}
}
