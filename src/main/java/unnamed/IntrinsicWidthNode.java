/*
 * Measures a child's width from its intrinsic width at a given height, using its minimum or
 * maximum according to sizeMode. Both intrinsic-width queries return that same value.
 */
package unnamed;

public final class IntrinsicWidthNode extends IntrinsicSizeNode {
    public boolean enforceIncoming;
    public IntrinsicMode sizeMode;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasuredChild child, int height) {
        if (this.sizeMode == IntrinsicMode.Min) {
            return child.minWidthFor(height);
        }
        return child.maxWidthFor(height);
    }

    @Override
    public final long contentConstraints(MeasuredChild child, long constraints) {
        int i;
        // Incoming constraints are kept only when enforceIncoming is on and the width is already
        // fixed. Otherwise the width is fixed to the child's intrinsic width at the max height,
        // with negatives clamped to 0, and the height is left from 0 to unbounded. For example, a
        // max intrinsic width of 120 gives width exactly 120.
        if (this.enforceIncoming && ConstraintBits.hasFixedWidth(constraints)) {
            return constraints;
        }
        IntrinsicMode mode = this.sizeMode;
        IntrinsicMode minMode = IntrinsicMode.Min;
        int height = ConstraintBits.maxHeight(constraints);
        if (mode == minMode) {
            i = child.minWidthFor(height);
        } else {
            i = child.maxWidthFor(height);
        }
        if (i < 0) {
            i = 0;
        }
        if (i < 0) {
            ArgChecks.fail("width(" + i + ") must be >= 0");
        }
        return ConstraintFactory.make(i, i, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean enforcesIncoming() {
        return this.enforceIncoming;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasuredChild child, int height) {
        if (this.sizeMode == IntrinsicMode.Min) {
            return child.minWidthFor(height);
        }
        return child.maxWidthFor(height);
    }
}
