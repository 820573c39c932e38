// Stand-in for Minecraft's game rules: boolean rules by key, true unless set.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final class RuleKey<T> {
        private final String name;

        RuleKey(String name) {
            this.name = name;
        }
    }

    /**
     * Holds no value here, unlike Minecraft's rule value, which holds its boolean.
     */
    public static final class BooleanValue {
    }

    /** DO_ENTITY_DROPS */
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<>("doEntityDrops");

    private final Map<RuleKey<?>, Boolean> values = new HashMap<>();

    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return values.getOrDefault(key, true);
    }

    public void set(RuleKey<BooleanValue> key, boolean value) {
        values.put(key, value);
    }
}
