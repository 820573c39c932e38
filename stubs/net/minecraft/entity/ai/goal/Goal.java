// Stand-in for Minecraft's AI goal: whether it starts and goes on, what it does each tick, and the flags (move, look...) it holds while it runs.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private java.util.EnumSet<Flag> flags = java.util.EnumSet.noneOf(Flag.class);

    public void func_220684_a(java.util.EnumSet<Flag> flags) {
        // Keeps the set itself; Minecraft copies it.
        this.flags = flags;
    }

    public java.util.EnumSet<Flag> getFlags() {
        return flags;
    }

    public abstract boolean func_75250_a();

    public boolean func_75253_b() {
        return func_75250_a();
    }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }
}
