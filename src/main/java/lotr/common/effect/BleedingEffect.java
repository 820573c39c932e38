/*
 * Harmful effect that deals repeated damage through LOTRDamageSources.BLEED and marks afflicted
 * entities with block particles. The damage runs through the effect's own hooks: func_76397_a
 * picks which durations count, and func_76394_a then deals the hit. Particles come separately from
 * a Forge living-update handler that checks for LOTREffects.BLEEDING rather than using the effect
 * instance.
 */
package lotr.common.effect;

import lotr.common.init.LOTRDamageSources;
import lotr.common.init.LOTREffects;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr")
public class BleedingEffect extends Effect{
    public BleedingEffect() {
        super(EffectType.HARMFUL, 0x7F0000);
        setRegistryName("lotr", "bleeding");
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Damage grows by one per amplifier level: amplifier 0 deals 1, amplifier 2 deals 3.
        entity.func_70097_a(LOTRDamageSources.BLEED, 1F + amplifier);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Damage lands only on durations divisible by 40, such as 80 and 40 but not 79.
        return duration % 40 == 0;
    }

    @SubscribeEvent
    public static void spawnParticles(LivingEvent.LivingUpdateEvent event) {
        // The update event fires on both sides; spawning only from the server world sends the
        // particles to clients once.
        if (event.getEntityLiving().field_70170_p instanceof ServerWorld) {
            if (event.getEntityLiving().func_70644_a(LOTREffects.BLEEDING)) {
                // field_70173_aa modulo 5 limits spawning to one in five values; each spawn is a
                // single particle with zero spread and speed, raised 0.2 above func_226278_cu_
                // plus a random float so heights vary.
                if (event.getEntityLiving().field_70173_aa % 5 == 0) {
                    ((ServerWorld) event.getEntityLiving().field_70170_p).func_195598_a(
                                    new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150451_bX.func_176223_P()),
                                    event.getEntityLiving().func_226282_d_(0.25D),
                                    event.getEntityLiving().func_226278_cu_() + 0.20000000298023224D + event.getEntityLiving().func_70681_au().nextFloat(),
                                    event.getEntityLiving().func_226287_g_(0.25D), 1, 0D, 0D, 0D, 0D);
                }
            }
        }
    }
}
