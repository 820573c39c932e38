// Stand-in for Minecraft's jigsaw piece placed in a structure: it fills its box with its pool element's blocks.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class AbstractVillagePiece extends StructurePiece {
    private final TemplateManager templates;
    private final JigsawPiece element;

    /**
     * Ignores pos, groundLevelDelta and rotation, while Minecraft's piece keeps them and places
     * its template rotated.
     */
    public AbstractVillagePiece(TemplateManager templates, JigsawPiece element, BlockPos pos, int groundLevelDelta, Rotation rotation, MutableBoundingBox box) {
        super(box);
        this.templates = templates;
        this.element = element;
    }

    @Override
    public void place(ISeedReader world, MutableBoundingBox box) {
        MutableBoundingBox b = field_74887_e;
        for (int x = Math.max(b.field_78897_a, box.field_78897_a); x <= Math.min(b.field_78893_d, box.field_78893_d); x++) {
            for (int z = Math.max(b.field_78896_c, box.field_78896_c); z <= Math.min(b.field_78892_f, box.field_78892_f); z++) {
                for (int y = Math.max(b.field_78895_b, box.field_78895_b); y <= Math.min(b.field_78894_e, box.field_78894_e); y++) {
                    world.func_180501_a(new BlockPos(x, y, z), element.stateAt(templates, new BlockPos(x - b.field_78897_a, y - b.field_78895_b, z - b.field_78896_c)), 2);
                }
            }
        }
    }
}
