/*
 * Runnable deferring one of three actions on a k60 for a task. Kind 0 calls owner.a, and kind 1
 * calls the task's a.a only while owner.b still holds the task. Any other kind drops the task from
 * both b and c_2.
 */
package unnamed;

public final class ViewTaskRunnable implements Runnable {
    public final byte kind;
    public final k60 owner;
    public final dn2 task;

    public ViewTaskRunnable(k60 owner, dn2 operation, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = operation;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        k60 owner = this.owner;
        switch (kind) {
            case 0:
                owner.a(this.task);
                break;
            case 1:
                if (owner.b.contains(this.task)) {
                    this.task.a.a(this.task.c_2.V, owner.a);
                }
                break;
            default:
                owner.b.remove(this.task);
                owner.c_2.remove(this.task);
        }
    }
}
