/*
 * Overrides Entity.getTeamColor on the client for living entities, using the player held in
 * field_71439_g. A team colour wins over the base value. Otherwise, when that player has
 * HUNTER_SENSE and func_70032_d to the entity is at most 28, the entity gets 0x5BFFB5; all others
 * get 0xffffff. With perk id 113, a target that no other nearby entity passes func_70685_l for is
 * switched to 0xffda10 on alternate halves of a 10-count cycle.
 */
package lotr.common.mixin;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.math.AxisAlignedBB;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

	@Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
	public void changeGlowColor(CallbackInfoReturnable<Integer> cir) {
		Entity instance = (Entity) (Object) this;
		// For a non-living entity, or when field_71439_g is null, no return value is set and the
		// vanilla colour is kept.
		if (instance instanceof LivingEntity && Minecraft.func_71410_x().field_71439_g != null) {
			Team team = func_96124_cp();
			int basicColor = Minecraft.func_71410_x().field_71439_g.func_70644_a(LOTREffects.HUNTER_SENSE) && Minecraft.func_71410_x().field_71439_g.func_70032_d(instance) <= 28F ? 0x5BFFB5 : 0xffffff;
			// The HUNTER_SENSE value applies only when there is no team colour, but the perk check
			// below can still replace either one.
			int color = team != null && team.func_178775_l().func_211163_e() != null ? team.func_178775_l().func_211163_e() : basicColor;
			if(ArrayUtils.contains(LOTRLevelData.clientInstance().getData(Minecraft.func_71410_x().field_71439_g).getCombatData().getPerkIds(), 113)) {
				if(instance instanceof PlayerEntity) {
					// The box extends 20 on each side of the target along every axis. A player
					// target turns 0xffda10 only when two things hold: every other entity in the
					// box that passes the target's func_70685_l is the client player, and
					// field_70173_aa % 10 is 5 to 9. For example, 17 gives 7 and highlights, while
					// 13 gives 3 and does not.
					if (Minecraft.func_71410_x().field_71441_e.func_217357_a(PlayerEntity.class, new AxisAlignedBB(instance.func_226277_ct_() + 20, instance.func_226278_cu_() + 20, instance.func_226281_cx_() + 20, instance.func_226277_ct_() - 20, instance.func_226278_cu_() - 20, instance.func_226281_cx_() - 20)).stream().filter(((PlayerEntity) instance)::func_70685_l).noneMatch(e -> e != Minecraft.func_71410_x().field_71439_g && e != instance) && instance.field_70173_aa % 10 >= 5) {
						color = 0xffda10;
					}
				} else if(Minecraft.func_71410_x().field_71441_e.func_217357_a(LivingEntity.class, new AxisAlignedBB(instance.func_226277_ct_() + 20, instance.func_226278_cu_() + 20, instance.func_226281_cx_() + 20, instance.func_226277_ct_() - 20, instance.func_226278_cu_() - 20, instance.func_226281_cx_() - 20)).stream().filter(((LivingEntity) instance)::func_70685_l).filter(e -> !(e instanceof PlayerEntity)).noneMatch(e -> e != Minecraft.func_71410_x().field_71439_g && e != instance) && instance.field_70173_aa % 10 >= 5) {
					// Non-player targets filter out players first, so only other non-player living
					// entities in the box can block this highlight.
					color = 0xffda10;
				}
			}
			cir.setReturnValue(color);
		}
	}

	@Shadow
	public abstract Team func_96124_cp();
}
