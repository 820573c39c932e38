/*
 * Registers two resource reload listeners on the Forge bus, for mod id "lotr", whenever
 * AddReloadListenerEvent fires.
 */
package lotr.common.event;

import lotr.common.trade.ExtendedTraderProfileManager;
import lotr.common.util.anatomy.HeadProfileReloadListener;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotr", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ReloadEvents {

	@SubscribeEvent
	public static void addReloadListeners(AddReloadListenerEvent event) {
		// A new head-profile listener is built for each event, while the trader manager is one
		// shared instance reused across reloads.
		event.addListener(new HeadProfileReloadListener());
		event.addListener(ExtendedTraderProfileManager.INSTANCE);
	}

}
