// Stand-in for Minecraft's server: the overworld and the dimensions its data gives, its players, ops, commands, world generation registries and save folder; it ticks when asked.
package net.minecraft.server;

import java.io.File;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.FolderName;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Plays server and client in one JVM: login hands the first player to the client, each tick copies
 * that player's inventory to it and stop clears it, all set directly rather than sent as packets
 * as in Minecraft.
 */
public class MinecraftServer {
    private final File saveDir;
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Scoreboard scoreboard = new Scoreboard();
    private final AdvancementManager advancements = new AdvancementManager();
    private final Commands commands = new Commands();
    private final net.minecraft.util.registry.DynamicRegistries registries = net.minecraft.util.registry.DynamicRegistries.func_239770_b_();
    private final Map<UUID, Integer> ops = new HashMap<>();
    private Consumer<String> messageSink = s -> {};
    private int tickCount;

    public MinecraftServer(File saveDir) {
        this.saveDir = saveDir;
        worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
    }

    /** Starts the server: it becomes current, commands are registered and the start events posted. */
    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        net.minecraftforge.event.AddReloadListenerEvent reload = new net.minecraftforge.event.AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        net.minecraft.resources.IResourceManager data = new net.minecraft.resources.DataPackResourceManager(MinecraftServer.class.getClassLoader(), "minecraft", "lotr");
        reload.getListeners().forEach(listener -> listener.reload(data));
        advancements.reload(data);
        recipeManager.reload(data);
        registries.loadTemplatePools(data);
        for (net.minecraft.world.Dimension d : net.minecraft.world.Dimension.load(data, registries)) worlds.put(d.key, new ServerWorld(this, d.key, d.type, d.generator));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.func_197054_a()));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(this));
    }

    /** Saves the worlds and stops: players are logged out, the client's screen closes and the server is no longer current. */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent(this));
        for (ServerPlayerEntity p : new ArrayList<>(playerList.func_181057_v())) logout(p);
        // Saving here only posts WorldEvent.Save for each world; no chunk, level or player data is
        // written to the save folder as Minecraft does.
        for (ServerWorld w : worlds.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(w));
        Minecraft.func_71410_x().field_71439_g = null;
        Minecraft.func_71410_x().field_71441_e = null;
        Minecraft.func_71410_x().field_71462_r = null;
        ServerLifecycleHooks.setCurrentServer(null);
    }

    /** Logs a player in; the first player logged in is the one this JVM's client plays. */
    public ServerPlayerEntity login(String name) {
        return login(name, World.field_234918_g_);
    }

    /** Logs a player in at the spawn point of the dimension. */
    public ServerPlayerEntity login(String name, RegistryKey<World> dimension) {
        ServerWorld world = worlds.get(dimension);
        if (world == null) throw new IllegalArgumentException("No dimension " + dimension.func_240901_a_());
        // The offline UUID uses the platform's default charset here, where Minecraft encodes the
        // name as UTF-8, so names outside ASCII can get other UUIDs on some systems.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
        ServerPlayerEntity player = new ServerPlayerEntity(this, world, profile);
        player.func_70107_b(world.getSpawnPoint().func_177958_n(), world.getSpawnPoint().func_177956_o(), world.getSpawnPoint().func_177952_p());
        world.func_217376_c(player);
        playerList.add(player);
        net.minecraftforge.common.UsernameCache.setUsername(profile.getId(), name);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            mc.field_71441_e = new ClientWorld(dimension, world.func_230315_m_());
            mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e, profile);
            mc.field_71441_e.func_217376_c(mc.field_71439_g);
            world.syncClient();
            mc.field_71441_e.func_199532_z().receiveFrom(recipeManager);
            mezz.jei.Jei.registerRecipes();
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // Nothing of the player is saved here, unlike Minecraft's logout, which writes the
        // player's data.
        playerList.remove(player);
        player.field_70170_p.removeEntity(player);
        com.mrcrayfish.obfuscate.common.data.SyncedPlayerData.instance().onLogout(player);
    }

    /** One server tick: every world ticks its entities. */
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** Runs the task on the server thread, at the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        tickCount++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (ServerWorld w : worlds.values()) w.tick();
        for (ServerWorld w : worlds.values()) {
            if (tickCount % 6000 == 0) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(w));
        }
        syncClientInventory();
        Minecraft.func_71410_x().func_71407_l();
    }

    /** The server sends the client's player its inventory, armour and off hand, as the game's slot updates do. */
    private void syncClientInventory() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        ServerPlayerEntity player = playerList.func_177451_a(mc.field_71439_g.func_110124_au());
        if (player == null) return;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) mc.field_71439_g.field_71071_by.func_70299_a(i, player.field_71071_by.func_70301_a(i).func_77946_l());
        for (int i = 0; i < 4; i++) mc.field_71439_g.field_71071_by.field_70460_b.set(i, player.field_71071_by.field_70460_b.get(i).func_77946_l());
        mc.field_71439_g.field_71071_by.field_184439_c.set(0, player.field_71071_by.field_184439_c.get(0).func_77946_l());
        mc.field_71439_g.field_71071_by.func_70437_b(player.field_71071_by.func_70445_o().func_77946_l());
        mc.field_71439_g.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
    }

    public int func_71259_af() {
        return tickCount;
    }

    public ServerWorld func_241755_D_() {
        return worlds.get(World.field_234918_g_);
    }

    public ServerWorld func_71218_a(RegistryKey<World> key) {
        return worlds.get(key);
    }

    public Iterable<ServerWorld> func_212370_w() {
        return worlds.values();
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public Scoreboard func_200251_aP() {
        return scoreboard;
    }

    public AdvancementManager func_191949_aK() {
        return advancements;
    }

    public net.minecraft.util.registry.DynamicRegistries func_244267_aX() {
        return registries;
    }

    public Commands func_195571_aL() {
        return commands;
    }

    public Path func_240776_a_(FolderName folder) {
        return saveDir.toPath().resolve(folder.func_237255_a_());
    }

    public void setOp(GameProfile profile, int level) {
        ops.put(profile.getId(), level);
    }

    public int func_211833_a(GameProfile profile) {
        // Only levels set through setOp count here; Minecraft also gives the server owner level 4.
        return ops.getOrDefault(profile.getId(), 0);
    }

    /** The console's command source: op level 4, at the overworld. */
    public CommandSource func_195573_aM() {
        return new CommandSource(this, null, func_241755_D_(), 4, "Server", messageSink);
    }

    /** Runs a command line typed at the console; returns the command's result. */
    public int runCommand(String line) {
        return commands.func_197059_a(func_195573_aM(), line);
    }

    /** Where the console's feedback and every message sent to a player go. */
    public void setMessageSink(Consumer<String> sink) {
        messageSink = sink;
    }

    public void onPlayerMessage(ServerPlayerEntity player, ITextComponent message) {
        messageSink.accept("[to " + player.func_195047_I_() + "] " + message.getString());
    }

    private final net.minecraft.item.crafting.RecipeManager recipeManager = new net.minecraft.item.crafting.RecipeManager();

    public net.minecraft.item.crafting.RecipeManager func_199529_aN() {
        return recipeManager;
    }
}
