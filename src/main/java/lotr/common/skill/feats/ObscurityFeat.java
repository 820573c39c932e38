package lotr.common.skill.feats;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * Feat dispatched when an effect is applied. The apply body is empty.
 */
public class ObscurityFeat extends Feat implements IPassivePerk {

    /**
     * Per-player synced flag. It defaults to false and is reset on death.
     */
    public static final SyncedDataKey<Boolean> IS_OBSCURE = SyncedDataKey.builder(Serializers.BOOLEAN).id(new ResourceLocation("lotr", "is_obscure")).defaultValueSupplier(() -> false).resetOnDeath().build();

    public ObscurityFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_APPLY_EFFECT;
    }
}
