/*
 * Callable reference to MathHelpers.min with signature (II)I; call turns both Number arguments
 * into ints and boxes the smaller one, so 7 and 3.9 give 3.
 */
package unnamed;

public final class MinIntFunction extends CallableRef implements BiCallback
{
	public static final MinIntFunction MIN = new MinIntFunction(2, MathHelpers.class, "min", "min(II)I", 1);

	@Override
	public final Object call(Object arg1, Object arg2)
	{
		return Integer.valueOf(Math.min(((Number)arg1).intValue(), ((Number)arg2).intValue()));
	}



	public MinIntFunction(int arity, Class owner, String name, String signature, int flags)
	{
		super(arity, owner, name, signature, flags);
	}
}
