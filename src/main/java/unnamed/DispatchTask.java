/*
 * Captures a host and four arguments. When run, it forwards them in a single host.dispatch call
 * and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DispatchTask implements Task {
    public final TaskOwner host;
    public final Task callback;
    public final TaskSource source;
    public final TaskScope scope;
    public final TaskParams params;

    public DispatchTask(TaskOwner host, Task callback, TaskSource source, TaskScope scope, TaskParams params) {
        this.host = host;
        this.callback = callback;
        this.source = source;
        this.scope = scope;
        this.params = params;
    }

    @Override
    public Object run() {
        host.dispatch(callback, source, scope, params);
        // The dispatch result is not used; UnitValue.INSTANCE is always returned.
        return UnitValue.INSTANCE;
    }
}
