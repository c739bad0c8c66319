/*
 * Mode 0 applies the forward transfer and then clamps the result to the space's min and max. Any
 * other mode clamps the input first and then applies the inverse transfer.
 */
package unnamed;

public final class ClampedFunction implements DoubleTransform {
    public final byte mode;
    public final RgbSpace space;

    public ClampedFunction(RgbSpace state, byte mode) {
        this.mode = mode;
        this.space = state;
    }

    @Override
    public final double apply(double value) {
        byte m = this.mode;
        RgbSpace self = this.space;
        if (m == 0) {
            return Numbers.clamp(self.forwardTransfer.apply(value), self.min, self.max);
        }
        double clamped = Numbers.clamp(value, self.min, self.max);
        return self.inverseTransfer.apply(clamped);
    }
}
