// Stand-in for Forge's common setup event, posted on the mod bus after the registries are filled.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /**
     * Runs at once here; Forge defers it.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
