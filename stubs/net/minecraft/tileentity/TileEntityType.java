// Stand-in for Minecraft's tile entity type: a factory and the blocks it belongs to.
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    /**
     * The data fixer type is ignored here; Minecraft stores it.
     */
    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Object dataFixerType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T func_200968_a() {
        return factory.get();
    }

    public boolean func_223045_a(Block block) {
        return validBlocks.contains(block);
    }
}
