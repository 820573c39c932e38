// Stand-in for Minecraft's entity data serializer: copies values between the server and client copies.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
    /**
     * Minecraft has no default copy; each serializer defines its own.
     */
    default T func_192717_a(T value) {
        return value;
    }

    default DataParameter<T> func_187161_a(int id) {
        return new DataParameter<>(id, this);
    }
}
