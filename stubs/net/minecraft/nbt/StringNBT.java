// Stand-in for Minecraft's string NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    private final String value;

    private StringNBT(String value) {
        this.value = value;
    }

    public static StringNBT func_229705_a_(String value) {
        return new StringNBT(value);
    }

    public String func_150285_a_() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT s && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Wraps the text in double quotes with no escaping, while Minecraft escapes quotes and
        // backslashes and may pick single quotes.
        return '"' + value + '"';
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }
}
