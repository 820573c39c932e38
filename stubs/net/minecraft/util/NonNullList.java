// Stand-in for Minecraft's fixed-size list that holds no nulls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;

    private NonNullList(List<E> delegate) {
        this.delegate = delegate;
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<>());
    }

    /** from(default, elements) */
    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E fill, E... elements) {
        return new NonNullList<>(new ArrayList<>(java.util.Arrays.asList(elements)));
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        // This list can grow and clear() empties it, unlike Minecraft's list of this size, which
        // is fixed-size and whose clear() refills every slot with the fill.
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill))));
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E e) {
        return delegate.set(index, Objects.requireNonNull(e));
    }

    @Override
    public void add(int index, E e) {
        delegate.add(index, Objects.requireNonNull(e));
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
