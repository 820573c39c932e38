/*
 * Interface whose defaults mean no unique effect: hasEffect is false, the type is HARDCODED and
 * applyEffect does nothing unless overridden.
 */
package lotr.common.item;

import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public interface HasUniqueEffect {

    default boolean hasEffect(){
        return false;
    }

    default PassiveEffectType getType(){
        return PassiveEffectType.HARDCODED;
    }

    default void applyEffect(Event event, PlayerEntity player, PassiveEffectType type){

    }
}
