// Stand-in for Minecraft's dimension (level stem): the type and chunk generator a data pack's "dimension/<name>.json"
// gives, its type read from "dimension_type/<name>.json". The noise generator lays flat ground here: stone, three dirt and
// grass on top at y 64.
package net.minecraft.world;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.FluidState;
import net.minecraft.resources.IResourceManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.CheckerboardBiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.registries.ForgeRegistries;

public class Dimension {
    private static final IBlockReader FLAT_GROUND = new IBlockReader() {
        public BlockState func_180495_p(BlockPos pos) {
            int y = pos.func_177956_o();
            return (y < 0 || y > 64 ? Blocks.field_150350_a : y <= 60 ? Blocks.field_150348_b : y < 64 ? Blocks.field_150346_d : Blocks.field_196658_i).func_176223_P();
        }

        public FluidState func_204610_c(BlockPos pos) {
            return func_180495_p(pos).func_204520_s();
        }

        public TileEntity func_175625_s(BlockPos pos) {
            return null;
        }
    };

    public final RegistryKey<World> key;
    public final DimensionType type;
    public final ChunkGenerator generator;

    private Dimension(RegistryKey<World> key, DimensionType type, ChunkGenerator generator) {
        this.key = key;
        this.type = type;
        this.generator = generator;
    }

    /** Every dimension the data gives: a "minecraft:noise" generator with its seed, the structure spacings of its settings and a "minecraft:checkerboard" biome source of registered biomes. */
    public static List<Dimension> load(IResourceManager data, DynamicRegistries registries) {
        List<Dimension> dimensions = new ArrayList<>();
        for (ResourceLocation file : data.func_199003_a("dimension", path -> path.endsWith(".json"))) {
            JsonObject json = read(data, file);
            ResourceLocation typeId = new ResourceLocation(json.get("type").getAsString());
            JsonObject type = read(data, new ResourceLocation(typeId.func_110624_b(), "dimension_type/" + typeId.func_110623_a() + ".json"));
            JsonObject generator = json.getAsJsonObject("generator");
            JsonObject source = generator.getAsJsonObject("biome_source");
            // Only this pairing is accepted here, while Minecraft also takes flat and debug
            // generators and other biome sources.
            if (!generator.get("type").getAsString().equals("minecraft:noise") || !source.get("type").getAsString().equals("minecraft:checkerboard")) {
                throw new IllegalArgumentException("Not a noise generator with a checkerboard biome source: " + file);
            }
            List<Biome> biomes = new ArrayList<>();
            for (JsonElement id : source.getAsJsonArray("biomes")) {
                Biome biome = registries.func_243612_b(Registry.field_239720_u_).func_82594_a(new ResourceLocation(id.getAsString()));
                if (biome == null) throw new IllegalArgumentException("Unknown biome " + id.getAsString() + " in " + file);
                biomes.add(biome);
            }
            String path = file.func_110623_a();
            // Of the dimension type only logical_height and effects are read, while Minecraft's
            // type has many more fields.
            dimensions.add(new Dimension(RegistryKey.func_240904_a_(new ResourceLocation(file.func_110624_b(), path.substring("dimension/".length(), path.length() - ".json".length()))),
                new DimensionType(type.get("logical_height").getAsInt(), new ResourceLocation(type.get("effects").getAsString())),
                new ChunkGenerator(FLAT_GROUND, new CheckerboardBiomeProvider(biomes, source.has("scale") ? source.get("scale").getAsInt() : 2), generator.get("seed").getAsLong(), spacings(data, generator, file))));
        }
        return dimensions;
    }

    /** The spacing of each structure in the structure settings of the noise settings ("worldgen/noise_settings/<name>.json") the generator names. */
    private static Map<Structure<?>, ChunkGenerator.Spacing> spacings(IResourceManager data, JsonObject generator, ResourceLocation file) {
        // The terrain parts of the noise settings are not read, so they never change the flat
        // ground.
        ResourceLocation id = new ResourceLocation(generator.get("settings").getAsString());
        JsonObject settings = read(data, new ResourceLocation(id.func_110624_b(), "worldgen/noise_settings/" + id.func_110623_a() + ".json"));
        Map<Structure<?>, ChunkGenerator.Spacing> spacings = new HashMap<>();
        // Only the per-structure spacings are read, and the stronghold settings beside them are
        // ignored, unlike Minecraft.
        for (Map.Entry<String, JsonElement> entry : settings.getAsJsonObject("structures").getAsJsonObject("structures").entrySet()) {
            Structure<?> structure = ForgeRegistries.STRUCTURE_FEATURES.getValue(new ResourceLocation(entry.getKey()));
            if (structure == null) throw new IllegalArgumentException("Unknown structure " + entry.getKey() + " in the settings of " + file);
            JsonObject s = entry.getValue().getAsJsonObject();
            spacings.put(structure, new ChunkGenerator.Spacing(s.get("spacing").getAsInt(), s.get("separation").getAsInt(), s.get("salt").getAsInt()));
        }
        return spacings;
    }

    /** The JSON object of a data file. */
    public static JsonObject read(IResourceManager data, ResourceLocation file) {
        try (Reader in = new InputStreamReader(data.func_199002_a(file).func_199027_b(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + file, e);
        }
    }
}
