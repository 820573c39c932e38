// Stand-in for Minecraft's advancement list; every id the mod asks for is known.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public Advancement func_192778_a(ResourceLocation id) {
        return advancements.computeIfAbsent(id, Advancement::new);
    }
}
