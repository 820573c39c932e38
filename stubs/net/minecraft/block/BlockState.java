// Stand-in for Minecraft's block state: a block with a value for each of its properties.
package net.minecraft.block;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.Mirror;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_203425_a(Block other) {
        return block == other;
    }

    public boolean func_235901_b_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        // Unlike Minecraft, this stub does not reject a value the property does not allow, and it
        // returns a new state object rather than a shared one.
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    public Collection<Property<?>> func_235904_r_() {
        return values.keySet();
    }

    public boolean func_196955_c(IWorldReader world, BlockPos pos) {
        return block.func_196260_a(this, world, pos);
    }

    public boolean func_196953_a(BlockItemUseContext context) {
        return block.func_196253_a(this, context);
    }

    public BlockState func_185902_a(Mirror mirror) {
        return block.func_185471_a(this, mirror);
    }

    /** rotate */
    public BlockState func_185907_a(net.minecraft.util.Rotation rotation) {
        return block.func_185499_a(this, rotation);
    }

    public net.minecraft.block.material.Material func_185904_a() {
        return block.getMaterial();
    }

    public FluidState func_204520_s() {
        return block.func_204507_t(this);
    }

    public boolean isAir() {
        // Only the one air block counts here, so cave air is not air in this stub, unlike
        // Minecraft.
        return block == Blocks.field_150350_a;
    }

    public boolean func_196958_f() {
        return isAir();
    }

    /** isIn */
    public boolean func_235714_a_(ITag<Block> tag) {
        return tag.func_230235_a_(block);
    }

    /** updatePostPlacement */
    public BlockState func_196956_a(net.minecraft.util.Direction facing, BlockState facingState, net.minecraft.world.IWorld world, BlockPos pos, BlockPos facingPos) {
        return block.func_196271_a(this, facing, facingState, world, pos, facingPos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }

    @Override
    public String toString() {
        return block + values.toString();
    }

    /** getContainer */
    public net.minecraft.inventory.container.INamedContainerProvider func_215699_b(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) {
        return func_177230_c().func_220052_b(this, world, pos);
    }

    /** getOffset: a fixed jitter worked out from the position, for blocks whose offset type asks for one. */
    public net.minecraft.util.math.vector.Vector3d func_191059_e(net.minecraft.world.IBlockReader world, net.minecraft.util.math.BlockPos pos) {
        net.minecraft.block.AbstractBlock.OffsetType type = func_177230_c().func_176218_Q();
        if (type == net.minecraft.block.AbstractBlock.OffsetType.NONE) return net.minecraft.util.math.vector.Vector3d.field_186680_a;
        long l = (long) (pos.func_177958_n() * 3129871) ^ (long) pos.func_177952_p() * 116129781L;
        l = l * l * 42317861L + l * 11L;
        // The vertical jitter reads bits 4 to 7 of the mixed value, unlike Minecraft, which takes
        // the four bits above those used for x, i.e. bits 20 to 23 here; x and z match Minecraft.
        double y = type == net.minecraft.block.AbstractBlock.OffsetType.XYZ ? ((double) ((float) (l >> 4 & 15L) / 15.0F) - 1.0D) * 0.2D : 0.0D;
        return new net.minecraft.util.math.vector.Vector3d(((double) ((float) (l >> 16 & 15L) / 15.0F) - 0.5D) * 0.5D, y, ((double) ((float) (l >> 24 & 15L) / 15.0F) - 0.5D) * 0.5D);
    }
}
