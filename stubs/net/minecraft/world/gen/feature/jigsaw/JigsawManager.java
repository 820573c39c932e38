// Stand-in for Minecraft's jigsaw assembly: the start element of the start pool is placed at the position
// (on the surface when asked); the elements here have no jigsaw connectors, so nothing is chained to it.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.List;
import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class JigsawManager {
    public interface IPieceFactory {
        AbstractVillagePiece create(TemplateManager templates, JigsawPiece element, BlockPos pos, int groundLevelDelta, Rotation rotation, MutableBoundingBox box);
    }

    /** assembleJigsawStructure */
    public static void func_242837_a(DynamicRegistries registries, VillageConfig config, IPieceFactory factory, ChunkGenerator generator, TemplateManager templates, BlockPos pos,
        List<? super AbstractVillagePiece> pieces, Random rand, boolean intersecting, boolean useHeightmap) {
        JigsawPattern pool = config.startPool().get();
        if (pool == null) return;
        JigsawPiece element = pool.getRandomPiece(rand);
        Rotation rotation = Rotation.values()[rand.nextInt(4)];
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        // The surface is read at the corner x, z, while Minecraft's reads it at the centre of the
        // piece's box.
        int y = useHeightmap ? generator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG) : pos.func_177956_o();
        BlockPos size = element.size(templates);
        // The box is built from the unrotated size, unlike Minecraft's, which turns it with the
        // rotation.
        MutableBoundingBox box = new MutableBoundingBox(x, y, z, x + size.func_177958_n() - 1, y + size.func_177956_o() - 1, z + size.func_177952_p() - 1);
        pieces.add(factory.create(templates, element, new BlockPos(x, y, z), 0, rotation, box));
    }
}
