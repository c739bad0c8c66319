/*
 * One Handler class that serves three roles, chosen by the kind byte and applied to target. Kind 0
 * forwards dialog button clicks and dismissals. Kind 1 does the image dispatcher's work:
 * submitting and cancelling actions, caching finished bitmaps, retrying, batching and reacting to
 * network changes. Any other kind updates image statistics counters. Messages are handled one at a
 * time on the thread of the Looper given to the constructor. Results are handed on through new
 * messages to the dispatcher's mainHandler, and unknown codes are reposted to ImageLoader.HANDLER.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

public final class MessageDispatcher extends Handler {
    /**
     * Selects the role in handleMessage: 0 for dialogs, 1 for the image dispatcher, any other
     * value for statistics.
     */
    public final byte kind;
    /**
     * The object the role acts on, matching kind: a WeakReference to a DialogInterface, a
     * RequestDispatcher or an ImageStats. handleMessage casts it without checking.
     */
    public Object target;

    public MessageDispatcher(Looper looper, Object target, byte kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binds to the current thread's Looper, takes the dialog role and leaves target null.
     */
    public MessageDispatcher() {
        super();
        this.kind = 0;
    }

    @Override
    public final void handleMessage(Message msg) {
        byte kind = this.kind;
        boolean forceExecution = false;
        switch (kind) {
            case 0:
                WeakReference<DialogInterface> weak = (WeakReference<DialogInterface>) target;
                switch (msg.what) {
                    // Codes -3, -2 and -1 are passed as the which argument of the listener in
                    // msg.obj. The dialog comes from the weak reference and is null once it has
                    // been collected.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick(weak.get(), msg.what);
                        return;
                    // Here msg.obj is the dialog itself, not a listener.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                    default:
                        return;
                }

            case 1:
                RequestDispatcher dispatcher = (RequestDispatcher) target;
                switch (msg.what) {
                    case 1:
                        dispatcher.submitAction((ImageAction) msg.obj);
                        break;
                    // Cancels one action. It detaches the action from the task under its key and
                    // drops the task only when nothing else waits on it. It always forgets the
                    // action as a failed one.
                    case 2: {
                        ImageAction action = (ImageAction) msg.obj;

                        LinkedHashMap<String, BitmapTask> bitmapHashes = dispatcher.tasksByKey;
                        BitmapTask bitmapHash = bitmapHashes.get(action.key);
                        if (bitmapHash != null) {
                            // An action is held either as the task's primary action or in its
                            // extra list, so only the matching slot is cleared.
                            if (bitmapHash.action == action) {
                                bitmapHash.action = null;
                            } else {
                                ArrayList v = bitmapHash.actions;
                                if (v != null) {
                                    v.remove(action);
                                }
                            }
                            // Example: a task has primary A and list [B]. Cancelling A leaves B,
                            // so the task stays. Cancelling B afterwards empties both, and the
                            // code then tries to cancel the future.
                            if (bitmapHash.action == null) {
                                ArrayList v2 = bitmapHash.actions;
                                if (v2 == null || v2.isEmpty()) {
                                    Future future = bitmapHash.future;
                                    // cancel(false) does not interrupt running work. If it returns
                                    // false, for instance because the work already finished, the
                                    // task stays in tasksByKey.
                                    if ((future != null) && future.cancel(false)) {
                                        bitmapHashes.remove(action.key);
                                    }
                                }
                            }
                        }
                        // failedActions is keyed by the action's target, taken from its weak
                        // reference.
                        dispatcher.failedActions.remove(action.targetRef.get());
                        break;
                    }
                    // Handles a finished task: caches its result, forgets its key and, unless the
                    // task was cancelled, forwards it to the main handler.
                    case 4: {
                        BitmapTask bitmapHash = (BitmapTask) msg.obj;

                        // Store the finished bitmap in the memory cache under its key
                        BitmapMemoryCache cache = bitmapHash.cache;
                        String bitmapHashKey = bitmapHash.getKey();
                        Bitmap bm = bitmapHash.result;
                        if (bitmapHashKey != null && bm != null) {
                            synchronized (cache) {
                                // Under the cache lock, the size grows by the new bitmap's bytes
                                // and shrinks by any replaced bitmap's bytes. For example, size
                                // 1000 with a 200-byte bitmap replacing a 150-byte one gives 1050.
                                cache.size += ImageUtils.byteCount(bm);
                                Bitmap previous = (Bitmap) ((LinkedHashMap) cache.map).put(bitmapHashKey, bm);
                                if (previous != null) {
                                    cache.size -= ImageUtils.byteCount(previous);
                                }
                            }
                            // Trimming against maxSize runs after the lock is released, once the
                            // new entry has been counted.
                            cache.trimToSize(cache.maxSize);
                        } else {
                            // A missing key or bitmap is only reported and nothing is cached, but
                            // the task is still removed and forwarded below.
                            ErrorReporter.report("key == null || bitmap == null");
                        }
                        // The key is removed whether or not caching happened, so it no longer maps
                        // to this task.
                        dispatcher.tasksByKey.remove(bitmapHash.getKey());
                        if (bitmapHash.isCancelled()) {
                            break;
                        }
                        Handler bitmapHashesTransfer = dispatcher.mainHandler;
                        // Message 11 carries the task to the main handler; cancelled tasks stop
                        // before reaching this point.
                        bitmapHashesTransfer.sendMessage(bitmapHashesTransfer.obtainMessage(11, bitmapHash));
                        break;
                    }
                    // Decides whether the task in msg.obj is resubmitted to the executor, reported
                    // as failed and rescheduled, or only reported as failed.
                    case 5: {
                        BitmapTask bitmapHash = (BitmapTask) msg.obj;
                        boolean checkNetwork = dispatcher.checksNetwork;
                        TaskExecutor executor = dispatcher.executor;

                        if (bitmapHash.isCancelled()) {
                            break;
                        }
                        if (executor.isShutdown()) {
                            dispatcher.reportFailure(bitmapHash, false);
                            break;
                        }

                        // Network state is read only when checksNetwork is set. Otherwise
                        // networkInfo stays null, connected is false and shouldRetry receives
                        // null.
                        NetworkInfo networkInfo = null;
                        if (checkNetwork) {
                            networkInfo = ((ConnectivityManager) dispatcher.context.getSystemService("connectivity")).getActiveNetworkInfo();
                        }
                        boolean connected = (networkInfo != null && networkInfo.isConnected());
                        boolean shouldRetry = bitmapHash.shouldRetry(networkInfo);
                        boolean retryable = (bitmapHash instanceof RetryableBitmapTask);

                        // When the task declines a retry, it is rescheduled only if network checks
                        // are on and it is a RetryableBitmapTask. reportFailure is told which of
                        // these two outcomes happened.
                        if (!shouldRetry) {
                            if (!(checkNetwork && retryable)) {
                                forceExecution = false;
                            } else {
                                forceExecution = true;
                            }
                            dispatcher.reportFailure(bitmapHash, forceExecution);
                            if (forceExecution) {
                                dispatcher.scheduleRetry(bitmapHash);
                                break;
                            }
                            break;
                        }

                        // Example: checks are on, there is no active connection and the task is
                        // retryable. The failure is reported with true and scheduleRetry queues
                        // the task again. A non-retryable task only gets the failure report.
                        if (checkNetwork && !connected) {
                            dispatcher.reportFailure(bitmapHash, retryable);
                            if (retryable) {
                                dispatcher.scheduleRetry(bitmapHash);
                                break;
                            }
                            break;
                        }

                        // The future is kept so that a later cancel message can stop the work.
                        bitmapHash.future = dispatcher.executor.submit(bitmapHash);
                        break;
                    }
                    // Reports the task in msg.obj as failed without rescheduling it.
                    case 6: {
                        dispatcher.reportFailure((BitmapTask) msg.obj, false);
                        break;
                    }
                    case 7: {
                        ArrayList pending = dispatcher.batch;
                        // The pending list is copied before it is cleared, so the main handler
                        // gets a snapshot that later additions cannot change. The message is sent
                        // even when the batch is empty.
                        ArrayList batch = new ArrayList(pending);
                        pending.clear();
                        Handler mainHandler = dispatcher.mainHandler;
                        mainHandler.sendMessage(mainHandler.obtainMessage(8, batch));
                        if (batch.isEmpty()) {
                            break;
                        }
                        ImageLoader loader = ((BitmapTask) batch.get(0)).loader;
                        break;
                    }
                    // Reacts to the network state in msg.obj: it resizes the executor and, once
                    // connected, resubmits every action that had failed.
                    case 9: {
                        NetworkInfo info = (NetworkInfo) msg.obj;
                        WeakHashMap imageViews = dispatcher.failedActions;
                        TaskExecutor serviceExecutor = dispatcher.executor;
                        // Adjust the worker thread count to the current network type
                        if (ExecutorSupport.canAdjust(serviceExecutor)) {
                            // Thread counts: type 1, 6 or 9 gives 4. Type 0 gives 2 for subtypes 1
                            // to 6 and 12, and 3 for any other subtype. Any other type, or no
                            // connected or connecting network, gives 3.
                            if (info != null && info.isConnectedOrConnecting()) {
                                switch (info.getType()) {
                                    case 0:
                                        switch (info.getSubtype()) {
                                            case 1:
                                            case 2:
                                                serviceExecutor.setThreadCount(2);
                                                break;
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                                serviceExecutor.setThreadCount(2);
                                                break;
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 10:
                                            case 11:
                                            default:
                                                switch (info.getSubtype()) {
                                                    case 12:
                                                        serviceExecutor.setThreadCount(2);
                                                        break;
                                                    case 13:
                                                    case 14:
                                                    case 15:
                                                        serviceExecutor.setThreadCount(3);
                                                        break;
                                                    default:
                                                        serviceExecutor.setThreadCount(3);
                                                        break;
                                                }
                                        }
                                        break;
                                    case 1:
                                    case 6:
                                    case 9:
                                        serviceExecutor.setThreadCount(4);
                                        break;
                                    default:
                                        serviceExecutor.setThreadCount(3);
                                }
                            } else {
                                serviceExecutor.setThreadCount(3);
                            }
                        }
                        // Resubmission needs a fully connected network, not just a connecting one,
                        // and is skipped when nothing has failed.
                        if ((info != null) && info.isConnected() && !imageViews.isEmpty()) {
                            Iterator iterator = imageViews.values().iterator();
                            while (iterator.hasNext()) {
                                ImageAction request = (ImageAction) iterator.next();
                                // Each entry is removed through the iterator before it is
                                // resubmitted, the only way to remove entries during this
                                // iteration without a ConcurrentModificationException.
                                iterator.remove();
                                ImageLoader loader = request.loader;
                                dispatcher.submitAction(request);
                            }
                        }
                        break;
                    }
                    // Message 10 is accepted and ignored.
                    case 10:
                        return;
                    default:
                        // Unknown codes are posted to ImageLoader.HANDLER tagged with role 0; the
                        // statistics role below uses 1.
                        ImageLoader.HANDLER.post(new UnhandledMessageTask(msg, (byte) 0));
                        break;
            }
            return;

            default: {
                // Each average is the running total divided by a count that was just incremented,
                // so the divisor is at least 1.
                ImageStats stats = (ImageStats) target;
                switch (msg.what) {
                    case 0:
                        stats.hitCount++;
                        break;
                    case 1:
                        stats.missCount++;
                        break;
                    case 2:
                        // Sizes for codes 2 and 3 come from arg1, an int widened to long. For
                        // example, decoded sizes 100 then 300 give total 400, count 2 and average
                        // 200.
                        long val = msg.arg1;
                        stats.decodedCount++;
                        stats.totalDecodedSize += val;
                        stats.averageDecodedSize = stats.totalDecodedSize / stats.decodedCount;
                        break;
                    case 3:
                        long val2 = msg.arg1;
                        stats.transformedCount++;
                        stats.totalTransformedSize += val2;
                        stats.averageTransformedSize = stats.totalTransformedSize / stats.transformedCount;
                        break;
                    case 4:
                        // The download size arrives boxed in msg.obj; a null there throws
                        // NullPointerException when unboxed.
                        Long size = (Long) msg.obj;
                        stats.downloadCount++;
                        stats.totalDownloadSize += size;
                        stats.averageDownloadSize = stats.totalDownloadSize / stats.downloadCount;
                        break;
                    default:
                        ImageLoader.HANDLER.post(new UnhandledMessageTask(msg, (byte) 1));
                        break;
                }
            }
        }
    }
}
