// Stand-in for Minecraft's true/false block state property.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty func_177716_a(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> func_177700_c() {
        return List.of(true, false);
    }
}
