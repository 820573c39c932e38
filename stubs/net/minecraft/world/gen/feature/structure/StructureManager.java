// Stand-in for Minecraft's structure manager: the structure starts of a world.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

public class StructureManager {
    private final List<StructureStart<?>> starts = new ArrayList<>();

    public void addStart(StructureStart<?> start) {
        starts.add(start);
    }

    /** getStructureStart: the start of this structure whose box holds the position, if any. */
    public StructureStart<?> func_235010_a_(BlockPos pos, boolean strict, Structure<?> structure) {
        return starts.stream().filter(s -> s.getStructure() == structure && s.field_75074_b != null && s.field_75074_b.func_175898_b(pos)).findFirst().orElse(null);
    }

    /** The starts of the stage's structures whose bounds reach into the box. */
    public List<StructureStart<?>> startsIn(MutableBoundingBox box, net.minecraft.world.gen.GenerationStage.Decoration stage) {
        return starts.stream().filter(s -> s.getStructure().func_236396_f_() == stage && s.field_75074_b.func_78884_a(box)).toList();
    }
}
