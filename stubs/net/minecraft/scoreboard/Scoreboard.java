// Stand-in for Minecraft's scoreboard: objectives by name and each player's score in them.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new HashMap<>();
    private final Map<String, Map<ScoreObjective, Score>> scores = new HashMap<>();

    public ScoreObjective func_96518_b(String name) {
        return objectives.get(name);
    }

    public ScoreObjective addObjective(String name) {
        // A name already in use returns the existing objective here, where Minecraft's
        // addObjective throws.
        return objectives.computeIfAbsent(name, ScoreObjective::new);
    }

    /** getOrCreateScore */
    public Score func_96529_a(String player, ScoreObjective objective) {
        return scores.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(objective, o -> new Score());
    }
}
