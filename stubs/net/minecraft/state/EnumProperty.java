// Stand-in for Minecraft's enum block state property.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        // Keeps duplicates and checks no names, unlike Minecraft's EnumProperty, which rejects
        // values sharing a name.
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> EnumProperty<T> func_177709_a(String name, Class<T> type) {
        return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    public static <T extends Enum<T>> EnumProperty<T> func_177708_a(String name, Class<T> type, Predicate<T> filter) {
        return new EnumProperty<>(name, type, Arrays.stream(type.getEnumConstants()).filter(filter).collect(Collectors.toList()));
    }

    @Override
    public Collection<T> func_177700_c() {
        return values;
    }
}
