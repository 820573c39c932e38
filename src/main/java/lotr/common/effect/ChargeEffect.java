/*
 * Beneficial effect with no modifiers or periodic action; a static Forge player tick handler
 * spawns CHARGE_DUST particles around server-side players who have LOTREffects.CHARGE.
 */
package lotr.common.effect;

import lotr.common.init.LOTREffects;

import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class ChargeEffect extends Effect {
    /**
     * Dust with RGB components 0.15, 0.75 and 0.3 at scale 1, built once and reused for every
     * spawn.
     */
    public static final RedstoneParticleData CHARGE_DUST = new RedstoneParticleData(0.15F, 0.75F, 0.3F, 1F);

    public ChargeEffect() {
        super(EffectType.BENEFICIAL, 0x6BA34F);
        setRegistryName("lotr", "charge");
    }

    @SubscribeEvent
    public static void spawnParticles(TickEvent.PlayerTickEvent event) {
        // Player ticks run on client and server; this check keeps spawning on the server, which
        // sends particles to nearby clients.
        if (event.player.field_70170_p instanceof ServerWorld) {
            // One particle per call with zero spread and speed; the random float added to
            // func_226278_cu_ + 0.2 varies its height between calls.
            if (event.player.func_70644_a(LOTREffects.CHARGE)) {
                ((ServerWorld) event.player.field_70170_p).func_195598_a(CHARGE_DUST,
                        event.player.func_226282_d_(0.75D),
                        event.player.func_226278_cu_() + 0.20000000298023224D + event.player.func_70681_au().nextFloat(),
                        event.player.func_226287_g_(0.75D), 1, 0D, 0D, 0D, 0D);
            }
        }
    }
}
