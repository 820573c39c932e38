// Stand-in for Minecraft's weighted list: entries drawn at random by weight.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeightedList<U> {
    private final List<U> entries = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();

    public WeightedList<U> func_226313_a_(U entry, int weight) {
        entries.add(entry);
        weights.add(weight);
        return this;
    }

    public U func_226318_b_(Random rand) {
        int total = weights.stream().mapToInt(Integer::intValue).sum();
        int pick = rand.nextInt(total);
        for (int i = 0; i < entries.size(); i++) {
            pick -= weights.get(i);
            if (pick < 0) return entries.get(i);
        }
        throw new IllegalStateException();
    }
}
