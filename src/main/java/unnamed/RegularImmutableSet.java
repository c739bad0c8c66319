/*
 * Immutable hash set built on two arrays. elements holds the members in order for iteration,
 * copying and the list view. table is an open-addressing lookup table that contains probes with
 * mask. hashCode returns the stored hash rather than recomputing it.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSetBase {
    public RegularImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    /**
     * Declared before EMPTY_SET, which reads it during static initialisation; in the other order
     * EMPTY_SET would get null arrays.
     */
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final RegularImmutableSet EMPTY_SET = new RegularImmutableSet(0, 0, 0, EMPTY_ELEMENTS, EMPTY_ELEMENTS);

    @Override
    public final int copyIntoArray(Object[] dest) {
        Object[] src = this.elements;
        int n = this.size;
        // dest needs room for size entries or arraycopy throws, and the count copied is returned.
        System.arraycopy(src, 0, dest, 0, n);
        return n;
    }

    @Override
    public final Object[] getUnderlyingArray() {
        // Returns the backing array itself, not a copy; getUnderlyingArrayLength gives its valid
        // part.
        return this.elements;
    }

    @Override
    public final boolean contains(Object target) {
        if (target == null) return false;
        Object[] table = this.table;
        if (table.length == 0) return false;
        int slot = Numbers.smear(target.hashCode());
        int idx = slot;
        while (true) {
            // Linear probing: the mask keeps idx inside the table and wraps it past the last slot.
            // For example, mask 7 and a smeared hash of 14 probe slots 6, 7, 0 and so on. Only an
            // empty slot stops a miss, so the table must hold at least one null.
            idx = idx & this.mask;
            Object entry = table[idx];
            if (entry == null) return false;
            if (entry.equals(target)) return true;
            idx = idx + 1;
        }
    }

    @Override
    public final int getUnderlyingArrayLength() {
        return this.size;
    }

    @Override
    public final int getUnderlyingArrayStartingIndex() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Iterator iterator() {
        return this.listView().listIterator(0);
    }

    @Override
    public final ImmutableListView asList() {
        Object[] arr = this.elements;
        int len = this.size;
        return ImmutableListView.wrap(len, arr);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
