/*
 * Hands a stored result to a callback once a completion signal arrives, or reports the signal's
 * exception as an error instead. When waiting is requested, it starts a thread running the pending
 * operation with a one-count latch and blocks for up to two seconds on that latch before
 * delivering the result.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedCompletionCallback implements CompletionListener {
    public final PendingOperation task;
    public final ResultCallback callback;
    public final boolean waitForCompletion;
    public final CompletionResult result;

    public TimedCompletionCallback(PendingOperation task, ResultCallback callback, boolean waitForCompletion, CompletionResult result) {
        this.task = task;
        this.callback = callback;
        this.waitForCompletion = waitForCompletion;
        this.result = result;
    }

    @Override
    public final void onComplete(Exception e) {
        // A non-null exception ends the call here, so onResult is not called for this completion.
        if (e != null) {
            callback.onError(e);
            return;
        }
        if (waitForCompletion) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(task, latch, (byte) 11)).start();
            ExecutorService executor = SharedExecutors.DEFAULT;
            // Records any interrupt so the thread's interrupt flag can be restored after the wait
            // ends.
            boolean interrupt = false;
            // Waits up to two seconds for the task; interrupts only shorten the remaining time
            try {
                final long base = System.nanoTime();
                final long DEFAULT_AWAIT_CALLBACK_TIMEOUT_NS = 2000000000L;
                long timeoutNs = DEFAULT_AWAIT_CALLBACK_TIMEOUT_NS;
                final long deadline = base + timeoutNs;
                boolean canWait = true;
                while (canWait) {
                    try {
                        // The timeout result is ignored, so an expired wait still goes on to
                        // deliver the result.
                        latch.await(timeoutNs, TimeUnit.NANOSECONDS);
                        canWait = false;
                    } catch (InterruptedException e2) {
                        interrupt = true;
                    } finally {
                        if (canWait) {
                            // Remaining time is measured against a fixed deadline: for example, an
                            // interrupt after 0.5 s leaves about 1.5 s for the next await.
                            timeoutNs = deadline - System.nanoTime();
                        }
                    }
                }
            } finally {
                if (interrupt) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        callback.onResult(result);
    }

}
