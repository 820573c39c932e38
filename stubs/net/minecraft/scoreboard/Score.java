// Stand-in for Minecraft's score.
package net.minecraft.scoreboard;

/**
 * Keeps a bare number; setting it notifies no scoreboard, unlike Minecraft's Score.
 */
public class Score {
    private int points;

    public void func_96647_c(int points) {
        this.points = points;
    }

    public int func_96652_c() {
        return points;
    }
}
