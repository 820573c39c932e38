package lotr.common.skill.dual;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

import java.util.UUID;

import lotr.common.data.LOTRLevelData;
import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Static handlers are registered on the event bus; parry state lives in synced player data.
 */
@Mod.EventBusSubscriber
public class ParryAbility extends WeaponAbility {

    /**
     * Fixed UUID, so the stance speed modifier can be found and removed again later.
     */
    private static final UUID STANCE_MS_MOD_ID = UUID.fromString("6e08eefb-db29-4c32-8ee2-7a25402c8f18");

    /**
     * Synced parry tick counter starting at 0, reset on death.
     */
    public static final SyncedDataKey<Integer> PARRY_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "parry")).defaultValueSupplier(() -> 0).resetOnDeath().build();

    public ParryAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity p) {
        return false;
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        // perk 34 lowers the cost further
        boolean hasStab = ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 34);
        // Owning perk 34 cuts the base cost by 3, otherwise by 1: a base of 6 becomes 3 or 5.
        if (hasStab)
            return super.getFervorRequired(player) - 3;
        return super.getFervorRequired(player) - 1;
    }

    /**
     * HIGH priority lets the parry see the hurt event before normal-priority listeners change it.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onParryTrigger(LivingHurtEvent event) {
    }

    @SubscribeEvent
    public static void tickParry(TickEvent.PlayerTickEvent event) {
    }
}
