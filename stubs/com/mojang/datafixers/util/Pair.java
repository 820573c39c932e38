// Stand-in for DataFixerUpper's pair.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
