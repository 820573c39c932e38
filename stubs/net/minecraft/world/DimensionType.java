// Stand-in for Minecraft's dimension type: its build height.
package net.minecraft.world;

public class DimensionType {
    private final int logicalHeight;

    public DimensionType(int logicalHeight) {
        this.logicalHeight = logicalHeight;
    }

    public int func_241513_m_() {
        return logicalHeight;
    }
}
