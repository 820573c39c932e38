// Stand-in for DataFixerUpper's codec: names how a value would be (de)serialized; nothing is encoded here.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};

    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {};
    }

    static <F, S> Codec<Pair<F, S>> pair(Codec<F> first, Codec<S> second) {
        return new Codec<>() {};
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {};
    }

    default Codec<List<A>> listOf() {
        return new Codec<>() {};
    }

    /**
     * Both functions are ignored here, unlike DataFixerUpper, which maps values through them.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {};
    }
}
