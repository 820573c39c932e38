// Stand-in for Minecraft's action result kinds.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL;

    /** sidedSuccess: SUCCESS on the client, CONSUME on the server. */
    public static ActionResultType func_233537_a_(boolean isClient) {
        return isClient ? SUCCESS : CONSUME;
    }

    public boolean func_226246_a_() {
        return this == SUCCESS || this == CONSUME;
    }
}
