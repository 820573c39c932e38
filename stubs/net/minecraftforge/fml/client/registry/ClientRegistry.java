// Stand-in for Forge's client registry: the key bindings shown in the controls options.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        if (!KEY_BINDINGS.contains(key)) KEY_BINDINGS.add(key);
    }
}
