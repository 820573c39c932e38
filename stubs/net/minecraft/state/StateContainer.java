// Stand-in for Minecraft's set of an object's state properties and its base state.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final S baseState;

    /**
     * Only the base state is built here; Minecraft builds every combination of values.
     */
    private StateContainer(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.func_177700_c().iterator().next());
        this.baseState = factory.apply(owner, values);
    }

    public S func_177621_b() {
        return baseState;
    }

    public Collection<Property<?>> func_177623_d() {
        return properties;
    }

    public O func_177622_c() {
        return owner;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> func_206894_a(Property<?>... added) {
            // Duplicates pass here; Minecraft rejects a repeated property name.
            for (Property<?> p : added) properties.add(p);
            return this;
        }

        public StateContainer<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateContainer<>(owner, properties, factory);
        }
    }
}
