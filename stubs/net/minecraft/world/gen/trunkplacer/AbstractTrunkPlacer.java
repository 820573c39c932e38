// Stand-in for Minecraft's tree trunk placer: base height and its two random additions.
package net.minecraft.world.gen.trunkplacer;

public abstract class AbstractTrunkPlacer {
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    protected AbstractTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    /** The height of one trunk: the base height and its random additions. */
    public int height(java.util.Random rand) {
        return baseHeight + rand.nextInt(heightRandA + 1) + rand.nextInt(heightRandB + 1);
    }
}
