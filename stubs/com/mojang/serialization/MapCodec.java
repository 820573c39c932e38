// Stand-in for DataFixerUpper's map codec: a value under named fields of a map; nothing is encoded here.
package com.mojang.serialization;

public interface MapCodec<A> {
    default Codec<A> codec() {
        return new Codec<>() {};
    }
}
