/*
 * Immutable bundle of text style values stored as packed longs, plus an optional shader matrix and
 * a shadow. equals requires the exact same class. hashCode folds the same fields with 31 as the
 * multiplier.
 */
package unnamed;

import java.util.Arrays;

public final class SpanStyleData {
    public final long baselineShift;
    public final long color;
    public final long fontSize;
    public final long lineHeight;
    public final long letterSpacing;
    public final float[] shaderMatrix;
    public final ShadowSpec shadow;

    /**
     * The parameter order differs from the field order, because letterSpacing and baselineShift
     * come before lineHeight, so callers must pass the values in this order.
     */
    public SpanStyleData(long color, long fontSize, long letterSpacing, long baselineShift, long lineHeight, float[] shaderMatrix, ShadowSpec shadow) {
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.lineHeight = lineHeight;
        this.shaderMatrix = shaderMatrix;
        this.shadow = shadow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            if (SpanStyleData.class == otherClass) {
                // color, fontSize and lineHeight must match bit for bit, while letterSpacing and
                // baselineShift are compared through PackedUnits.areEqual.
                SpanStyleData data = (SpanStyleData)other;
                // The matrix and shadow are compared by reference
                return this.color == data.color && this.fontSize == data.fontSize && this.lineHeight == data.lineHeight && PackedUnits.areEqual(this.letterSpacing, data.letterSpacing) && PackedUnits.areEqual(this.baselineShift, data.baselineShift) && (this.shaderMatrix == null ? data.shaderMatrix == null : data.shaderMatrix != null && this.shaderMatrix.equals(data.shaderMatrix)) && this.shadow == data.shadow;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int colorHash = Long.hashCode(this.color);
        // The fields are folded in this order: color, fontSize, lineHeight, letterSpacing,
        // baselineShift, with each step through LongHashCombiner using 31.
        int hash = LongHashCombiner.combineLong(LongHashCombiner.combineLong(LongHashCombiner.combineLong(LongHashCombiner.combineLong(colorHash * 31, 31, this.fontSize), 31, this.lineHeight), 31, this.letterSpacing), 31, this.baselineShift);
        float[] matrix = this.shaderMatrix;
        int matrixHash;
        if (matrix != null) {
            matrixHash = Arrays.hashCode(matrix);
        } else {
            // A null matrix adds 0 to the hash.
            matrixHash = 0;
        }
        // This calls shadow.hashCode() directly, so hashing needs a non-null shadow.
        return (hash + matrixHash) * 31 + this.shadow.hashCode();
    }
}
