// Stand-in for Minecraft's dimension type: its build height and the id of its effects (how the client draws it).
package net.minecraft.world;

import net.minecraft.util.ResourceLocation;

public class DimensionType {
    private final int logicalHeight;
    private final ResourceLocation effects;

    public DimensionType(int logicalHeight) {
        this(logicalHeight, new ResourceLocation("minecraft", "overworld"));
    }

    public DimensionType(int logicalHeight, ResourceLocation effects) {
        this.logicalHeight = logicalHeight;
        this.effects = effects;
    }

    public int func_241513_m_() {
        return logicalHeight;
    }

    /** effects: the id of the dimension's render info. */
    public ResourceLocation func_242725_p() {
        return effects;
    }
}
