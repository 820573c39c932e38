/*
 * Longsword lunge. While the player's synced lunge counter is positive, each server-side end of
 * tick strikes every other living entity within 1.5 blocks that this lunge has not hit yet, and
 * slows it. ATTACKED_CREATURES_MAP keeps the entities already hit, per player UUID. The handler
 * runs only when an entry exists, so whatever starts a lunge must both set LUNGE_TICKS and put a
 * modifiable list in the map. The counter drops by one per tick, and the entry is removed on the
 * last tick. apply is empty; the tick handler gives the perk its effect.
 */
package lotr.common.skill.longsword;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lotr.common.data.LOTRLevelData;
import lotr.common.event.CombatEventHandler;
import lotr.common.init.LOTREffects;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LungePerk extends WeaponPerk implements IPassivePerk {

    /**
     * Entries are removed only by tickAttack on a lunge's last tick. lungeHit adds to the list, so
     * the list must accept add.
     */
    public static final Map<UUID, List<LivingEntity>> ATTACKED_CREATURES_MAP = new HashMap<>();
    /**
     * Ticks left in the current lunge, synced per player. It starts at 0 and is reset to 0 on
     * death.
     */
    public static final SyncedDataKey<Integer> LUNGE_TICKS = SyncedDataKey.builder(Serializers.INTEGER)
        .id(new ResourceLocation("lotr", "lunge_ticks"))
        .defaultValueSupplier(() -> 0)
        .resetOnDeath()
        .build();

    public LungePerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.LONGSWORD, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }

    /**
     * While the lunge lasts, each living entity that comes within 1.5 blocks is struck once.
     */
    @SubscribeEvent
    public static void tickAttack(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both a START and an END phase, so the phase test makes the handler
        // run once per tick. The client side is skipped.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
        int ticks = SyncedPlayerData.instance().get(event.player, LUNGE_TICKS);
        // The map entry is required because notYetAttacked and lungeHit look up the player's list
        // without checking for it.
        if (ticks <= 0 || !ATTACKED_CREATURES_MAP.containsKey(event.player.func_110124_au())) return;
        // Damage is read once per tick and shared by every hit in that tick.
        float damage = CombatEventHandler.getAttackDamage(event.player);
        // The search box is the player's bounding box grown 1.5 blocks on every side. Each victim
        // is filtered before lungeHit records it, so a target is struck at most once per lunge,
        // even across ticks.
        event.player.field_70170_p.func_72839_b(event.player, event.player.func_174813_aQ().func_186662_g(1.5D)).stream().filter(e -> isOtherLivingEntity(event, e) && notYetAttacked(event, e)).forEach(e -> lungeHit(event, damage, false, e));
        // Example: starting from 3, hits happen on the ticks that read 3, 2 and 1. The counter
        // then reaches 0, and on the tick that reads 1 the player's entry is dropped.
        SyncedPlayerData.instance().set(event.player, LUNGE_TICKS, ticks - 1);
        if (ticks == 1) ATTACKED_CREATURES_MAP.remove(event.player.func_110124_au());
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }

    /**
     * A player target first loses one block point. If the damage lands, the target gets slowness
     * (amplifier 1) for 60 ticks and a sound plays at its position; lamenter would add bleeding,
     * but the only caller passes false. The victim is recorded even when the damage is refused, so
     * it is not tried again.
     */
    private static void lungeHit(TickEvent.PlayerTickEvent event, float damage, boolean lamenter, Entity e) {
        if(e instanceof PlayerEntity) {
            LOTRLevelData.getSidedData((PlayerEntity)e).getCombatData().consumeBlock(1, event.player);
        }
        if(e.func_70097_a(DamageSource.func_76365_a(event.player), damage)) {
            ((LivingEntity)e).func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1));
            e.field_70170_p.func_184148_a(null, e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), SoundEvents.field_187718_dS, event.player.func_184176_by(), 1.2f, 0.5f);
            if(lamenter) {
                ((LivingEntity)e).func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 150, 0, false, false, true));
            }
        }
        ATTACKED_CREATURES_MAP.get(event.player.func_110124_au()).add((LivingEntity)e);
    }

    private static boolean notYetAttacked(TickEvent.PlayerTickEvent event, Entity e) {
        return !ATTACKED_CREATURES_MAP.get(event.player.func_110124_au()).contains(e);
    }

    /**
     * This excludes the lunging player. The LivingEntity test is what makes the casts in lungeHit
     * valid.
     */
    private static boolean isOtherLivingEntity(TickEvent.PlayerTickEvent event, Entity e) {
        return e != event.player && e instanceof LivingEntity;
    }
}
