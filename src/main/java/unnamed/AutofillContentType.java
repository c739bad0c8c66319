/*
 * Value wrapper around an autofill type narrowed to a byte. Equality, hashing and text form are
 * all based on that byte.
 */
package unnamed;

public final class AutofillContentType {
    public final byte autofillType;

    public AutofillContentType(int autofillType) {
        // The cast keeps only the low 8 bits, so 256 and 0 produce equal objects.
        this.autofillType = (byte) autofillType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AutofillContentType) {
            byte autofillType = ((AutofillContentType) obj).autofillType;
            return this.autofillType == autofillType;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.autofillType);
    }

    @Override
    public final String toString() {
        int i = this.autofillType;
        return f02.n("AndroidContentDataType(androidAutofillType=", i, ")");
    }
}
