/*
 * Reads every JSON file in the head_profiles data folder and publishes the result to
 * HeadProfileRegistry. Each file may hold named profiles, entity-type mappings and custom NPC name
 * mappings. All files are first merged into shared maps, and only then are the mappings resolved
 * against the merged profile names, so one file can map to a profile defined in another. Unknown
 * entity types or profile names are logged and skipped. The final maps replace the registry's
 * contents in one call.
 */
package lotr.common.util.anatomy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import lotr.common.LOTRLog;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.entity.EntityType;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class HeadProfileReloadListener extends JsonReloadListener {
    private static final Gson GSON = new GsonBuilder().create();

    public HeadProfileReloadListener() {
        super(GSON, "head_profiles");
    }

    /**
     * Profile names are shared by all files, and a later put under the same name replaces an
     * earlier one in the map's iteration order. A missing type or a non-object entry throws, which
     * ends the rest of that file in apply.
     */
    private static void readProfiles(JsonObject root, Map<String, HeadProfile> profiles) {
        if (!root.has("profiles"))
            return;

        JsonObject object = root.getAsJsonObject("profiles");

        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            String name = entry.getKey();
            JsonObject json = entry.getValue().getAsJsonObject();
            String type = json.get("type").getAsString();

            if ("none".equals(type)) {
                // A profile of type none never reports a head hit, so mapping an entity to it
                // turns head hits off.
                profiles.put(name, (target, hit, mod) -> false);
                continue;
            }

            if ("humanoid".equals(type)) {
                profiles.put(name, HeadProfileRegistry.HUMANOID);
                continue;
            }

            if ("box".equals(type)) {
                double[] side = readRange(json, "side");
                double[] y = readRange(json, "y");
                double[] forward = readRange(json, "forward");
                // Ranges use BoxHeadProfile's units: side and forward in half-widths, and y as a
                // fraction of entity height.
                profiles.put(name, new BoxHeadProfile(side[0], side[1], y[0], y[1], forward[0], forward[1]));
                continue;
            }

            throw new JsonParseException("Unknown head profile type: " + type);
        }
    }

    private static void readEntities(JsonObject root, Map<ResourceLocation, String> assignments) {
        if (!root.has("entities"))
            return;

        JsonObject object = root.getAsJsonObject("entities");

        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // An invalid resource location throws, so the file's remaining entity and custom NPC
            // entries are skipped.
            assignments.put(new ResourceLocation(entry.getKey()), entry.getValue().getAsString());
        }
    }

    private static void readCustomNpcs(JsonObject root, Map<String, String> assignments) {
        if (!root.has("custom_npcs"))
            return;

        JsonObject object = root.getAsJsonObject("custom_npcs");

        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // Keys are stored raw here and normalized only in apply, so keys that differ only in
            // case or surrounding spaces collapse into one there.
            assignments.put(entry.getKey(), entry.getValue().getAsString());
        }
    }

    private static double[] readRange(JsonObject object, String name) {
        JsonArray array = object.getAsJsonArray(name);

        // Equal bounds such as [0.5, 0.5] are accepted, while [1, 0] is rejected.
        if (array == null || array.size() != 2)
            throw new JsonParseException("'" + name + "' must contain exactly 2 numbers");

        double min = array.get(0).getAsDouble();
        double max = array.get(1).getAsDouble();

        if (min > max)
            throw new JsonParseException("'" + name + "': min > max");

        return new double[] { min, max };
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsons, IResourceManager resourceManager,
            IProfiler profiler) {
        Map<String, HeadProfile> profiles = new HashMap<>();
        Map<ResourceLocation, String> entityAssignments = new HashMap<>();
        Map<String, String> npcAssignments = new HashMap<>();

        for (Map.Entry<ResourceLocation, JsonElement> entry : jsons.entrySet()) {
            // A file that fails partway keeps whatever it had already put into the shared maps.
            try {
                JsonObject root = entry.getValue().getAsJsonObject();
                readProfiles(root, profiles);
                readEntities(root, entityAssignments);
                readCustomNpcs(root, npcAssignments);
            } catch (Exception e) {
                LOTRLog.error("Failed to load head profile file {}", entry.getKey(), e);
            }
        }

        // A file's own "humanoid" entry is kept. Otherwise the built-in one is added, before the
        // mappings are resolved, so a file may map to it without defining it.
        profiles.putIfAbsent("humanoid", HeadProfileRegistry.HUMANOID);
        Map<EntityType<?>, HeadProfile> entityProfiles = new HashMap<>();

        for (Map.Entry<ResourceLocation, String> entry : entityAssignments.entrySet()) {
            // Entity ids are resolved only after every file has been read.
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(entry.getKey());

            if (type == null) {
                LOTRLog.warn("Unknown entity type {} in head profiles", entry.getKey());
                continue;
            }

            HeadProfile profile = profiles.get(entry.getValue());

            if (profile == null) {
                LOTRLog.warn("Unknown head profile '{}' for entity {}", entry.getValue(), entry.getKey());
                continue;
            }

            entityProfiles.put(type, profile);
        }

        Map<String, HeadProfile> npcProfiles = new HashMap<>();

        for (Map.Entry<String, String> entry : npcAssignments.entrySet()) {
            HeadProfile profile = profiles.get(entry.getValue());

            if (profile == null) {
                LOTRLog.warn("Unknown head profile '{}' for CustomNPC '{}'", entry.getValue(), entry.getKey());
                continue;
            }

            npcProfiles.put(HeadProfileRegistry.normalizeNpcName(entry.getKey()), profile);
        }

        // replace copies all three maps, so these local maps are not shared with the registry
        // afterwards.
        HeadProfileRegistry.replace(profiles, entityProfiles, npcProfiles);
        LOTRLog.info("Loaded {} head profiles, {} entity mappings and {} CustomNPC mappings", profiles.size(),
                entityProfiles.size(), npcProfiles.size());
    }

    /**
     * This is the superclass reload callback, and it hands the merged file contents to apply.
     */
    @Override
    protected void func_212853_a_(Map<ResourceLocation, JsonElement> jsons, IResourceManager manager,
            IProfiler profiler) {
        apply(jsons, manager, profiler);
    }
}
