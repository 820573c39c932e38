/*
 * Passive per-tick perk that counts down a synced per-player bounce timer. On each call, apply
 * reads BOUNCE_TICKS and lowers it by one until it reaches zero; nothing in this class raises the
 * timer.
 */
package lotr.common.skill.dexterity;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

public class AgilityPerk extends SpecialityPerk implements IPassivePerk {
    /**
     * Synced player value that defaults to 0 and is reset on death, so a pending bounce window
     * does not survive a respawn.
     */
    public static final SyncedDataKey<Integer> BOUNCE_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "bounce")).defaultValueSupplier(() -> 0).resetOnDeath().build();

    public AgilityPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }


    @Override
    public void apply(Event event, PlayerEntity player) {
        // The bounce window counts down each tick.
        int bounce = SyncedPlayerData.instance().get(player, BOUNCE_TICKS);
        // The countdown stops at zero: a value of 3 goes to 2, 1 and 0 over three ticks and then
        // stays there. A negative value is left as it is.
        if (bounce > 0) SyncedPlayerData.instance().set(player, BOUNCE_TICKS, bounce - 1);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TICK;
    }

}
