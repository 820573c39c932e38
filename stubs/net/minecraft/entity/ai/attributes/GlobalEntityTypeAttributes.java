// Stand-in for Minecraft's default attributes per entity type, which a new living entity starts with.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;

public class GlobalEntityTypeAttributes {
    /**
     * This starts empty; the game lists every vanilla mob.
     */
    private static final Map<EntityType<?>, AttributeModifierMap> MAP = new HashMap<>();

    public static void put(EntityType<?> type, AttributeModifierMap map) {
        MAP.put(type, map);
    }

    public static AttributeModifierMap func_233835_a_(EntityType<?> type) {
        return MAP.get(type);
    }
}
