// Stand-in for Minecraft's structure manager: the structure starts of a world.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class StructureManager {
    private final List<StructureStart<?>> starts = new ArrayList<>();

    public void addStart(StructureStart<?> start) {
        starts.add(start);
    }

    /** getStructureStart: the start of this structure whose box holds the position, if any. */
    public StructureStart<?> func_235010_a_(BlockPos pos, boolean strict, Structure<?> structure) {
        return starts.stream().filter(s -> s.getStructure() == structure && s.field_75074_b != null && s.field_75074_b.func_175898_b(pos)).findFirst().orElse(null);
    }
}
