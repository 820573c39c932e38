/*
 * Beneficial effect with no modifiers or periodic action; a static Forge player tick handler
 * spawns MAGIC_DUST around server-side players who have LOTREffects.MAGIC_RUNE.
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
public class MagicRuneEffect extends Effect {
    /**
     * Dust with RGB components 0.15, 0.65 and 0.85 at scale 1; a single instance serves every
     * spawn.
     */
    public static final RedstoneParticleData MAGIC_DUST = new RedstoneParticleData(0.15F, 0.65F, 0.85F, 1F);

    public MagicRuneEffect() {
        super(EffectType.BENEFICIAL, 0x1DBBE2);
        setRegistryName("lotr", "magic_rune");
    }

    @SubscribeEvent
    public static void spawnParticles(TickEvent.PlayerTickEvent event) {
        // Player ticks also run on the client; checking for ServerWorld keeps spawning on the
        // server, which sends particles to clients.
        if (event.player.field_70170_p instanceof ServerWorld) {
            // One particle per call with zero spread and speed, raised 0.2 above func_226278_cu_
            // plus a random float so heights vary.
            if (event.player.func_70644_a(LOTREffects.MAGIC_RUNE)) {
                ((ServerWorld) event.player.field_70170_p).func_195598_a(MAGIC_DUST, event.player.func_226282_d_(0.75D),
                        event.player.func_226278_cu_() + 0.20000000298023224D + event.player.func_70681_au().nextFloat(),
                        event.player.func_226287_g_(0.75D), 1, 0D, 0D, 0D, 0D);
            }
        }
    }
}
