// Stand-in for Minecraft's biome mob spawns: the spawn entries by classification.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
    private final Map<EntityClassification, List<Spawners>> spawners;

    private MobSpawnInfo(Map<EntityClassification, List<Spawners>> spawners) {
        this.spawners = spawners;
    }

    /** getSpawners */
    public List<Spawners> func_242559_a(EntityClassification classification) {
        return spawners.getOrDefault(classification, List.of());
    }

    public static class Spawners {
        public final EntityType<?> field_242588_c;
        public final int field_242589_d;
        public final int field_242590_e;
        public final int weight;

        /**
         * Keeps any type as given, unlike Minecraft's constructor, which replaces a type of the
         * MISC classification with the pig.
         */
        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.field_242588_c = type;
            this.weight = weight;
            this.field_242589_d = minCount;
            this.field_242590_e = maxCount;
        }
    }

    public static class Builder {
        private final Map<EntityClassification, List<Spawners>> spawners = new EnumMap<>(EntityClassification.class);

        /** withSpawner */
        public Builder func_242575_a(EntityClassification classification, Spawners spawner) {
            spawners.computeIfAbsent(classification, c -> new ArrayList<>()).add(spawner);
            return this;
        }

        public MobSpawnInfo func_242577_b() {
            Map<EntityClassification, List<Spawners>> copy = new EnumMap<>(EntityClassification.class);
            spawners.forEach((c, list) -> copy.put(c, List.copyOf(list)));
            return new MobSpawnInfo(copy);
        }
    }
}
