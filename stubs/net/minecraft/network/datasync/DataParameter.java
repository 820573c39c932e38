// Stand-in for Minecraft's entity data key: an id within the entity class and its serializer.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int func_187155_a() {
        return id;
    }

    public IDataSerializer<T> func_187156_b() {
        return serializer;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataParameter<?> p && p.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
