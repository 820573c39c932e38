// Stand-in for Minecraft's utilities: the nil UUID used as a message sender.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
