// Stand-in for Minecraft's client: its player, world and open screen; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

/**
 * Unlike Minecraft's client, a tick here only handles the use key, ticks the world and screen and
 * posts the tick events, and each screen is laid out at 427 by 240 rather than at the scaled
 * window size.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public Screen field_71462_r;
    public final net.minecraft.client.multiplayer.PlayerController field_71442_b = new net.minecraft.client.multiplayer.PlayerController();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    private final TextureManager textureManager = field_71446_o;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public final GameSettings field_71474_y = new GameSettings();

    /** runTick: with no screen open a press of the use key uses the held item (the main hand's, else the off hand's); then the client world and the open screen tick, between the client tick events. */
    public void func_71407_l() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent(net.minecraftforge.event.TickEvent.Phase.START));
        while (field_71474_y.field_74313_G.func_151468_f()) {
            if (field_71462_r != null || field_71439_g == null) continue;
            // Unlike Minecraft, only the held item is used; a targeted block or entity is never
            // interacted with first.
            for (net.minecraft.util.Hand hand : net.minecraft.util.Hand.values()) if (field_71442_b.func_187101_a(field_71439_g, field_71441_e, hand).func_226246_a_()) break;
        }
        if (field_71441_e != null) field_71441_e.tick();
        if (field_71462_r != null) field_71462_r.func_231023_e_();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent(net.minecraftforge.event.TickEvent.Phase.END));
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) field_71462_r.func_231164_f_();
        field_71462_r = screen;
        if (screen != null) screen.func_231158_b_(this, 427, 240);
    }

    public final net.minecraft.client.particle.ParticleManager field_71452_i = new net.minecraft.client.particle.ParticleManager();
    private final net.minecraft.client.renderer.ItemRenderer itemRenderer = new net.minecraft.client.renderer.ItemRenderer();
    private final net.minecraft.client.renderer.entity.EntityRendererManager renderManager = new net.minecraft.client.renderer.entity.EntityRendererManager();

    public net.minecraft.client.renderer.ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public net.minecraft.client.renderer.entity.EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    private final net.minecraft.resources.IResourceManager resourceManager = new net.minecraft.resources.DataPackResourceManager("assets", Minecraft.class.getClassLoader(), "minecraft", "lotr");

    /** getResourceManager: the client's assets. */
    public net.minecraft.resources.IResourceManager func_195551_G() {
        return resourceManager;
    }
}
