/*
 * Holds a DescribedItem, a string tag and a byte bitmask in final fields set by the constructor.
 */
package unnamed;

public final class TaggedDescriptor {
    public final byte bitmask;
    public final DescribedItem field;
    public final String tag;
    public TaggedDescriptor(DescribedItem field, String tag, byte bitmask) {
        this.bitmask = bitmask;
        this.field = field;
        this.tag = tag;
    }
}
