/*
 * Runs when a child handle completes while its parent is finishing. It tries to make the parent
 * wait on the next child handle, and finishes the parent only when no handle is left to wait on.
 */
package unnamed;

public final class CancelHandler extends JobListenerNode {

    public final CompletableTask parent;
    public final FinishingState node;
    public final ChildHandle handle;
    public final Object state;

    public CancelHandler(CompletableTask parent, FinishingState node, ChildHandle handle, Object state) {
        this.parent = parent;
        this.node = node;
        this.handle = handle;
        this.state = state;
    }

    @Override
    public final boolean handlesCancellation() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        ChildHandle next = CompletableTask.nextHandle(this.handle);
        CompletableTask parent = this.parent;
        FinishingState node = this.node;
        Object state = this.state;
        // Closing the node's list comes before a second lookup, so a handle that appeared between
        // the first lookup and the close is still tried before the parent finishes.
        if (next == null || !parent.tryAwait(node, next, state)) {
            node.list.close(new CloseMarker(2), 2);
            ChildHandle retry = CompletableTask.nextHandle(this.handle);
            if (retry == null || !parent.tryAwait(node, retry, state)) {
                parent.afterComplete(parent.finishState(node, state));
            }
        }
    }
}
