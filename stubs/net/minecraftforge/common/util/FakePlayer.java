// Stand-in for Forge's fake player used by machines.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class FakePlayer extends ServerPlayerEntity {
    public FakePlayer(ServerWorld world, GameProfile profile) {
        super(world.func_73046_m(), world, profile);
    }
}
