// Stand-in for Obfuscate's synced-data serializer: how a value crosses the network.
package com.mrcrayfish.obfuscate.common.data;

import net.minecraft.network.PacketBuffer;

public interface IDataSerializer<T> {
    void write(PacketBuffer buf, T value);

    T read(PacketBuffer buf);
}
