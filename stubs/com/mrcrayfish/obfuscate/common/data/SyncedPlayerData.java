// Stand-in for Obfuscate's synced player data store: values per player for registered keys.
package com.mrcrayfish.obfuscate.common.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public class SyncedPlayerData {
    private static final SyncedPlayerData INSTANCE = new SyncedPlayerData();

    private final Map<ResourceLocation, SyncedDataKey<?>> keys = new HashMap<>();
    private final Map<UUID, Map<ResourceLocation, Object>> values = new HashMap<>();

    public static SyncedPlayerData instance() {
        return INSTANCE;
    }

    public synchronized void registerKey(SyncedDataKey<?> key) {
        if (keys.putIfAbsent(key.getId(), key) != null) throw new IllegalArgumentException("The synced data key " + key.getId() + " is already registered");
    }

    private void check(SyncedDataKey<?> key) {
        if (keys.get(key.getId()) != key) throw new IllegalArgumentException("The synced data key " + key.getId() + " is not registered");
    }

    public synchronized <T> void set(PlayerEntity player, SyncedDataKey<T> key, T value) {
        check(key);
        values.computeIfAbsent(player.func_110124_au(), id -> new HashMap<>()).put(key.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(PlayerEntity player, SyncedDataKey<T> key) {
        check(key);
        Map<ResourceLocation, Object> own = values.get(player.func_110124_au());
        return own != null && own.containsKey(key.getId()) ? (T) own.get(key.getId()) : key.getDefaultValue();
    }

    /** A player who leaves takes the values with their entity; none is saved to file here. */
    public synchronized void onLogout(PlayerEntity player) {
        values.remove(player.func_110124_au());
    }

    /** On death, the keys marked to reset go back to their defaults. */
    public synchronized void onDeath(PlayerEntity player) {
        Map<ResourceLocation, Object> own = values.get(player.func_110124_au());
        if (own != null) own.keySet().removeIf(id -> keys.get(id).shouldResetOnDeath());
    }
}
