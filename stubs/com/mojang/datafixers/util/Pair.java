// Stand-in for DataFixerUpper's pair.
package com.mojang.datafixers.util;

/**
 * Unlike DataFixerUpper's Pair, equality here is identity.
 */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
