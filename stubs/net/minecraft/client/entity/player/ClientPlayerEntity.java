// Stand-in for Minecraft's client-side player: the client's own copy of a logged-in player.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    /** movementInput: what the movement keys held ask for. */
    public final net.minecraft.util.MovementInput field_71158_b = new net.minecraft.util.MovementInput();

    /**
     * Reads the movement keys into the movement input and lets the bus change it; then the player
     * sneaks as it says (a change reaches the server's player, as the action packet does), a
     * riding server player gets its forward and strafe input (as the input packet does), and the
     * player acts on the jump key.
     */
    @Override
    public void func_70071_h_() {
        net.minecraft.client.GameSettings keys = net.minecraft.client.Minecraft.func_71410_x().field_71474_y;
        field_71158_b.field_187255_c = keys.field_74351_w.func_151470_d();
        field_71158_b.field_187256_d = keys.field_74368_y.func_151470_d();
        field_71158_b.field_187257_e = keys.field_74370_x.func_151470_d();
        field_71158_b.field_187258_f = keys.field_74366_z.func_151470_d();
        field_71158_b.field_78901_c = keys.field_74314_A.func_151470_d();
        field_71158_b.field_228350_h_ = keys.field_228046_af_.func_151470_d();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.InputUpdateEvent(this, field_71158_b));
        boolean sneaking = field_71158_b.field_228350_h_;
        net.minecraft.entity.player.ServerPlayerEntity server = net.minecraft.client.multiplayer.PlayerController.serverPlayer(this);
        if (sneaking != func_225608_bj_() && server != null) net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.SERVER, () -> {
            server.func_226284_e_(sneaking);
            return null;
        });
        func_226284_e_(sneaking);
        // Unlike Minecraft, sneaking does not scale forward and strafe by 0.3 here.
        float forward = field_71158_b.field_187255_c == field_71158_b.field_187256_d ? 0F : field_71158_b.field_187255_c ? 1F : -1F;
        float strafe = field_71158_b.field_187257_e == field_71158_b.field_187258_f ? 0F : field_71158_b.field_187257_e ? 1F : -1F;
        if (server != null && server.func_184187_bx() != null) net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.SERVER, () -> {
            // Bone meal always works here, where Minecraft gives it about a 45% chance.
            server.field_70702_br = strafe;
            server.field_191988_bg = forward;
            return null;
        });
        func_70637_d(field_71158_b.field_78901_c);
        super.func_70071_h_();
    }
}
