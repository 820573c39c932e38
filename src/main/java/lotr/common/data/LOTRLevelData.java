/*
 * Keeps two static copies, one for the server and one for the client. The server copy is rebuilt
 * from the world's lotr folder at server start. Player data is created on demand by UUID, and
 * castles are keyed by column. Saving always writes castles, but writes player files only when
 * some data was marked dirty. At login, each player's modules are written into a packet that the
 * client copy reads in the same module order.
 */
package lotr.common.data;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.netty.buffer.Unpooled;
import lotr.common.event.CombatEventHandler;
import lotr.common.fellowship.FellowshipServerData;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketLoginPlayerData;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The mod's data for all players: one copy on the server, saved under the world's save folder, and
 * one on the client, filled from the server's packets.
 */
@Mod.EventBusSubscriber(modid = "lotr")
public class LOTRLevelData {
	/**
	 * Not final: load and onServerStarting swap in fresh instances.
	 */
	private static LOTRLevelData serverInstance = new LOTRLevelData(false);
	private static LOTRLevelData clientInstance = new LOTRLevelData(true);

	private final boolean isClient;
	private final Map<UUID, LOTRPlayerData> playerDataMap = new HashMap<>();
	/** Castles by their banner's x and z, with y 0. */
	private final Map<BlockPos, CastleData> castleMap = new HashMap<>();
	/**
	 * Set by markDirty from any player's data; cleared only after every player file has been
	 * written.
	 */
	private boolean dirty;

	private LOTRLevelData(boolean isClient) {
		this.isClient = isClient;
	}

	public static LOTRLevelData serverInstance() {
		return serverInstance;
	}

	public static LOTRLevelData clientInstance() {
		return clientInstance;
	}

	public static LOTRPlayerData getSidedData(PlayerEntity player) {
		// Picks the copy by the player's world side flag, so the same call works on either side.
		return (player.field_70170_p.func_201670_d() ? clientInstance : serverInstance).getData(player);
	}

	public LOTRPlayerData getData(PlayerEntity player) {
		return getData(player.func_110124_au());
	}

	public LOTRPlayerData getData(UUID player) {
		// An unknown UUID gets fresh empty data that stays in the map, and save later writes it
		// too.
		return playerDataMap.computeIfAbsent(player, id -> new LOTRPlayerData(this, id));
	}

	/** The player's data; the world is not needed to find it. */
	public LOTRPlayerData getData(World world, UUID player) {
		return getData(player);
	}

	public Map<BlockPos, CastleData> getCastleMap() {
		return castleMap;
	}

	private static BlockPos castleKey(BlockPos pos) {
		// For example, (10, 64, -3) becomes (10, 0, -3), so banners in one column share a castle.
		return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
	}

	/** The castle of the banner at the position, found by its x and z. */
	public CastleData getCastle(BlockPos pos) {
		return castleMap.get(castleKey(pos));
	}

	public boolean isCastleInited(BlockPos pos) {
		return castleMap.containsKey(castleKey(pos));
	}

	public boolean isClient() {
		return isClient;
	}

	public void markDirty() {
		dirty = true;
	}

	PlayerEntity getOnlinePlayer(UUID id) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		// Null when no server is running.
		return server == null ? null : server.func_184103_al().func_177451_a(id);
	}

	private static File playersDir(ServerWorld world) {
		return new File(SaveUtil.getOrCreateLOTRDir(world), "players");
	}

	/** Loads every saved player of the world into a fresh server copy. */
	public static void load(ServerWorld world) {
		// A fresh instance, so data from a previously loaded world is dropped.
		serverInstance = new LOTRLevelData(false);
		File[] files = playersDir(world).listFiles((dir, name) -> name.endsWith(".dat"));
		// listFiles gives null when the folder is missing or unreadable; an empty array makes the
		// loop below run zero times.
		if (files == null) {
			files = new File[0];
		}
		try {
			// loadNBTFromFile returns an empty compound for a missing file, so a new world loads
			// no castles.
			ListNBT castles = SaveUtil.loadNBTFromFile(new File(SaveUtil.getOrCreateLOTRDir(world), "castles.dat")).func_150295_c("Castles", 10);
			for (int i = 0; i < castles.size(); i++) {
				CastleData castle = CastleData.of(castles.func_150305_b(i));
				// Rebuilds the same y-0 key that castleKey makes.
				serverInstance.castleMap.put(new BlockPos(castle.getX(), 0, castle.getZ()), castle);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not load castles", e);
		}
		for (File file : files) {
			try {
				// The name minus its 4-character ".dat" suffix must parse as a UUID; any other
				// name throws and stops the whole load.
				UUID id = UUID.fromString(file.getName().substring(0, file.getName().length() - 4));
				serverInstance.getData(id).load(SaveUtil.loadNBTFromFile(file));
			} catch (IllegalArgumentException | IOException e) {
				throw new IllegalStateException("Could not load player data " + file, e);
			}
		}
	}

	public static void save(ServerWorld world) {
		FellowshipServerData.saveAll(world);
		ListNBT castles = new ListNBT();
		// Castles are written on every save, whatever the dirty flag says.
		serverInstance.castleMap.values().forEach(castle -> castles.add(castle.toNBT()));
		CompoundNBT castlesNBT = new CompoundNBT();
		castlesNBT.func_218657_a("Castles", castles);
		try {
			SaveUtil.saveNBTToFile(new File(SaveUtil.getOrCreateLOTRDir(world), "castles.dat"), castlesNBT);
		} catch (IOException e) {
			throw new IllegalStateException("Could not save castles", e);
		}
		// Player files are skipped unless something was marked dirty since the last full save.
		if (!serverInstance.dirty) {
			return;
		}
		File dir = playersDir(world);
		dir.mkdirs();
		// Writes every player in the map, online or not.
		for (Map.Entry<UUID, LOTRPlayerData> entry : serverInstance.playerDataMap.entrySet()) {
			CompoundNBT nbt = new CompoundNBT();
			entry.getValue().save(nbt);
			try {
				SaveUtil.saveNBTToFile(new File(dir, entry.getKey() + ".dat"), nbt);
			} catch (IOException e) {
				throw new IllegalStateException("Could not save player data " + entry.getKey(), e);
			}
		}
		// Reached only if all writes succeed; a thrown error leaves the flag set, so the next save
		// tries again.
		serverInstance.dirty = false;
	}

	@SubscribeEvent
	public static void onServerStarting(FMLServerStartingEvent event) {
		load(event.getServer().func_241755_D_());
		// Player and castle data load before fellowship data.
		FellowshipServerData.loadAll(event.getServer().func_241755_D_());
		// Drops any client data left from an earlier session.
		clientInstance = new LOTRLevelData(true);
	}

	@SubscribeEvent
	public static void onWorldSave(WorldEvent.Save event) {
		// Only server worlds with the key World.field_234918_g_ pass, so other worlds' save events
		// don't write the files.
		if (event.getWorld() instanceof ServerWorld && event.getWorld().func_234923_W_().equals(World.field_234918_g_)) {
			save((ServerWorld) event.getWorld());
		}
	}

	@SubscribeEvent
	public static void onServerStopping(FMLServerStoppingEvent event) {
		// Forces the player files to be written at stop, even if nothing was marked dirty.
		serverInstance.dirty = true;
		save(event.getServer().func_241755_D_());
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		// On the server, an unknown player gets fresh data here, and that empty data is what gets
		// sent.
		serverInstance.getData(player).sendLoginData(buf);
		LOTRPacketHandler.sendTo(new SPacketLoginPlayerData(buf), player);
	}

	/** Client side of the login data. */
	public void receiveLoginData(PlayerEntity player, PacketBuffer buf) {
		// Called on the client copy; the modules read the buffer in the order sendLoginData wrote
		// it.
		getData(player).receiveLoginData(buf);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase for server players; client tick events do nothing here.
		if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayerEntity) {
			ServerPlayerEntity player = (ServerPlayerEntity) event.player;
			serverInstance.getData(player).onUpdate(player, player.func_71121_q(), player.field_70173_aa);
			CombatEventHandler.applyPerks(event, player, PassiveEffectType.ON_TICK);
			// attribute perks are refreshed once a second, as the fervor modifiers are
			if (player.field_70173_aa % 20 == 0) {
				CombatEventHandler.applyPerks(event, player, PassiveEffectType.ATTR_REFRESH);
			}
		}
	}
}
