/*
 * Dispatches on a byte mode to one of about thirty unrelated actions on a single target object,
 * which each branch casts to the type it expects; a mode paired with the wrong target makes run
 * throw ClassCastException. The longer branches call private helpers: flushUploads trims and
 * rebuilds an upload queue's journal, runTaskLoop runs scheduled tasks on the current thread until
 * the scheduler has none left, and initUploadComponents builds and wires the upload subsystem
 * before starting queue processing. Several modes only rethrow a stored exception wrapped in
 * RuntimeException, so posting such a task makes the failure surface on the thread that runs it.
 * The default mode waits on a future and posts a mode 28 task to the main thread when the future
 * fails. Both fields are final, so a task's behaviour is fixed when it is built.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.zzt;
import com.huhx0015.gme.NativeMusicPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TargetRunnable implements Runnable {

    /**
     * Selects the branch in run. The typed constructors fix it at 18, 23 or 26; the generic
     * constructor accepts any value, and values not handled by an explicit case fall through to
     * the future-waiting default branch.
     */
    public final byte mode;
    /**
     * Its runtime type must match the cast done by the branch that mode selects.
     */
    public final Object target;

    public TargetRunnable(Object target, byte mode) {
        this.target = target;
        this.mode = mode;
    }

    /**
     * Only the data is kept; the source argument is used just to pick this overload, which fixes
     * mode 18.
     */
    public TargetRunnable(OperationSource source, OperationData target) {
        this.mode = 18;
        this.target = target;
    }

    /**
     * The boolean only distinguishes this overload. Mode 23 makes run call processQueue on the
     * batcher's manager.
     */
    public TargetRunnable(UploadBatcher uploadBatcher, boolean unused) {
        this.mode = 23;
        this.target = uploadBatcher;
    }

    /**
     * The signal is not kept. Mode 26 makes run perform the full initUploadComponents sequence on
     * the manager.
     */
    public TargetRunnable(UploadManager manager, StartupSignal signal) {
        this.mode = 26;
        this.target = manager;
    }

    /**
     * The target must be an UploadQueue. The whole step holds the queue's monitor, so no other
     * synchronized access can change the journal between trim and rebuild.
     */
    private final void flushUploads() {
        UploadQueue queue = (UploadQueue) this.target;
        synchronized (queue) {
            // A null journal means there is nothing to flush, so the method returns without
            // touching the queue.
            if (queue.journal == null) {
                return;
            }
            try {
                queue.trim();
                if (queue.needsRebuild()) {
                    queue.rebuild();
                    // The counter restarts at zero after a rebuild, so the next needsRebuild check
                    // only counts operations made since this rebuild.
                    queue.operationCount = 0;
                }
            } catch (IOException e) {
                // Runnable.run cannot throw checked exceptions, so the IOException is wrapped
                // before it propagates.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs on whatever thread executes this task. It keeps taking tasks from the scheduler until
     * awaitNextTask returns null, and each task runs under the task's own thread name.
     */
    private final void runTaskLoop() {
        try {
            TaskScheduler scheduler = (TaskScheduler) this.target;

            ScheduledTask task;
            synchronized (scheduler) {
                // The runner count is raised and the first task is taken inside one synchronized
                // block, so the scheduler counts this runner before handing it work.
                scheduler.activeRunners++;
                task = scheduler.awaitNextTask();
            }
            if (task == null) {
                return;
            }

            Thread thread = Thread.currentThread();
            // The thread's own name is saved here and put back in the finally block, even when a
            // task throws.
            String originalName = thread.getName();

            try {
                while (true) {
                    thread.setName(task.name);

                    Logger logger = ((TaskScheduler) this.target).logger;
                    TaskLogger taskLogger = task.queue;
                    // This call only dereferences the queue, so a null task logger fails here with
                    // NullPointerException before the task runs.
                    taskLogger.getClass();

                    // The FINE check is made once per run. The start time is taken only when
                    // logging is on; otherwise it stays -1 and is never used.
                    boolean fineLogging = logger.isLoggable(Level.FINE);

                    long startNanos;
                    if (fineLogging) {
                        startNanos = System.nanoTime();
                        TaskLogUtil.log(logger, task, taskLogger, "starting");
                    } else {
                        startNanos = -1L;
                    }

                    long nextDelay;
                    try {
                        // runOnce returns the delay that afterRun receives below to reschedule the
                        // task.
                        nextDelay = task.runOnce();
                    } catch (Throwable e) {
                        if (fineLogging) {
                            TaskLogUtil.log(
                                    logger,
                                    task,
                                    taskLogger,
                                    "failed a run in " + TaskLogUtil.formatDuration(System.nanoTime() - startNanos)
                            );
                        }
                        // The throwable goes on to the outer catch, which reports the failed run
                        // to the scheduler.
                        throw e;
                    }

                    if (fineLogging) {
                        TaskLogUtil.log(
                                logger,
                                task,
                                taskLogger,
                                "finished run in " + TaskLogUtil.formatDuration(System.nanoTime() - startNanos)
                        );
                    }

                    TaskScheduler doneScheduler = (TaskScheduler) this.target;
                    ScheduledTask nextTask;
                    // Reporting the finished run and taking the next task happen in one
                    // synchronized block, so no other runner can act on the scheduler between the
                    // two calls.
                    synchronized (doneScheduler) {
                        doneScheduler.afterRun(task, nextDelay, true);
                        nextTask = doneScheduler.awaitNextTask();
                    }

                    if (nextTask == null) {
                        break;
                    }
                    task = nextTask;
                }
            } catch (Throwable e) {
                TaskScheduler failedScheduler = (TaskScheduler) this.target;
                synchronized (failedScheduler) {
                    // A failed run is reported with delay -1 and false, unlike the true passed
                    // after a successful run.
                    failedScheduler.afterRun(task, -1L, false);
                }

                // Any throwable other than an interrupt is rethrown to the caller. An interrupt
                // ends the loop quietly.
                if (!(e instanceof InterruptedException)) {
                    throw e;
                }

                // The interrupt flag is set again because catching InterruptedException cleared
                // it, so code further up can still see the interrupt.
                Thread.currentThread().interrupt();
            } finally {
                thread.setName(originalName);
            }
        } catch (Throwable thrown) {
            // Throwables reach the caller unwrapped, checked ones included. The throw keyword is
            // only there for the compiler, since rethrowUnchecked never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Must run on the manager's worker thread, as the first check enforces. Each component is
     * built and initialized before it is stored on the manager, and processQueue runs only after
     * every step below.
     */
    private final void initUploadComponents() {
        UploadManager manager = (UploadManager) this.target;

        manager.worker().checkOnWorkerThread();

        manager.contextHolder = new AppContextHolder(manager);

        EventsDatabaseHelper r = new EventsDatabaseHelper(manager);
        r.initialize();
        manager.database = r;

        ConfigHolder p = manager.configHolder;
        ConfigLoader s = manager.configLoader();
        Checks.checkNotNull(p);
        s.configHolder = p;

        UploadController x = new UploadController(manager);
        x.initialize();
        manager.uploadController = x;

        Scheduler u = new Scheduler(manager);
        u.initialize();
        manager.scheduler = u;

        HostService w = new HostService(manager, (byte) 1);
        w.initialize();
        manager.hostService = w;

        BroadcastReceiverHelper t = new BroadcastReceiverHelper(manager);
        t.initialize();
        manager.receiverHelper = t;

        manager.uploadBatcher = new UploadBatcher(manager);

        // A shortfall in initialized components is only logged; the manager is still marked
        // initialized on the next line.
        if (manager.componentsInitialized != manager.componentsExpected) {
            manager.logger().error.logValues(
                    Integer.valueOf(manager.componentsInitialized),
                    Integer.valueOf(manager.componentsExpected),
                    "Not all upload components initialized"
            );
        }

        manager.initialized.set(true);
        manager.logger().verbose.log("UploadController is now fully initialized");

        manager.worker().checkOnWorkerThread();

        // A configured cache size above zero becomes the cache's new limit. For example, 50 sets
        // maxSize to 50 and then trims the cache to 50 entries; zero or a negative value leaves
        // the cache unchanged.
        int c0 = manager.configLoader().getInt(null, ConfigContext.CACHE_SIZE);
        if (c0 > 0) {
            ConfigHolder cp = manager.configHolder;
            UploadManager.requireInitialized(cp);

            cp.checkOnWorkerThread();

            SizedCache l = cp.cache;
            l.getClass();

            if (c0 <= 0) {
                Failures.fail("maxSize <= 0");
                return;
            }
            // The limit is changed under the cache's lock, and trimToSize is called after the lock
            // is released.
            synchronized (l.lock) {
                l.maxSize = c0;
            }
            l.trimToSize(c0);
        }

        EventsDatabaseHelper rDb = manager.database;
        UploadManager.requireInitialized(rDb);

        // Expired rows are removed before the trigger-URI pruning below.
        rDb.deleteExpired();

        EventsDatabaseHelper rHelper = manager.database;
        UploadManager.requireInitialized(rHelper);

        rHelper.checkOnWorkerThread();
        rHelper.checkReady();

        // Pruning is attempted only when the events database already exists.
        if (rHelper.databaseExists()) {
            ConfigFlag l1 = ConfigContext.TRIGGER_URI_MAX_AGE;

            // A configured maximum age of 0 turns this pruning off completely.
            if (((Long) l1.get(null)).longValue() != 0L) {
                SQLiteDatabase writableDatabase = rHelper.getWritableDatabase();

                EventsStorage p1 = (EventsStorage) rHelper.owner;
                p1.clock.getClass();

                // The arguments are the current time and the maximum age. With now at 100000, a
                // maximum age of 60000 and a row stamped 30000, the difference is 70000, so the
                // row is deleted; a row stamped 50000 is kept. Because abs is used, timestamps too
                // far in the future are deleted as well.
                String[] whereArgs = new String[]{
                        String.valueOf(System.currentTimeMillis()),
                        String.valueOf(l1.get(null))
                };

                int rowsDeleted = writableDatabase.delete(
                        "trigger_uris",
                        "abs(timestamp_millis - ?) > cast(? as integer)",
                        whereArgs
                );

                // Deletions are logged only when at least one row was removed.
                if (rowsDeleted > 0) {
                    EventsLogger u1 = p1.log;
                    EventsStorage.checkActive(u1);
                    u1.verbose.logValue(Integer.valueOf(rowsDeleted), "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }

        // A start time of 0 means none has been recorded, so an earlier recorded start time is
        // never overwritten.
        boolean noStartTime = manager.uploadController.startTime.get() == 0L;
        if (noStartTime) {
            TimeRecord w1 = manager.uploadController.startTime;
            manager.clock().getClass();
            w1.set(System.currentTimeMillis());
        }

        // The queue is processed only after every component has been wired in.
        manager.processQueue();
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                HoverView view = (HoverView) this.target;

                // Any pending post of this same runnable is cancelled, so repeated scheduling
                // never replays the event twice.
                view.removeCallbacks(this);

                MotionEvent event = view.lastMotionEvent;
                if (event != null) {
                    int actionMasked = event.getActionMasked();
                    // The last MotionEvent is replayed. Up (1) and hover exit (10) end the
                    // gesture, so nothing is sent. Move (2), hover move (7) and hover enter (9)
                    // are resent as 7, scroll (8) is resent as 9, and anything else, for example
                    // down (0), is resent as move (2).
                    if (actionMasked != 10 && actionMasked != 1) {
                        int action;
                        if (actionMasked != 2 && actionMasked != 7) {
                            if (actionMasked == 8) {
                                action = 9;
                            } else if (actionMasked != 9) {
                                action = 2;
                            } else {
                                action = 7;
                            }
                        } else {
                            action = 7;
                        }
                        view.resendMotionEvent(event, action, view.lastMotionEventTime, false);
                    }
                }
                return;
            }
            case 1: {
                AutoScroller s = (AutoScroller) this.target;

                ViewBuilder viewBuilder = s.view;
                ScrollState scrollerState = s.scrollState;

                if (s.animating) {
                    // A pending reset restarts the scroll ramp from the current animation time,
                    // with no stop time set.
                    if (s.needsReset) {
                        s.needsReset = false;
                        long now = AnimationUtils.currentAnimationTimeMillis();

                        scrollerState.startTime = now;
                        scrollerState.stopTime = -1L;
                        scrollerState.lastTime = now;
                        scrollerState.stopValue = 0.5F;
                    }

                    // Scrolling stops once the ramp-down period after stopTime has passed, or when
                    // shouldAnimate returns false; && binds tighter than ||, so either condition
                    // alone is enough.
                    if (scrollerState.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis()
                            > scrollerState.stopTime + scrollerState.rampDownDuration
                            || !s.shouldAnimate()) {
                        s.animating = false;
                    } else {
                        // A one-time cancel event (action 3) is sent to the view before the first
                        // scroll step, and the event is recycled right after it is delivered.
                        if (s.needsCancel) {
                            s.needsCancel = false;

                            long now = SystemClock.uptimeMillis();

                            MotionEvent cancel = MotionEvent.obtain(
                                    now,
                                    now,
                                    3,
                                    0.0F,
                                    0.0F,
                                    0
                            );

                            viewBuilder.onTouchEvent(cancel);

                            cancel.recycle();
                        }

                        // A lastTime of 0 means start was never called, so the elapsed time below
                        // would be meaningless.
                        if (scrollerState.lastTime == 0L) {
                            throw new RuntimeException(
                                    "Cannot compute scroll delta before calling start()"
                            );
                        }

                        long y = AnimationUtils.currentAnimationTimeMillis();

                        float value = scrollerState.valueAt(y);

                        long elapsed = y - scrollerState.lastTime;
                        scrollerState.lastTime = y;

                        // The factor 4v − 4v² is 0 at v = 0 and v = 1 and reaches 1 at v = 0.5.
                        // For example, 16 ms elapsed, v = 0.5 and velocity 2 give a scroll of 32
                        // pixels.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scrollerState.velocity);

                        s.listView.scrollListBy(delta);

                        // The task posts itself again for the next animation frame and keeps doing
                        // so until the stop condition above turns animating off.
                        viewBuilder.postOnAnimation(this);
                    }
                }
                return;
            }
            case 2: {
                PoolHolder pool = (PoolHolder) this.target;
                // Items chosen for closing are collected here and closed only after the pool lock
                // is released.
                ArrayList arrayList = new ArrayList(2);
                synchronized (pool) {
                    int usedItems = 0;
                    LinkedList connections = pool.connections;
                    // Both passes walk the list from its tail toward its head.
                    final ListIterator listIterator = connections.listIterator(connections.size());

                    while (listIterator.hasPrevious()) {
                        final PooledItem item = (PooledItem) listIterator.previous();

                        // A healthy item is kept if it was last used within keepAlive. With
                        // keepAlive at 5 s, an item idle for 3 s stays; one idle for 6 s is
                        // removed. Unhealthy or expired items are always removed.
                        if (item.isHealthy()) {
                            long keepAlive = pool.keepAliveNanos;
                            PoolLease lease = item.lease;
                            long lastUsed;
                            if (lease == null) {
                                lastUsed = item.idleAtNanos;
                            } else {
                                synchronized (lease) {
                                    lastUsed = lease.idleAtNanos;
                                }
                            }

                            if (lastUsed >= System.nanoTime() - keepAlive) {
                                PoolLease currentLease = item.lease;
                                boolean idle;
                                if (currentLease != null) {
                                    synchronized (currentLease) {
                                        // An idleAtNanos of Long.MAX_VALUE marks the item as in
                                        // use; any other value means it is idle. An item with no
                                        // lease counts as idle.
                                        idle = currentLease.idleAtNanos != Long.MAX_VALUE;
                                    }
                                } else {
                                    idle = true;
                                }
                                if (idle) {
                                    ++usedItems;
                                }
                                continue;
                            }
                        }

                        listIterator.remove();
                        arrayList.add(item);
                        // The first pass stops after removing two items, so one run evicts at most
                        // two stale items in this pass.
                        if (arrayList.size() == 2) {
                            break;
                        }
                    }

                    LinkedList remaining = pool.connections;
                    final ListIterator listIterator2 = remaining.listIterator(remaining.size());
                    // Idle items keep being removed until the idle count is no longer above
                    // maxIdle. For example, 7 idle items with maxIdle 5 remove two. Items in use
                    // are skipped.
                    while (listIterator2.hasPrevious() && usedItems > pool.maxIdle) {
                        final PooledItem pooledItem = (PooledItem) listIterator2.previous();
                        PoolLease lease = pooledItem.lease;
                        boolean idle;
                        if (lease != null) {
                            synchronized (lease) {
                                idle = lease.idleAtNanos != Long.MAX_VALUE;
                            }
                        } else {
                            idle = true;
                        }
                        if (idle) {
                            arrayList.add(pooledItem);
                            listIterator2.remove();
                            --usedItems;
                        }
                    }
                }
                // Closing happens outside the synchronized block, so a slow close never holds the
                // pool lock.
                for (int i = 0, size = arrayList.size(); i < size; ++i) {
                    PoolUtils.closeQuietly((PooledItem) arrayList.get(i));
                }

                return;
            }
            case 3: {
                DismissDispatcher dismissDispatcher = (DismissDispatcher) this.target;

                dismissDispatcher.dismissListener.onDismiss(dismissDispatcher.dialog);
                return;
            }
            case 4:
                this.flushUploads();
                return;
            case 5: {
                ViewBuilder listView = (ViewBuilder) this.target;

                // The stored hover runnable is cleared before the drawable state is refreshed, so
                // the view no longer sees this callback as pending.
                listView.hoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 6: {
                PendingRefresher refresher = (PendingRefresher) this.target;

                // flush is called only when something is pending.
                if (refresher.pending != null) {
                    refresher.flush();
                }
                return;
            }
            case 7: {
                androidx.fragment.app.c fragment = (androidx.fragment.app.c) this.target;

                fragment.B(true);
                return;
            }
            case 8: {
                Context context = (Context) this.target;
                String tag = MusicPlayback.TAG;

                // Without the native library no file can be opened, so verification is skipped
                // after logging an error.
                if (!NativeMusicPlayer.isAvailable()) {
                    Log.e(
                            tag,
                            "ERROR: verifySongMap(): Skipped; the native library is not available."
                    );
                } else {
                    TreeMap<String, List<Map.Entry<String, SongEntry>>> songsByFile = new TreeMap<>(); //invert map groups songs by file, to only open each file once

                    // Songs are grouped under their file name, and the TreeMap sorts those file
                    // names so files are checked in a fixed order.
                    for (Map.Entry<String, SongEntry> entry : Collections.unmodifiableMap(SongMap.getSongs())
                            .entrySet()) {
                        String path = entry.getValue().fileName;
                        List<Map.Entry<String, SongEntry>> songs = songsByFile.get(path);
                        if (songs == null) {
                            songs = new ArrayList<>();
                            songsByFile.put(path, songs);
                        }
                        songs.add(entry);
                    }

                    // Counts problem songs. A file that fails to open adds one problem for each
                    // song that uses it.
                    int problemCount = 0;
                    for (Map.Entry<String, List<Map.Entry<String, SongEntry>>> info : songsByFile.entrySet()) {
                        NativeMusicPlayer player = new NativeMusicPlayer();
                        try {
                            // The track count is read once per file and then checked for every
                            // song mapped to that file.
                            player.load(MusicPlayback.openSongDescriptor(context, info.getKey()));
                            int trackCount = player.getTrackCount();

                            for (Map.Entry<String, SongEntry> song : info.getValue()) {
                                // every song maps to track 0
                                if (trackCount <= 0) {
                                    Log.e(
                                            tag,
                                            "ERROR: verifySongMap(): " + song.getKey() + " maps to track 0, but " + info.getKey() + " has " + trackCount + " track(s)."
                                    );
                                    problemCount++;
                                }
                            }
                        } catch (IOException e) {
                            Log.e(
                                    tag,
                                    "ERROR: verifySongMap(): Could not open " + info.getKey() + " (used by " + info.getValue().size() + " song(s))."
                                    ,
                                    e);
                            problemCount += info.getValue().size();
                        } finally {
                            // The player is closed in finally, so each file's native resources are
                            // released even after an IOException.
                            player.close();
                        }
                    }

                    // The summary is logged even when problems were found; the problem count is
                    // only reported, never thrown.
                    Log.d(
                            tag,
                            "verifySongMap(): Checked "
                                    + Collections.unmodifiableMap(SongMap.getSongs()).size()
                                    + " songs in "
                                    + songsByFile.size()
                                    + " music files; problems found: "
                                    + problemCount
                    );
                }
                return;
            }
            case 9: {
                ScrollHolder holder = (ScrollHolder) this.target;

                // Clears the owner's pending flag so a later request can schedule again.
                holder.owner.pending = false;
                return;
            }
            case 10: {
                Exception exception = (Exception) this.target;

                // Posting this task throws the stored exception, wrapped, on whichever thread runs
                // it.
                throw new RuntimeException(exception);
            }
            case 11: {
                InterruptedException e2 = (InterruptedException) this.target;
                throw new RuntimeException(e2);
            }
            case 12: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) this.target;
                if (searchText.u) {
                    InputMethodManager d = ((InputMethodManager) searchText.getContext().getSystemService("input_method"));
                    d.showSoftInput(searchText, 0);
                    searchText.u = false;
                }
                return;
            }
            case 13:
                this.runTaskLoop();
                return;
            case 14: {
                Toolbar toolbar = (Toolbar) this.target;

                ActionMenuView menuView = toolbar.p;
                if (menuView != null) {
                    OverflowPresenter presenter = menuView.I;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 15: {
                SignInConnection connection = (SignInConnection) this.target;
                // Delegates entirely to the connection object.
                connection.handleConnection();
                return;
            }
            case 16: {
                RemoteClient client = ((SignInConnection) ((AppContextHolder) this.target).owner).client;
                // The disconnect reason names the client's runtime class, followed by the fixed
                // sign-out text.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 17: {
                ConnectionFailureNotifier notifier = (ConnectionFailureNotifier) this.target;
                notifier.callbacks.onConnectionFailed(new ConnectionResult(4, null, null));
                return;
            }
            case 18:
                throw null;
            case 19: {
                final EventsDatabaseHelper helper = (EventsDatabaseHelper) this.target;

                // Every row's elapsed_time is set to 0, because the null where clause matches all
                // rows. A SQLiteException is logged rather than thrown.
                try {
                    final SQLiteDatabase writableDatabase = helper.getWritableDatabase();

                    final ContentValues values = new ContentValues();
                    values.put("elapsed_time", 0L);

                    writableDatabase.update("raw_events", values, null, null);
                } catch (SQLiteException e) {
                    EventsLogger u = ((EventsStorage) helper.owner).log;
                    EventsStorage.checkActive(u);
                    u.error.logValue(e, "Failed to remove elapsed times from raw events table");
                }
                return;
            }
            case 20: {
                BackgroundHolder u = (BackgroundHolder) this.target;
                u.execute();
                return;
            }
            case 21: {
                BackgroundTracker dispatcher = (BackgroundTracker) this.target;
                BackgroundHelper helper = dispatcher.helper;

                final long timestamp = dispatcher.timestamp;
                final long elapsedRealtime = dispatcher.elapsedRealtime;

                // Must run on the helper's worker thread.
                helper.checkOnWorkerThread();

                EventsStorage storage = (EventsStorage) helper.owner;

                EventsLogger u = storage.log;
                final Context context = storage.context;
                EventsStorage.checkActive(u);
                u.info.log("Application going to the background");

                SessionHelper session = storage.sessionHelper;
                EventsStorage.checkSetUp(session);
                session.checkOnWorkerThread();

                // The background flag is set before any session or upload work, whether or not
                // sessions are disabled.
                session.inBackground = true;

                ConfigLoader config = storage.configLoader;
                // Session tracking is updated with the background elapsed time, and its timeout is
                // cancelled, only while sessions are enabled.
                if (!config.isSessionDisabled()) {
                    EventsStorage.checkSetUp(session);
                    SessionTracker tracker = session.tracker;
                    tracker.update(false, false, elapsedRealtime);

                    EventsStorage.checkSetUp(session);
                    tracker.timeout.cancel();
                }

                EventsLogger u2 = storage.log;
                EventsStorage.checkActive(u2);
                u2.debug.logValue(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");

                TimeHelper q = storage.eventHelper;
                EventsStorage.checkSetUp(q);
                q.checkOnWorkerThread();
                q.checkInitialized();

                EventsStorage helperOwner = (EventsStorage) q.owner;

                PrefsHelper prefs = helperOwner.serviceClient();
                prefs.checkOnWorkerThread();
                prefs.checkInitialized();

                // skipped only when the service is available but its version is below 242600
                boolean sendBuildInfo = !prefs.isServiceAvailable();

                if (!sendBuildInfo) {
                    ServiceConfig x = ((EventsStorage) prefs.owner).serviceConfig;
                    EventsStorage.checkPresent(x);

                    if (x.getClientVersion() >= 242600) {
                        sendBuildInfo = true;
                    }
                }

                // When true, build info is gathered and a mode 2 ConfigTask is run on the service
                // client.
                if (sendBuildInfo) {
                    prefs = helperOwner.serviceClient();
                    prefs.checkOnWorkerThread();
                    prefs.checkInitialized();

                    zzt settings = prefs.buildInfo(true);
                    prefs.runOnService(new ConfigTask(prefs, settings, (byte) 2));
                }

                // Background upload is considered only at eligibility 2. The job helper is fetched
                // again below and eligibility is checked a second time before scheduling.
                if (storage.jobHelper().getUploadEligibility() == 2) {
                    ServiceConfig x = storage.serviceConfig;
                    EventsStorage.checkPresent(x);

                    long delay;
                    // An allowlisted package gets a fixed 10000 ms delay; other packages read the
                    // delay from the UPLOAD_DELAY setting.
                    if (x.isAllowed(context.getPackageName(), config.allowList)) {
                        delay = 10000L;
                    } else {
                        delay = config.getLong(context.getPackageName(), ConfigContext.UPLOAD_DELAY);
                    }

                    JobHelper pi = storage.jobHelper();

                    EventsStorage jobOwner = (EventsStorage) pi.owner;
                    pi.checkInitialized();
                    pi.checkOnWorkerThread();

                    int uploadEligibility = pi.getUploadEligibility();

                    if (uploadEligibility != 2) {
                        EventsLogger jobLog = jobOwner.log;
                        EventsStorage.checkActive(jobLog);
                        jobLog.verbose.logValue(Eligibility.describe(uploadEligibility), "[sgtm] Not eligible for Scion upload");
                    } else {
                        final JobScheduler scheduler = pi.jobScheduler;
                        // An already pending job with the same id is only logged. Scheduling again
                        // with that id replaces it.
                        if (scheduler != null && scheduler.getPendingJob(pi.getJobIdBase() + 1) != null) {
                            EventsLogger jobLog = jobOwner.log;
                            EventsStorage.checkActive(jobLog);
                            jobLog.verbose.log("[sgtm] There's a pending background upload job, override it.");
                        }

                        EventsLogger jobLog = jobOwner.log;
                        EventsStorage.checkActive(jobLog);
                        jobLog.verbose.logValues(
                                Long.valueOf(delay),
                                Integer.valueOf(pi.getJobIdBase() + 1),
                                "[sgtm] Scheduling background upload: delay millis, jobId"
                        );

                        final PersistableBundle extras = new PersistableBundle();
                        extras.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");

                        // The job uses id base + 1, network type 1 so that any connection
                        // satisfies it, and the chosen delay as its minimum latency.
                        JobInfo builder = new JobInfo.Builder(
                                pi.getJobIdBase() + 1,
                                new ComponentName(
                                        jobOwner.context,
                                        "com.google.android.gms.measurement.AppMeasurementJobService"
                                )
                        )
                                .setRequiredNetworkType(1)
                                .setMinimumLatency(delay)
                                .setExtras(extras)
                                .build();

                        JobScheduler scheduler2 = pi.jobScheduler;
                        Checks.checkNotNull(scheduler2);

                        // JobScheduler returns 1 on success; any other result is logged as a
                        // failure.
                        int result = scheduler2.schedule(builder);

                        jobLog = jobOwner.log;
                        EventsStorage.checkActive(jobLog);
                        jobLog.verbose.logValue(
                                result == 1 ? "SUCCESS" : "FAILURE",
                                "[sgtm] Background upload job scheduled with result"
                        );
                    }
                }
                return;
            }
            case 22: {
                ClientHolder jobHolder = (ClientHolder) this.target;
                ((JobHelper) jobHolder.jobHelper).logger().verbose.log("[sgtm] Finished client uploading job from DelayedRunnable.");
                return;
            }
            case 23: {
                final UploadBatcher uploadBatcher = (UploadBatcher) this.target;
                final UploadManager manager = uploadBatcher.manager;
                // Runs the upload queue processing of the manager that owns this batcher.
                manager.processQueue();
                return;
            }
            case 24: {
                ServiceHolder holder = (ServiceHolder) this.target;
                PrefsHelper prefs = holder.client;
                ComponentName component1 = new ComponentName(((EventsStorage) prefs.owner).context,
                        "com.google.android.gms.measurement.AppMeasurementService");
                // Binds to the measurement service component in the owner's context.
                prefs.bindService(component1);
                return;
            }
            case 25: {
                ServiceTarget serviceTarget = (ServiceTarget) this.target;

                ServiceHolder holder = (ServiceHolder) serviceTarget.holder;

                PrefsHelper prefs = holder.client;

                PhoneHelper handler = ((EventsStorage) prefs.owner).handler;
                EventsStorage.checkActive(handler);
                // The ConfigRunnable is not run here; it is posted to the owner's handler.
                handler.post(new ConfigRunnable(prefs, (byte) 0));
                return;
            }
            case 26:
                initUploadComponents();
                return;
            case 27: {
                EventsStorage eventsStorage = (EventsStorage) this.target;
                TimeHelper eventHelper = eventsStorage.eventHelper;
                EventsStorage.checkSetUp(eventHelper);
                // Tracks a fixed event name through the event helper, which must already be set
                // up.
                eventHelper.trackEvent("legacy_log_event");
                return;
            }
            case 28: {
                ExecutionException error = (ExecutionException) this.target;
                // Only the cause is wrapped, so the ExecutionException wrapper itself is left out
                // of the rethrown error.
                throw new RuntimeException(error.getCause());
            }
            default: {
                ListenableFutureHolder futureHolder = (ListenableFutureHolder) this.target;
                try {
                    // Blocks until the future completes, ignoring interrupts, and discards the
                    // value it returns.
                    CommonUtils.getUninterruptibly(futureHolder);
                } catch (ExecutionException e) {
                    // The failure is not thrown here. A mode 28 task is posted instead, so the
                    // cause is rethrown on the main thread.
                    TargetRunnable rethrowTask = new TargetRunnable(e, (byte) 28);
                    MainThread.handler().post(rethrowTask);
                }
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is never checked at
        // runtime and the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
