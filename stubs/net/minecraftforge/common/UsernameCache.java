// Stand-in for Forge's cache of the last known name of every player who joined.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UsernameCache {
    private static final Map<UUID, String> NAMES = new HashMap<>();

    public static void setUsername(UUID id, String name) {
        NAMES.put(id, name);
    }

    public static String getLastKnownUsername(UUID id) {
        return NAMES.get(id);
    }

    public static Map<UUID, String> getMap() {
        return Collections.unmodifiableMap(NAMES);
    }
}
