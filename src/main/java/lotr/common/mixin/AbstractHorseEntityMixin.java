/*
 * Cancels AbstractHorseEntity's makeMad at its start when two things hold: func_70644_a is true
 * for LOTREffects.SWIFTNESS, and func_184179_bs returns a non-null entity. In every other case the
 * original method runs unchanged.
 */
package lotr.common.mixin;

import javax.annotation.Nullable;

import lotr.common.init.LOTREffects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.inventory.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractHorseEntity.class)
public abstract class AbstractHorseEntityMixin {

	@Shadow
	protected Inventory field_110296_bG;

	@Shadow
	@Nullable
	public abstract Entity func_184179_bs();

	@Inject(method = "makeMad", at = @At("HEAD"), cancellable = true)
	private void onHurtStand(CallbackInfo ci) {
		// Both nested checks must pass; cancelling at HEAD skips the whole makeMad body rather
		// than only part of it.
		if (((AbstractHorseEntity) (Object) this).func_70644_a(LOTREffects.SWIFTNESS)) {
			if (((AbstractHorseEntity) (Object) this).func_184179_bs() != null) {
				ci.cancel();
			}
		}
	}
}
