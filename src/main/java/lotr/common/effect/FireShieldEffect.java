/*
 * Beneficial effect whose behaviour lives entirely in a Forge player tick handler. While a
 * server-side player has it, one field_197631_x particle spawns per call, and if func_70090_H
 * reports true the effect is removed and a sound plays.
 */
package lotr.common.effect;

import lotr.common.init.LOTREffects;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class FireShieldEffect extends Effect {
    public FireShieldEffect() {
        super(EffectType.BENEFICIAL, 0xFFAA00);
        setRegistryName("lotr", "fire_shield");
    }

    @SubscribeEvent
    public static void spawnParticles(TickEvent.PlayerTickEvent event) {
        // Server-only, so the removal and sound happen once on the server rather than again on
        // each client.
        if (event.player.field_70170_p instanceof ServerWorld) {
            if (event.player.func_70644_a(LOTREffects.FIRE_SHIELD)) {
                ((ServerWorld) event.player.field_70170_p).func_195598_a(ParticleTypes.field_197631_x,
                        event.player.func_226282_d_(0.75D),
                        event.player.func_226278_cu_() + 0.20000000298023224D + event.player.func_70681_au().nextFloat(),
                        event.player.func_226287_g_(0.75D),1, 0D, 0D, 0D, 0D);
                // Checked after the particle spawns, so the ending tick still shows one particle;
                // once the effect is removed, func_70644_a fails on later ticks, so the sound
                // plays once per removal.
                if (event.player.func_70090_H()) {
                    event.player.func_195063_d(LOTREffects.FIRE_SHIELD);
                    // A null player makes the sound reach every nearby player, this one included;
                    // volume is 1, pitch 0.75, category from func_184176_by.
                    event.player.field_70170_p.func_184148_a(null, event.player.func_226277_ct_(), event.player.func_226278_cu_(),
                            event.player.func_226281_cx_(), SoundEvents.field_187646_bt, event.player.func_184176_by(), 1F, 0.75F);
                }
            }
        }
    }
}
