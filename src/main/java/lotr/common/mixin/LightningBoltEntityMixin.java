/*
 * Replaces the lightning bolt's tick so that a bolt summoned by a player spares that player's
 * allies and wearers of two champion armour sets, and it stops bolts from spawning fire. onTick
 * runs just before vanilla tick would call Entity.tick. It does its own countdown, sounds, flash
 * and strike handling, then cancels, so nothing from that point on in vanilla tick runs. The
 * summoner is known only through the bolt's first tag read as a UUID. Without one, every entity in
 * range except items is struck unless a Forge handler cancels the strike.
 */
package lotr.common.mixin;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lotr.common.event.CombatEventHandler;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTRMaterial;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightningBoltEntity.class)
public class LightningBoltEntityMixin {

    @Inject(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/Entity;tick()V"
            ),
            cancellable = true
    )
    private void onTick(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a LightningBoltEntity
        // subtype at compile time; at runtime this is the bolt itself.
        LightningBoltEntity lightningBolt = (LightningBoltEntity) (Object) this;

        // field_70262_b acts as a countdown lowered once per tick below, so the sounds and the
        // func_195053_a(4) call fire only on the tick it reads exactly 2.
        if (lightningBolt.field_70262_b == 2) {
            Difficulty difficulty = lightningBolt.field_70170_p.func_175659_aa();
            if (difficulty == Difficulty.NORMAL || difficulty == Difficulty.HARD) {
                lightningBolt.func_195053_a(4);
            }

            // Pitch is 0.8 plus up to 0.2 at random, so it lies in [0.8, 1.0); the second sound
            // uses [0.5, 0.7) at a much lower volume of 2.
            lightningBolt.field_70170_p.func_184148_a(null, lightningBolt.func_226277_ct_(), lightningBolt.func_226278_cu_(), lightningBolt.func_226281_cx_(), SoundEvents.field_187754_de, SoundCategory.WEATHER, 10000.0F, 0.8F + lightningBolt.field_70170_p.field_73012_v.nextFloat() * 0.2F);
            lightningBolt.field_70170_p.func_184148_a(null, lightningBolt.func_226277_ct_(), lightningBolt.func_226278_cu_(), lightningBolt.func_226281_cx_(), SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2.0F, 0.5F + lightningBolt.field_70170_p.field_73012_v.nextFloat() * 0.2F);
        }

        --lightningBolt.field_70262_b;
        if (lightningBolt.field_70262_b < 0) {
            if (lightningBolt.field_70263_c == 0) {
                lightningBolt.func_70106_y();
            } else if (lightningBolt.field_70262_b < -lightningBolt.field_70170_p.field_73012_v.nextInt(10)) {
                --lightningBolt.field_70263_c;
                // Each restart takes a fresh random long into field_70264_a and uses up one unit
                // of field_70263_c, so a bolt restarts at most field_70263_c times.
                lightningBolt.field_70264_a = lightningBolt.field_70170_p.field_73012_v.nextLong();
                lightningBolt.func_195053_a(0);
            }
        }

        // Flash and strike work happen only while the countdown is non-negative, so ticks spent
        // waiting for a restart hit nothing.
        if (lightningBolt.field_70262_b >= 0) {
            // On a world that is not a ServerWorld, the only effect is func_225605_c_(2); strikes
            // are applied only on the server.
            if (!(lightningBolt.field_70170_p instanceof ServerWorld)) {
                lightningBolt.field_70170_p.func_225605_c_(2);
            } else if (!lightningBolt.field_184529_d) {
                double range = 3.0D;
                // The box reaches 3 blocks out on each horizontal axis and from 3 below to 9 above
                // the bolt; a bolt at y=64 checks y 61 to 73. Only entities passing func_70089_S
                // are collected.
                List<Entity> list = lightningBolt.field_70170_p.func_175674_a(lightningBolt, new AxisAlignedBB(lightningBolt.func_226277_ct_() - range, lightningBolt.func_226278_cu_() - range, lightningBolt.func_226281_cx_() - range, lightningBolt.func_226277_ct_() + range, lightningBolt.func_226278_cu_() + 6.0D + range, lightningBolt.func_226281_cx_() + range), Entity::func_70089_S);

                // The first tag of the bolt may hold the UUID of the player who summoned it
                PlayerEntity player = null;
                if (!lightningBolt.func_184216_O().isEmpty()) {
                    UUID playerId = null;
                    // The tag set is streamed into a list and its first element is taken, so with
                    // several tags the set's iteration order decides which one is read.
                    String playerIdString = lightningBolt.func_184216_O().stream().collect(Collectors.toList()).get(0);
                    try {
                        playerId = UUID.fromString(playerIdString);
                    } catch (IllegalArgumentException ignored) {}
                    // A tag that is not a valid UUID is swallowed above and leaves playerId null,
                    // so no lookup is made.
                    if (playerId != null) {
                        // If the lookup finds nobody, player stays null and the sparing rule below
                        // never applies.
                        player = lightningBolt.field_70170_p.func_217371_b(playerId);
                    }
                }

                for (Entity entity : list) {
                    if (entity instanceof ItemEntity) {
                        // Items are never struck
                        continue;
                    } else if (entity instanceof LivingEntity && player != null && (CombatEventHandler.getFullSetLotrMaterial((LivingEntity) entity).canApplyEffectTo((LivingEntity) entity) && (CombatEventHandler.getFullSetLotrMaterial((LivingEntity) entity) == LOTRMaterial.ANGMAR_CHAMPION || CombatEventHandler.getFullSetLotrMaterial((LivingEntity) entity) == LOTRMaterial.GALADHRIM_CHAMPION) || EntityFactionHelper.isAllies(player, (LivingEntity) entity))) {
                        // Champion armour wearers and the summoner's allies are spared
                        continue;
                    } else if (ForgeEventFactory.onEntityStruckByLightning(entity, lightningBolt)) {
                        // A true result from the Forge lightning event means a handler cancelled
                        // the strike for this entity.
                        continue;
                    }
                    // Only entities that pass all three checks above are struck.
                    entity.func_241841_a((ServerWorld) lightningBolt.field_70170_p, lightningBolt);
                }

                // The trigger receives the whole collected list, including items and spared
                // entities.
                if (lightningBolt.field_204810_e != null) {
                    CriteriaTriggers.field_204812_E.func_204814_a(lightningBolt.field_204810_e, list);
                }
            }
        }

        // Cancelling here keeps the rest of vanilla tick from running.
        ci.cancel();
    }

    @Inject(
            method = "spawnFire",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cancelFire(CallbackInfo ci) {
        // Cancelling at the head means spawnFire never runs, so bolts never start fires.
        ci.cancel();
    }

}
