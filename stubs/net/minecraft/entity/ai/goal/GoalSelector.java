// Stand-in for Minecraft's goal selector: the goals of a mob with their priorities; each tick it stops, starts and ticks them by priority and flags.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    public static class PrioritizedGoal {
        public final int priority;
        public final Goal goal;
        private boolean running;

        PrioritizedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<PrioritizedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, PrioritizedGoal> holders = new EnumMap<>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
    }

    /** removeGoal: a running goal is stopped first. */
    public void func_85156_a(Goal goal) {
        goals.removeIf(g -> {
            if (g.goal != goal) return false;
            stop(g);
            return true;
        });
    }

    public List<PrioritizedGoal> getGoals() {
        return goals;
    }

    private void stop(PrioritizedGoal g) {
        if (!g.running) return;
        g.running = false;
        holders.values().removeIf(h -> h == g);
        g.goal.func_75251_c();
    }

    /**
     * Each tick: running goals that may not go on stop; then each goal, in the order added, starts if
     * every flag it needs is free or held by a goal of a higher priority number (which stops), and
     * it may start; then the running goals tick.
     */
    public void tick() {
        for (PrioritizedGoal g : new ArrayList<>(goals)) {
            if (g.running && !g.goal.func_75253_b()) stop(g);
        }
        for (PrioritizedGoal g : new ArrayList<>(goals)) {
            if (g.running || !goals.contains(g)) continue;
            // Any running holder can be displaced here; Minecraft also requires the holder to be
            // preemptible.
            boolean free = g.goal.getFlags().stream().allMatch(f -> !holders.containsKey(f) || holders.get(f).priority > g.priority);
            if (!free || !g.goal.func_75250_a()) continue;
            for (Goal.Flag f : g.goal.getFlags()) {
                PrioritizedGoal holder = holders.get(f);
                if (holder != null) stop(holder);
                holders.put(f, g);
            }
            g.running = true;
            g.goal.func_75249_e();
        }
        for (PrioritizedGoal g : new ArrayList<>(goals)) {
            if (g.running) g.goal.func_75246_d();
        }
    }
}
