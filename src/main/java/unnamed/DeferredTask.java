/*
 * Runnable that hands a stored timestamp to a component, with the kind fixed by the constructor.
 * Kind 0 applies the timestamp to a TimedComponent directly. Kind 1 records it on the timed
 * component of a ScheduledComponent's ServiceContainer owner, then clears that component's
 * pendingTask.
 */
package unnamed;

import java.util.Objects;

public final class DeferredTask implements Runnable
{
	public final ServiceComponent target;
	public final long timestamp;
	public final byte kind;

	public DeferredTask(TimedComponent target, long timestamp)
	{
		this.kind = 0;
		this.timestamp = timestamp;
		Objects.requireNonNull(target);
		this.target = target;
	}

	public DeferredTask(ScheduledComponent target, long timestamp)
	{
		this.kind = 1;
		this.timestamp = timestamp;
		Objects.requireNonNull(target);
		this.target = target;
	}

	@Override
	public final void run()
	{
		long j = this.timestamp;
        ServiceComponent obj = this.target;
        switch (this.kind) {
            case 0:
                TimedComponent component = (TimedComponent) obj;
                component.applyTimestamp(j);
                break;
            default:
                ScheduledComponent scheduled = (ScheduledComponent) obj;
                TimedComponent timed = ((ServiceContainer) scheduled.owner).timedComponent;
                ServiceContainer.checkInitialized(timed);
                timed.recordTimestamp(j);
                // pendingTask is cleared only on this path, and only after the timestamp has been
                // recorded.
                scheduled.pendingTask = null;
                break;
        }
	}
}
