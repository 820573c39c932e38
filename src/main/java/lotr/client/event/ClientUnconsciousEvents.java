/*
 * Whenever UnconsciousManager reports the client player unconscious, each input update sets
 * field_78901_c false on the movement input and passes false to func_70031_b on the player.
 * Conscious players' input passes through untouched.
 */
package lotr.client.event;

import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.MovementInput;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientUnconsciousEvents {

    private ClientUnconsciousEvents() {
    }

    @SubscribeEvent
    public static void onInputUpdate(InputUpdateEvent event) {
        PlayerEntity player = event.getPlayer();
        if (!UnconsciousManager.isUnconscious(player)) {
            return;
        }

        MovementInput input = event.getMovementInput();
        input.field_78901_c = false;
        player.func_70031_b(false);
    }
}
