/*
 * When an invisibility effect is about to be applied to the holder, doubles its duration and sets
 * a synced flag for that player.
 */
package lotr.common.skill.feats;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraft.potion.Effects;

/**
 * Feat dispatched when an effect is applied.
 */
public class ObscurityFeat extends Feat implements IPassivePerk {

    /**
     * A boolean key synced with the player, false by default and reset on death, so the flag set
     * here clears once the player dies.
     */
    public static final SyncedDataKey<Boolean> IS_OBSCURE = SyncedDataKey.builder(Serializers.BOOLEAN).id(new ResourceLocation("lotr", "is_obscure")).defaultValueSupplier(() -> false).resetOnDeath().build();

    public ObscurityFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    /**
     * The duration field is changed on the effect instance the event carries, so 600 ticks become
     * 1200.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Invisibility lasts twice as long and hides the player's glow.
        if (event instanceof PotionEvent.PotionApplicableEvent && ((PotionEvent.PotionApplicableEvent) event).getPotionEffect().func_188419_a() == Effects.field_76441_p) {
            ((PotionEvent.PotionApplicableEvent) event).getPotionEffect().field_76460_b *= 2;
            // Only ever set to true in this class; the death reset is what clears it.
            SyncedPlayerData.instance().set(player, IS_OBSCURE, true);
        }
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_APPLY_EFFECT;
    }
}
