/*
 * A handler that ignores every argument except the target, whose execute method it calls.
 */
package unnamed;

public final class NoOpHandler
extends BaseHandler {

	/**
	 * Shared instance whose three values are passed unchanged to the BaseHandler constructor.
	 */
	public static final NoOpHandler DEFAULT =
			new NoOpHandler(0, 0, 3);

	public NoOpHandler(int first, int second, int third) {
		super(first, second, third);
	}

	@Override
	public final void process(
			HandlerContext context,
			HandlerInput input,
			HandlerTarget target,
			HandlerEvent event,
			HandlerListener listener) {
		target.execute();
	}
}
