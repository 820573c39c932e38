package lotr;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import lotr.common.LOTRMod;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;

/**
 * Does Forge's and the server's part for the mod: loads it, starts a server on a world folder, logs
 * in the players named in the arguments and runs each line of standard input as an operator's
 * console command, printing the feedback and every message sent to a player. The server ticks
 * between lines. The world folder is the "lotr.world" system property, "world" by default; the
 * players start in the dimension the "lotr.dimension" property names, the overworld by default.
 */
public class ExampleHost {
	/**
	 * Commands run this many ticks apart: at 20 ticks a second, one second of game time per line.
	 */
	public static final int TICKS_PER_LINE = 20;

	/** Loads the mod (once per JVM) and starts a server on the folder with the players logged in. */
	public static MinecraftServer boot(File worldDir, String... players) {
		// The mod has to be loaded before the server is built, so that its content exists when the
		// world is opened.
		ModLoader.load(LOTRMod.class);
		MinecraftServer server = new MinecraftServer(worldDir);
		server.start();
		// The property must be a resource location such as "namespace:path". Every player logs in
		// to this one dimension.
		RegistryKey<World> dimension = RegistryKey.func_240904_a_(new ResourceLocation(System.getProperty("lotr.dimension", "minecraft:overworld")));
		for (String name : players) {
			server.login(name, dimension);
		}
		return server;
	}

	public static void main(String[] args) throws IOException {
		MinecraftServer server = boot(new File(System.getProperty("lotr.world", "world")), args);
		// The sink is set only after boot, so messages sent while the players log in are not
		// printed.
		server.setMessageSink(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			// Blank lines are neither echoed nor run, and no ticks pass for them.
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line);
			server.runCommand(line.trim());
			for (int i = 0; i < TICKS_PER_LINE; i++) {
				server.tick();
			}
		}
		// Reached when standard input ends.
		server.stop();
	}
}
