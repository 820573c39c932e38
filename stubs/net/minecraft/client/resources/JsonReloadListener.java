// Stand-in for Minecraft's reload listener that reads every JSON file of a data folder.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public abstract class JsonReloadListener extends ReloadListener<Map<ResourceLocation, JsonElement>> {
    private final Gson gson;
    private final String folder;

    public JsonReloadListener(Gson gson, String folder) {
        this.gson = gson;
        this.folder = folder;
    }

    @Override
    protected Map<ResourceLocation, JsonElement> func_212854_a_(IResourceManager manager, IProfiler profiler) {
        Map<ResourceLocation, JsonElement> map = new HashMap<>();
        for (ResourceLocation file : manager.func_199003_a(folder, p -> p.endsWith(".json"))) {
            String path = file.func_110623_a();
            ResourceLocation id = new ResourceLocation(file.func_110624_b(), path.substring(folder.length() + 1, path.length() - 5));
            try (IResource res = manager.func_199002_a(file); Reader reader = new InputStreamReader(res.func_199027_b(), StandardCharsets.UTF_8)) {
                // An empty file gives null here, which Minecraft logs and skips.
                map.put(id, gson.fromJson(reader, JsonElement.class));
            } catch (IOException | RuntimeException e) {
                // Minecraft logs a bad file and skips it instead of stopping.
                throw new IllegalStateException("Couldn't parse data file " + id + " from " + file, e);
            }
        }
        return map;
    }
}
