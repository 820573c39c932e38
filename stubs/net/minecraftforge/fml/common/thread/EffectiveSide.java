// Stand-in for Forge's effective side: the logical side the running code is on. Client and server share one thread here, so the network channel switches it while a handler runs; outside handlers it is the server.
package net.minecraftforge.fml.common.thread;

import java.util.function.Supplier;

import net.minecraftforge.fml.LogicalSide;

public class EffectiveSide {
    private static LogicalSide current = LogicalSide.SERVER;

    public static LogicalSide get() {
        return current;
    }

    /** Runs the work as code of the given side. */
    public static <T> T runOn(LogicalSide side, Supplier<T> work) {
        LogicalSide previous = current;
        current = side;
        try {
            return work.get();
        } finally {
            current = previous;
        }
    }
}
