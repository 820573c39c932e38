// Stand-in for Minecraft's advancement: its id and the names of its criteria.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.id = id;
        this.criteria = criteria;
    }

    public ResourceLocation func_192067_g() {
        return id;
    }

    public Set<String> getCriteria() {
        return criteria;
    }
}
