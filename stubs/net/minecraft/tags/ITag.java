// Stand-in for Minecraft's tag: a fixed set of members.
package net.minecraft.tags;

import java.util.Set;

public interface ITag<T> {
    boolean func_230235_a_(T element);

    @SafeVarargs
    static <T> ITag<T> of(T... members) {
        Set<T> set = Set.of(members);
        return set::contains;
    }
}
