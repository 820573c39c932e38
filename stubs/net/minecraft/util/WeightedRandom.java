// Stand-in for Minecraft's weighted random choice.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static class Item {
        protected final int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }

    public static <T extends Item> T func_76271_a(Random rand, List<T> items) {
        int total = items.stream().mapToInt(t -> t.field_76292_a).sum();
        int pick = rand.nextInt(total);
        for (T t : items) {
            pick -= t.field_76292_a;
            if (pick < 0) return t;
        }
        throw new IllegalStateException();
    }
}
