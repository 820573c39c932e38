// Stand-in for Minecraft's packet buffer: reads and writes a netty ByteBuf in the game's encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public ByteBuf unwrap() {
        return buf;
    }

    public int readInt() {
        return buf.readInt();
    }

    public PacketBuffer writeInt(int v) {
        buf.writeInt(v);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public PacketBuffer writeBoolean(boolean v) {
        buf.writeBoolean(v);
        return this;
    }

    public double readDouble() {
        return buf.readDouble();
    }

    public PacketBuffer writeDouble(double v) {
        buf.writeDouble(v);
        return this;
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public PacketBuffer writeFloat(float v) {
        buf.writeFloat(v);
        return this;
    }

    public long readLong() {
        return buf.readLong();
    }

    public PacketBuffer writeLong(long v) {
        buf.writeLong(v);
        return this;
    }

    public byte readByte() {
        return buf.readByte();
    }

    public PacketBuffer writeByte(int v) {
        buf.writeByte(v);
        return this;
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    /** writeVarInt */
    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int func_150792_a() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }

    /** writeVarIntArray */
    public PacketBuffer func_186875_a(int[] array) {
        func_150787_b(array.length);
        for (int v : array) func_150787_b(v);
        return this;
    }

    /** readVarIntArray */
    public int[] func_186863_b() {
        // The length is not checked against the readable bytes, while Minecraft refuses a larger
        // length with DecoderException.
        int[] array = new int[func_150792_a()];
        for (int i = 0; i < array.length; i++) array[i] = func_150792_a();
        return array;
    }

    /** writeString */
    public PacketBuffer func_180714_a(String s) {
        // No length check here, while Minecraft refuses strings over 32767 characters with
        // EncoderException.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        func_150787_b(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /** readString: a string longer than the maximum length is refused. */
    public String func_150789_c(int maxLength) {
        // The byte count is not checked against four times the maximum before allocating, and an
        // overlong string gives IllegalStateException here; Minecraft checks both and throws
        // netty's DecoderException.
        byte[] bytes = new byte[func_150792_a()];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String of " + s.length() + " characters, longer than " + maxLength);
        return s;
    }

    public String func_218666_n() {
        return func_150789_c(32767);
    }

    /** writeItemStack: the item's registry name, the count and the tag. */
    public PacketBuffer func_150788_a(ItemStack stack) {
        buf.writeBoolean(!stack.func_190926_b());
        if (!stack.func_190926_b()) {
            // Sends the registry name as a string and a boolean ahead of the tag, while Minecraft
            // sends the item's numeric id as a VarInt and a single end byte when there is no tag.
            func_180714_a(stack.func_77973_b().getRegistryName().toString());
            buf.writeByte(stack.func_190916_E());
            buf.writeBoolean(stack.func_77942_o());
            if (stack.func_77942_o()) {
                try {
                    stack.func_77978_p().func_74734_a(new ByteBufOutputStream(buf));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return this;
    }

    /** readItemStack */
    public ItemStack func_150791_c() {
        if (!buf.readBoolean()) return ItemStack.field_190927_a;
        ResourceLocation id = new ResourceLocation(func_218666_n());
        Item item = ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : Items.field_190931_a;
        ItemStack stack = new ItemStack(item, buf.readByte());
        if (buf.readBoolean()) {
            try {
                stack.func_77982_d((CompoundNBT) INBT.read((byte) 10, new ByteBufInputStream(buf)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return stack;
    }

    /** writeCompoundTag */
    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        try {
            nbt.func_74734_a(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** readCompoundTag */
    public CompoundNBT func_150793_b() {
        try {
            // No size cap is applied here, while Minecraft stops reading a tag that grows past its
            // limit.
            return (CompoundNBT) INBT.read((byte) 10, new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PacketBuffer func_179255_a(net.minecraft.util.math.BlockPos pos) {
        // Writes three ints, while Minecraft packs the position into one long.
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        return this;
    }

    public net.minecraft.util.math.BlockPos func_179259_c() {
        return new net.minecraft.util.math.BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public PacketBuffer func_211400_a(String s, int maxLength) {
        // The maximum length is ignored here, while Minecraft throws EncoderException for a longer
        // string.
        return func_180714_a(s);
    }

    /** readAnySizeNbt */
    public CompoundNBT func_244273_m() {
        return func_150793_b();
    }

    /** writeUniqueId */
    public PacketBuffer func_179252_a(UUID id) {
        buf.writeLong(id.getMostSignificantBits());
        buf.writeLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUniqueId */
    public UUID func_179253_g() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public PacketBuffer func_192572_a(net.minecraft.util.ResourceLocation id) {
        return func_180714_a(id.toString());
    }

    public net.minecraft.util.ResourceLocation func_192575_l() {
        return new net.minecraft.util.ResourceLocation(func_150789_c(32767));
    }
}
