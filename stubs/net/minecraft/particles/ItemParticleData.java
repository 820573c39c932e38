// Stand-in for Minecraft's item particle data.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> type;
    private final ItemStack stack;

    /**
     * Lacks Minecraft's buffer writing and text form.
     */
    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
        this.type = type;
        this.stack = stack;
    }

    @Override
    public ParticleType<ItemParticleData> func_197554_b() {
        return type;
    }
}
