// Stand-in for Minecraft's local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
    private final float additional;

    /**
     * Given directly here; Minecraft computes it.
     */
    public DifficultyInstance(float additional) {
        this.additional = additional;
    }

    public float func_180168_b() {
        return additional;
    }
}
