// Stand-in for Minecraft's entity data: registered keys with values; changed values are copied to the entity's client copy.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new LinkedHashMap<>();
    private final Map<Integer, DataParameter<?>> keys = new HashMap<>();
    private boolean dirty;

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /** createKey: ids count up along the class hierarchy. */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> type, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass()) {
            if (NEXT_ID.containsKey(c)) {
                id = NEXT_ID.get(c);
                break;
            }
        }
        id = Math.max(id, NEXT_ID.getOrDefault(type, id));
        // Ids above 254 are not refused here, while Minecraft throws IllegalArgumentException.
        NEXT_ID.put(type, id + 1);
        return serializer.func_187161_a(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        // Unlike Minecraft, an id over 254 or a serializer missing from DataSerializers is not
        // refused here.
        if (values.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        keys.put(key.func_187155_a(), key);
        values.put(key.func_187155_a(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a() + " on " + entity);
        return (T) values.get(key.func_187155_a());
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        if (!java.util.Objects.equals(values.get(key.func_187155_a()), value)) {
            // Unlike Minecraft, the entity is not told of the change.
            values.put(key.func_187155_a(), value);
            dirty = true;
        }
    }

    public boolean func_187223_a() {
        return dirty;
    }

    /** Copies every value into another manager (the entity's client copy) and clears the changed flag. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void copyTo(EntityDataManager other) {
        values.forEach((id, v) -> {
            DataParameter key = keys.get(id);
            other.keys.put(id, key);
            other.values.put(id, key.func_187156_b().func_192717_a(v));
        });
        dirty = false;
    }
}
