// Stand-in for Minecraft's entity data serializers (values are copied as they are).
package net.minecraft.network.datasync;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class DataSerializers {
    public static final IDataSerializer<Byte> field_187191_a = new IDataSerializer<>() {};
    public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<>() {};
    public static final IDataSerializer<Float> field_187193_c = new IDataSerializer<>() {};
    public static final IDataSerializer<String> field_187194_d = new IDataSerializer<>() {};
    public static final IDataSerializer<ITextComponent> field_187195_e = new IDataSerializer<>() {};
    public static final IDataSerializer<ItemStack> field_187196_f = new IDataSerializer<>() {
        public ItemStack func_192717_a(ItemStack value) {
            return value.func_77946_l();
        }
    };
    public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<>() {};
    public static final IDataSerializer<BlockPos> field_187200_j = new IDataSerializer<>() {};
    public static final IDataSerializer<Optional<UUID>> field_187203_m = new IDataSerializer<>() {};
    public static final IDataSerializer<CompoundNBT> field_192734_n = new IDataSerializer<>() {
        public CompoundNBT func_192717_a(CompoundNBT value) {
            return value.func_74737_b();
        }
    };

    /**
     * Unlike Minecraft, nothing registers the vanilla serializers when the class loads, so
     * func_187190_a finds only those passed to func_187189_a.
     */
    private static final java.util.List<IDataSerializer<?>> REGISTRY = new java.util.ArrayList<>();

    /** registerSerializer: its id is its place in the list. */
    public static void func_187189_a(IDataSerializer<?> serializer) {
        if (!REGISTRY.contains(serializer)) REGISTRY.add(serializer);
    }

    public static IDataSerializer<?> func_187190_a(int id) {
        return id < REGISTRY.size() ? REGISTRY.get(id) : null;
    }
}
