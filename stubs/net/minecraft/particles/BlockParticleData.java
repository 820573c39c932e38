// Stand-in for Minecraft's block particle data.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData {
    private final ParticleType<BlockParticleData> type;
    private final BlockState state;

    /**
     * Lacks Minecraft's buffer writing and text form.
     */
    public BlockParticleData(ParticleType<BlockParticleData> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<BlockParticleData> func_197554_b() {
        return type;
    }
}
