/*
 * Beneficial effect that scales field_233821_d_ by 1.2 and adds 0.2 to field_233825_h_ while
 * active, and marks affected players with dust particles. The modifiers come from the constructor.
 * The particles come from a separate static Forge tick handler that checks each player for
 * LOTREffects.ELVEN_FURY.
 */
package lotr.common.effect;

import lotr.common.init.LOTREffects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class ElvenFuryEffect extends Effect {
    /**
     * Dust with RGB components 0.7, 0.15 and 0.25 at scale 1, built once and reused for every
     * spawn.
     */
    public static final RedstoneParticleData ELVEN_FURY_DUST = new RedstoneParticleData(0.7F, 0.15F, 0.25F, 1F);

    private static final String UUID_1 = "12a4dae8-4ed6-4f86-9e07-6e74c366b04f";
    private static final String UUID_2 = "ec0e8369-779f-4388-9354-ea88ceb822d3";

    public ElvenFuryEffect() {
        super(EffectType.BENEFICIAL, 0xFF6A00);
        setRegistryName("lotr", "elven_fury");

        // MULTIPLY_TOTAL 0.2 multiplies the final value, so 0.1 becomes 0.12.
        func_220304_a(Attributes.field_233821_d_, UUID_1, 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        func_220304_a(Attributes.field_233825_h_, UUID_2, 0.2D, AttributeModifier.Operation.ADDITION);
    }

    @SubscribeEvent
    public static void spawnParticles(TickEvent.PlayerTickEvent event) {
        // Only the server world spawns, so client-side player ticks spawn nothing and clients
        // receive the particles from the server.
        if (event.player.field_70170_p instanceof ServerWorld) {
            // One particle per call with zero spread and speed; the random float added to
            // func_226278_cu_ + 0.2 varies its height.
            if (event.player.func_70644_a(LOTREffects.ELVEN_FURY)) {
                ((ServerWorld) event.player.field_70170_p).func_195598_a(ELVEN_FURY_DUST, event.player.func_226282_d_(0.75D),
                        event.player.func_226278_cu_() + 0.20000000298023224D + event.player.func_70681_au().nextFloat(),
                        event.player.func_226287_g_(0.75D), 1, 0D, 0D, 0D, 0D);
            }
        }
    }
}
