// Stand-in for Minecraft's world generation stages.
package net.minecraft.world.gen;

public class GenerationStage {
    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS, UNDERGROUND_ORES, UNDERGROUND_DECORATION, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION
    }

    public enum Carving { AIR, LIQUID }
}
