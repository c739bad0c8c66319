/*
 * Offers one shared empty CompactSet and a factory for fresh ones.
 */
package unnamed;

public abstract class EmptyFactory {
    public static final CompactSet EMPTY = new CompactSet(0);

    public static final CompactSet newEmpty() {
        return new CompactSet();
    }
}
