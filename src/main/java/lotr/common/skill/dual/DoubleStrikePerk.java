/*
 * Dual-wield perk whose effect runs from a static server-side player tick handler rather than from
 * apply. A synced DOUBLE_STRIKE counter, set outside this class, is lowered once per tick. When it
 * reads 6, the player swings the main hand and attacks; when it reads 1, the player swings the
 * offhand and attacks with it. Targets come from a ray trace, with a 45-degree sector search as
 * the fallback, both at 3.5 reach.
 */
package lotr.common.skill.dual;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DoubleStrikePerk extends WeaponPerk implements IPassivePerk {
    /**
     * Synced per-player tick counter that defaults to 0 and is reset on death. The strikes fire
     * when it reads 6 and 1, five ticks apart, whatever larger value it starts from.
     */
    public static final SyncedDataKey<Integer> DOUBLE_STRIKE = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "double_strike")).defaultValueSupplier(() -> 0).resetOnDeath().build();

    public DoubleStrikePerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DUALS, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }

    @SubscribeEvent
    public static void tickAttack(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at the END phase and on the server only, where the synced value is
        // written.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
        int ticks = SyncedPlayerData.instance().get(event.player, DOUBLE_STRIKE);
        // Zero means no strike is pending.
        if (ticks <= 0) return;
        // The counter is lowered before acting, but the value read before the decrement (6 or 1)
        // decides which strike fires.
        SyncedPlayerData.instance().set(event.player, DOUBLE_STRIKE, ticks - 1);
        // The main blade strikes on the first tick, the offhand one on the last.
        if (ticks == 6 || ticks == 1) {
            LivingEntity target = LOTRUtil.rayTraceEntity(event.player, 3.5F);
            // The sector search runs only when the ray trace hits nothing.
            if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 3.5D, event.player, 45F);
            // The hand swings even when no target was found, so the swing animation plays on a
            // miss.
            if (ticks == 1) event.player.func_226292_a_(Hand.OFF_HAND, true);
            else event.player.func_226292_a_(Hand.MAIN_HAND, true);
            // The offhand blow goes through LOTRUtil.attackWithOffhand; the main-hand blow uses
            // the player's own attack call.
            if (target != null && ticks == 1) LOTRUtil.attackWithOffhand(event.player, target);
            else if (target != null) event.player.func_71059_n(target);
        }
    }


}
