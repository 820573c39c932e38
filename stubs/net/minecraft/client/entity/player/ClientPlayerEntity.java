// Stand-in for Minecraft's client-side player: the client's own copy of a logged-in player.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }
}
