// Stand-in for Forge's event in which mods add data reload listeners; the server runs them when data loads.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.ReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<ReloadListener<?>> listeners = new ArrayList<>();

    public void addListener(ReloadListener<?> listener) {
        listeners.add(listener);
    }

    public List<ReloadListener<?>> getListeners() {
        return listeners;
    }
}
