// Stand-in for Minecraft's scoreboard objective.
package net.minecraft.scoreboard;

/**
 * Holds only the name, with no criterion, display name or render type as Minecraft's objectives
 * have.
 */
public class ScoreObjective {
    private final String name;

    public ScoreObjective(String name) {
        this.name = name;
    }

    public String func_96679_b() {
        return name;
    }
}
