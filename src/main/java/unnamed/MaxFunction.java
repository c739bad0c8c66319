/*
 * Binary function handle bound to MathOps.max with arity 2; MAX is the shared instance.
 */
package unnamed;

public final class MaxFunction extends FunctionHandle implements BinaryFunction {
    public static final MaxFunction MAX = new MaxFunction(2, MathOps.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments must be Numbers and are truncated to int first, so invoke(2.9, 2)
        // compares 2 with 2 and returns 2; any other argument type throws ClassCastException.
        return Integer.valueOf(Math.max(((Number) first).intValue(), ((Number) second).intValue()));
    }

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
