// Stand-in for Minecraft's client: its player, world and open screen; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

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

    /** runTick: the client world and the open screen tick. */
    public void func_71407_l() {
        if (field_71441_e != null) field_71441_e.tick();
        if (field_71462_r != null) field_71462_r.func_231023_e_();
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) field_71462_r.func_231164_f_();
        field_71462_r = screen;
        if (screen != null) screen.func_231158_b_(this, 427, 240);
    }
}
