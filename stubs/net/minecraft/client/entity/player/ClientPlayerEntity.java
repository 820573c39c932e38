// Stand-in for Minecraft's client-side player: the client's own copy of a logged-in player.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    /** movementInput: the keys held; nothing presses them here. */
    public final net.minecraft.util.MovementInput field_71158_b = new net.minecraft.util.MovementInput();

    /** Reads the movement input, lets the bus change it, then acts on the jump key. */
    @Override
    public void func_70071_h_() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.InputUpdateEvent(this, field_71158_b));
        func_70637_d(field_71158_b.field_78901_c);
        super.func_70071_h_();
    }
}
