// Stand-in for Minecraft's NBT list: tags of one type in order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Any tag type may be added here, unlike Minecraft, which refuses a tag whose type differs from
 * the list's.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    public CompoundNBT func_150305_b(int index) {
        return get(index) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    public byte elementType() {
        return isEmpty() ? 0 : get(0).func_74732_a();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(elementType());
        out.writeInt(size());
        for (INBT tag : this) tag.func_74734_a(out);
    }

    static ListNBT read(DataInput in) throws IOException {
        ListNBT list = new ListNBT();
        byte type = in.readByte();
        int size = in.readInt();
        for (int i = 0; i < size; i++) list.add(INBT.read(type, in));
        return list;
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : this) copy.add(tag.func_74737_b());
        return copy;
    }
}
