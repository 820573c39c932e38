// Stand-in for Minecraft's world carver: the blocks it may cut.
package net.minecraft.world.gen.carver;

import java.util.Set;

import com.mojang.serialization.Codec;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class WorldCarver<C> extends ForgeRegistryEntry<WorldCarver<?>> {
    private final Codec<C> codec;
    protected final int field_222719_k;
    protected Set<Block> field_222718_j = Set.of();

    public WorldCarver(Codec<C> codec, int maxHeight) {
        this.codec = codec;
        this.field_222719_k = maxHeight;
    }

    /** isCarvable */
    public boolean func_222706_a(BlockState state) {
        return field_222718_j.contains(state.func_177230_c());
    }

    /** canCarveBlock, given the block above */
    protected boolean func_222707_a(BlockState state, BlockState aboveState) {
        return func_222706_a(state);
    }
}
