// Stand-in for Minecraft's advancement list: the advancements of the data packs' "advancements" folders, each with its criteria; an unknown id has none.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class AdvancementManager extends JsonReloadListener {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public AdvancementManager() {
        super(new Gson(), "advancements");
    }

    @Override
    protected void func_212853_a_(Map<ResourceLocation, JsonElement> files, IResourceManager manager, IProfiler profiler) {
        advancements.clear();
        files.forEach((id, json) -> advancements.put(id, new Advancement(id, json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
    }

    /** getAdvancement: null for an id no data pack gives. */
    public Advancement func_192778_a(ResourceLocation id) {
        return advancements.get(id);
    }
}
