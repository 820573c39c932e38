// Stand-in for Minecraft's scoreboard team: its colour.
package net.minecraft.scoreboard;

import net.minecraft.util.text.TextFormatting;

public abstract class Team {
    public abstract TextFormatting func_178775_l();
}
