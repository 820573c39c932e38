// Stand-in for Obfuscate's synced player data key: id, serializer, default and whether death resets it.
package com.mrcrayfish.obfuscate.common.data;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

public class SyncedDataKey<T> {
    private final ResourceLocation id;
    private final IDataSerializer<T> serializer;
    private final Supplier<T> defaultValueSupplier;
    private final boolean resetOnDeath;

    private SyncedDataKey(ResourceLocation id, IDataSerializer<T> serializer, Supplier<T> defaultValueSupplier, boolean resetOnDeath) {
        this.id = id;
        this.serializer = serializer;
        this.defaultValueSupplier = defaultValueSupplier;
        this.resetOnDeath = resetOnDeath;
    }

    public static <T> Builder<T> builder(IDataSerializer<T> serializer) {
        return new Builder<>(serializer);
    }

    public ResourceLocation getId() {
        return id;
    }

    public IDataSerializer<T> getSerializer() {
        return serializer;
    }

    public T getDefaultValue() {
        return defaultValueSupplier.get();
    }

    public boolean shouldResetOnDeath() {
        return resetOnDeath;
    }

    public static class Builder<T> {
        private final IDataSerializer<T> serializer;
        private ResourceLocation id;
        private Supplier<T> defaultValueSupplier;
        private boolean resetOnDeath;

        private Builder(IDataSerializer<T> serializer) {
            this.serializer = serializer;
        }

        public Builder<T> id(ResourceLocation id) {
            this.id = id;
            return this;
        }

        public Builder<T> defaultValueSupplier(Supplier<T> supplier) {
            this.defaultValueSupplier = supplier;
            return this;
        }

        public Builder<T> resetOnDeath() {
            this.resetOnDeath = true;
            return this;
        }

        /** Keeps the value in the player's file; the stand-in keeps no player files, so nothing is kept. */
        public Builder<T> saveToFile() {
            return this;
        }

        public SyncedDataKey<T> build() {
            if (id == null || defaultValueSupplier == null) throw new IllegalStateException("A synced data key needs an id and a default value");
            return new SyncedDataKey<>(id, serializer, defaultValueSupplier, resetOnDeath);
        }
    }
}
