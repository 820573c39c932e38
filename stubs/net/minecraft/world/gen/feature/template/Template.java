// Stand-in for Minecraft's structure template: the block states of a box, air included, placed back as they were; read from a structure file's tags.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Template {
    private BlockPos size = new BlockPos(0, 0, 0);
    /** Non-air states by position relative to the box's corner; every other position is air. */
    private Map<BlockPos, BlockState> blocks = new HashMap<>();

    /** takeBlocksFromWorld: the states in the box from start of the given size, except the ignored block. */
    public void func_186254_a(World world, BlockPos start, BlockPos size, boolean takeEntities, Block toIgnore) {
        this.size = size;
        blocks = new HashMap<>();
        forEach(start, (pos, rel) -> {
            // takeEntities is ignored; Minecraft then also saves the entities in the box.
            BlockState state = world.func_180495_p(pos);
            if (!state.isAir() && state.func_177230_c() != toIgnore) blocks.put(rel, state);
        });
    }

    /** read: the size, and the palette's block (by name) of each listed block; the others are air. */
    public void func_186256_b(CompoundNBT nbt) {
        ListNBT s = nbt.func_150295_c("size", 3);
        size = new BlockPos(((IntNBT) s.get(0)).func_150287_d(), ((IntNBT) s.get(1)).func_150287_d(), ((IntNBT) s.get(2)).func_150287_d());
        ListNBT palette = nbt.func_150295_c("palette", 10);
        blocks = new HashMap<>();
        for (INBT tag : nbt.func_150295_c("blocks", 10)) {
            ListNBT pos = ((CompoundNBT) tag).func_150295_c("pos", 3);
            // Only the block's default state is kept; Minecraft also reads the palette entry's
            // properties and the block's NBT.
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(palette.func_150305_b(((CompoundNBT) tag).func_74762_e("state")).func_74779_i("Name")));
            if (block != null && !block.func_176223_P().isAir()) blocks.put(new BlockPos(((IntNBT) pos.get(0)).func_150287_d(), ((IntNBT) pos.get(1)).func_150287_d(), ((IntNBT) pos.get(2)).func_150287_d()), block.func_176223_P());
        }
    }

    /** getSize */
    public BlockPos func_186259_a() {
        return size;
    }

    /** The state at the position relative to the box's corner. */
    public BlockState stateAt(BlockPos relative) {
        return blocks.getOrDefault(relative, Blocks.field_150350_a.func_176223_P());
    }

    /** placeInWorld: sets every position of the box from pos to the saved state. */
    public boolean func_237144_a_(IServerWorld world, BlockPos pos, PlacementSettings settings, Random random) {
        forEach(pos, (at, rel) -> world.func_201672_e().func_180501_a(at, blocks.getOrDefault(rel, Blocks.field_150350_a.func_176223_P()), 2 | 16));
        return size.func_177958_n() > 0;
    }

    private void forEach(BlockPos start, java.util.function.BiConsumer<BlockPos, BlockPos> action) {
        for (int x = 0; x < size.func_177958_n(); x++)
            for (int y = 0; y < size.func_177956_o(); y++)
                for (int z = 0; z < size.func_177952_p(); z++)
                    action.accept(start.func_177982_a(x, y, z), new BlockPos(x, y, z));
    }
}
