// Stand-in for Minecraft's gzip NBT file reading and writing.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static CompoundNBT func_74796_a(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            if (data.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            data.readUTF();
            return CompoundNBT.read(data);
        }
    }

    public static void func_74799_a(CompoundNBT nbt, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            data.writeByte(10);
            data.writeUTF("");
            nbt.func_74734_a(data);
        }
    }
}
