// Stand-in for Minecraft's NBT compound: a map of named tags that reads and writes its binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    /**
     * Keeps insertion order, so tags are written and printed in the order they were put.
     * Minecraft's hash map gives no such order.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        INBT tag = tags.get(key);
        return tag != null && (tag.func_74732_a() == type || (type == 99 && tag instanceof NumberNBT));
    }

    public INBT func_218657_a(String key, INBT tag) {
        return tags.put(key, tag);
    }

    public INBT func_74781_a(String key) {
        return tags.get(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumberNBT n ? n.value() : 0;
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, IntNBT.func_229692_a_(value));
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, new NumberNBT((byte) 1, (byte) (value ? 1 : 0)));
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, new NumberNBT((byte) 4, value));
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public void func_74776_a(String key, float value) {
        tags.put(key, new NumberNBT((byte) 5, value));
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public void func_74780_a(String key, double value) {
        tags.put(key, new NumberNBT((byte) 6, value));
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, StringNBT.func_229705_a_(value));
    }

    public String func_74779_i(String key) {
        return tags.get(key) instanceof StringNBT s ? s.func_150285_a_() : "";
    }

    public void func_74783_a(String key, int[] value) {
        tags.put(key, new IntArrayNBT(value));
    }

    public int[] func_74759_k(String key) {
        return tags.get(key) instanceof IntArrayNBT a ? a.func_150302_c() : new int[0];
    }

    public void func_186854_a(String key, UUID value) {
        // Stores the UUID as its string form, where Minecraft stores it as an array of four ints.
        // The two therefore give different tags and different binary data.
        func_74778_a(key, value.toString());
    }

    public UUID func_186857_a(String key) {
        return UUID.fromString(func_74779_i(key));
    }

    public boolean func_186855_b(String key) {
        // True for any string tag here, where Minecraft checks for an int array of length four.
        return tags.get(key) instanceof StringNBT;
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    /** getList: the list under the key if its elements have the type, else an empty list. */
    public ListNBT func_150295_c(String key, int type) {
        if (tags.get(key) instanceof ListNBT l && (l.isEmpty() || l.elementType() == type)) return l;
        return new ListNBT();
    }

    public void func_74773_a(String key, byte[] value) {
        tags.put(key, new ByteArrayNBT(value));
    }

    public byte[] func_74770_j(String key) {
        return tags.get(key) instanceof ByteArrayNBT b ? b.func_150292_c() : new byte[0];
    }

    /** The tag written as text. */
    public String func_150285_a_() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }

    @Override
    public String toString() {
        return func_150285_a_();
    }

    public CompoundNBT func_74775_l(String key) {
        return tags.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    /**
     * Unlike Minecraft, this read has no depth limit and no size accounting.
     */
    static CompoundNBT read(DataInput in) throws IOException {
        CompoundNBT nbt = new CompoundNBT();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            nbt.tags.put(key, INBT.read(id, in));
        }
        return nbt;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
