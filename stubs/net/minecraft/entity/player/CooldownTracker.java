// Stand-in for Minecraft's item cooldowns, counted in calls to tick.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public boolean func_185141_a(Item item) {
        return cooldowns.getOrDefault(item, 0) > 0;
    }

    public void func_185145_a(Item item, int ticks) {
        if (ticks > 0) cooldowns.put(item, ticks);
        else cooldowns.remove(item);
    }

    public void tick() {
        cooldowns.replaceAll((item, t) -> t - 1);
        cooldowns.values().removeIf(t -> t <= 0);
    }
}
