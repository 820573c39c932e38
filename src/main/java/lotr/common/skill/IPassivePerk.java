/*
 * Passive perk applied per event to a player and tagged with an effect type; remove does nothing
 * by default.
 */
package lotr.common.skill;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public interface IPassivePerk {

    int getId();

    void apply(Event event, PlayerEntity player);

    PassiveEffectType getAffectionType();

    default void remove(PlayerEntity player) {
    }

}
