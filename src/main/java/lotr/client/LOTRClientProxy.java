package lotr.client;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * The side-dependent access that common code goes through: this JVM has a client.
 */
public class LOTRClientProxy {
	public PlayerEntity getClientPlayer() {
		return Minecraft.func_71410_x().field_71439_g;
	}

	public boolean isClient() {
		return true;
	}

	/** The entity's current attack target, as the side it lives on knows it. */
	public Optional<LivingEntity> getSidedAttackTarget(MobEntity entity) {
		return Optional.ofNullable(entity.func_70638_az());
	}
}
