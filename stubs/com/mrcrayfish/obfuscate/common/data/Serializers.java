// Stand-in for Obfuscate's built-in synced-data serializers.
package com.mrcrayfish.obfuscate.common.data;

import net.minecraft.network.PacketBuffer;

public class Serializers {
    public static final IDataSerializer<Boolean> BOOLEAN = new IDataSerializer<>() {
        public void write(PacketBuffer buf, Boolean value) {
            buf.writeBoolean(value);
        }

        public Boolean read(PacketBuffer buf) {
            return buf.readBoolean();
        }
    };

    public static final IDataSerializer<Integer> INTEGER = new IDataSerializer<>() {
        public void write(PacketBuffer buf, Integer value) {
            buf.func_150787_b(value);
        }

        public Integer read(PacketBuffer buf) {
            return buf.func_150792_a();
        }
    };
}
