// Stand-in for Minecraft's per-player advancement progress: the criteria granted.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class PlayerAdvancements {
    private final Set<String> granted = new HashSet<>();

    public boolean func_192750_a(Advancement advancement, String criterion) {
        return advancement != null && granted.add(advancement.func_192067_g() + "#" + criterion);
    }

    public boolean isGranted(Advancement advancement, String criterion) {
        return granted.contains(advancement.func_192067_g() + "#" + criterion);
    }
}
