/*
 * Dual-wield ability that opens a two-second parry stance. use sets the synced PARRY_TICKS counter
 * to 40 and slows the player with a movement modifier. A high-priority hurt handler cancels damage
 * from living attackers inside a 90-degree sector in front and knocks them back. A server tick
 * handler counts the stance down and removes the slow on its last tick. The fervor cost is cut by
 * one, or by three with perk 34.
 */
package lotr.common.skill.dual;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.UUID;

import lotr.common.data.LOTRLevelData;
import lotr.common.skill.WeaponAbility;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

@Mod.EventBusSubscriber
public class ParryAbility extends WeaponAbility {

    /**
     * A fixed id lets both use and tickParry find and remove the stance modifier.
     */
    private static final UUID STANCE_MS_MOD_ID = UUID.fromString("6e08eefb-db29-4c32-8ee2-7a25402c8f18");

    /**
     * Synced stance timer in ticks; it defaults to 0 and is reset on death.
     */
    public static final SyncedDataKey<Integer> PARRY_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "parry")).defaultValueSupplier(() -> 0).resetOnDeath().build();

    public ParryAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    /**
     * Refuses to reopen while a stance is active, so the running timer is not reset and use
     * reports failure.
     */
    @Override
    public boolean use(PlayerEntity p) {
        // A 2 second stance that halves the player's speed.
        if (SyncedPlayerData.instance().get(p, PARRY_TICKS) > 0) return false;
        SyncedPlayerData.instance().set(p, PARRY_TICKS, 40);
        // Removing first avoids adding a second modifier with the same id when a stale one is
        // still present.
        p.func_110148_a(Attributes.field_233821_d_).func_188479_b(STANCE_MS_MOD_ID);
        // MULTIPLY_TOTAL with -0.5 scales the final speed by 0.5, e.g. 0.1 becomes 0.05.
        p.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(STANCE_MS_MOD_ID, "parry stance", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return true;
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        // perk 34 lowers the cost further
        boolean hasStab = ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 34);
        // Perk 34 must appear among the combat data's perk ids. With a base of 5, the cost is 2
        // with that perk and 4 without.
        if (hasStab)
            return super.getFervorRequired(player) - 3;
        return super.getFervorRequired(player) - 1;
    }

    /**
     * HIGH priority runs this before normal-priority hurt handlers, so a cancelled hit never
     * reaches them.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onParryTrigger(LivingHurtEvent event) {
        // In the stance, a blow from an attacker in front is parried and the attacker pushed back.
        if (event.getEntityLiving() instanceof PlayerEntity && !event.getEntityLiving().field_70170_p.func_201670_d() && event.getSource().func_76346_g() instanceof LivingEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
            // The stance must be active and the attacker within the 90-degree sector; the
            // arguments go to isInSector in the order attacker, player.
            if (SyncedPlayerData.instance().get(player, PARRY_TICKS) > 0 && LOTRUtil.isInSector(attacker, player, 90F)) {
                // Cancelling drops the whole hit, not just part of its amount.
                event.setCanceled(true);
                // Knockback strength is 0.5 along the player's facing: yaw is turned into radians
                // by multiplying by π/180, and its sine and negated cosine give the push
                // direction.
                attacker.func_233627_a_(0.5F, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
            }
        }
    }

    @SubscribeEvent
    public static void tickParry(TickEvent.PlayerTickEvent event) {
        // Runs only on the server, once per tick at the END phase.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
        int ticks = SyncedPlayerData.instance().get(event.player, PARRY_TICKS);
        if (ticks > 0) {
            SyncedPlayerData.instance().set(event.player, PARRY_TICKS, ticks - 1);
            // The slow is dropped on the tick that brings the counter to 0, so the stance lasts 40
            // ticks from use.
            if (ticks == 1) event.player.func_110148_a(Attributes.field_233821_d_).func_188479_b(STANCE_MS_MOD_ID);
        }
    }
}
