/*
 * Bundles many small one-argument callbacks into one UnaryFunction, and the kind byte chooses
 * which one runs. The first and second fields hold the values that each kind captured. invoke
 * switches on kind and casts first, second and the argument to the types that branch expects. Each
 * branch either runs a side effect and returns UnitValue.INSTANCE, or builds and returns a value
 * such as a view, a DisposeHandle or a StateRegistryEntry. The creator must pair kind with
 * captured objects of the matching types, because a mismatch only shows up as a ClassCastException
 * when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirelin.linktothemap.Objects.AppVersion;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DispatchCallback implements UnaryFunction {
    /**
     * Kinds 0 to 23 have their own case, and any other value takes the default branch.
     */
    public final byte kind;
    /**
     * Its type depends on kind and is cast again on every call, so one instance always keeps the
     * meaning fixed at construction.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                CompositeStore store = (CompositeStore) this.first;
                RegisteredCallback callback = (RegisteredCallback) this.second;
                Throwable th = (Throwable) obj;
                // The Throwable argument is never read, so unregistering happens the same way
                // whether it is null or a failure.
                store.unregister(callback);
                return UnitValue.INSTANCE;
            case 1:
                Resources resources = (Resources) this.first;
                ValueMap flagsMap = (ValueMap) this.second;
                ResourceEntry resourceEntry = (ResourceEntry) obj;
                // A missing flags entry and a disabled one both resolve the entry with false.
                EntryFlags flags = (EntryFlags) flagsMap.get(resourceEntry.key);
                return ResourceResolver.resolve(resourceEntry, resources, flags != null && flags.enabled);
            case 2:
                ChainHolder chainHolder = (ChainHolder) this.first;
                ElementChain chain = (ElementChain) this.second;
                // The argument chain is the receiver of then and the captured chain is its
                // parameter, and the result replaces whatever chain the holder had.
                chainHolder.setChain(((ElementChain) obj).then(chain));
                return UnitValue.INSTANCE;
            case 3:
                ResultEvent resultEvent = (ResultEvent) obj;
                SessionHost sessionHost = (SessionHost) this.first;
                SessionState sessionState = (SessionState) this.second;
                // Both fields are cleared after use, so a second call finds null and neither
                // cancels nor completes anything again.
                CancellableTask pending = sessionHost.pendingTask;
                if (pending != null) {
                    pending.cancel();
                }
                sessionHost.pendingTask = null;
                CompletableTask job = sessionState.job;
                if (job != null) {
                    job.complete(UnitValue.INSTANCE);
                }
                sessionState.job = null;
                return UnitValue.INSTANCE;
            case 4:
                Throwable th2 = (Throwable) obj;
                HandleWrapper wrapper = (HandleWrapper) this.first;
                ObserverEntry observerEntry = (ObserverEntry) this.second;
                ((ObserverSet) wrapper.value).remove(observerEntry);
                return UnitValue.INSTANCE;
            case 5:
                CompositeStore observerStore = (CompositeStore) this.first;
                RegisteredObserver registeredObserver = (RegisteredObserver) this.second;
                Throwable th3 = (Throwable) obj;
                // Same as kind 0 but for an observer registration; the Throwable argument is
                // ignored.
                observerStore.unregister(registeredObserver);
                return UnitValue.INSTANCE;
            case 6:
                Throwable th4 = (Throwable) obj;
                HandlerOwner handlerOwner = (HandlerOwner) this.first;
                DispatchRunnable runnable = (DispatchRunnable) this.second;
                // Removes any posts of the captured runnable that are still waiting on the owner's
                // handler.
                handlerOwner.handler.removeCallbacks(runnable);
                return UnitValue.INSTANCE;
            case 7:
                DisposeScope hostScope = (DisposeScope) obj;
                ListenerHost listenerHost = (ListenerHost) this.first;
                HostListener listener = (HostListener) this.second;
                // Registers the listener before marking the host active, then returns a kind 0
                // DisposeHandle holding the same host and listener pair.
                listenerHost.registry.add(listener);
                StateHolder active = listenerHost.active;
                ((SnapshotState) active).setValue(Boolean.TRUE);
                return new DisposeHandle(listenerHost, listener, (byte) 0);
            case 8:
                UnaryFunction onClick = (UnaryFunction) this.first;
                AppVersion appVersion = (AppVersion) this.second;
                Context buttonContext = (Context) obj;
                View button = new Button(buttonContext);
                button.setBackgroundResource(MapIds.lttp_square_background);
                // The listener captures the onClick function and the version, so each button
                // reports the version it was built for.
                button.setOnClickListener(new VersionClickListener(onClick, appVersion, (byte) 0));
                return button;
            case 9:
                Context sourceContext = (Context) this.first;
                UnaryFunction consentCallback = (UnaryFunction) this.second;
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool;
                Context appContext = sourceContext.getApplicationContext();
                // only outside debuggable builds
                if ((appContext.getApplicationInfo().flags & 2) == 0) {
                    AppRegistry registry = AppRegistry.getDefault();
                    // The registry is checked before its components map is read.
                    registry.checkAlive();
                    CrashReporter crashReporter = (CrashReporter) registry.components.get(CrashReporter.class);
                    if (crashReporter == null) {
                        LogUtil.error("FirebaseCrashlytics component is not present.");
                        // Returning null here also skips the analytics update and consentCallback,
                        // so the consent callback does not run when the crash reporter is absent.
                        return null;
                    }
                    // The same boolean enables or disables crash collection and is handed to a
                    // CollectionToggleTask that runs on the analytics client.
                    crashReporter.setCollectionEnabled(booleanValue);
                    AnalyticsClient analytics = FirebaseAnalytics.getInstance(appContext).client;
                    analytics.execute(new CollectionToggleTask(analytics, bool));
                }
                // Debuggable builds skip the block above but still reach this call.
                consentCallback.invoke(bool);
                return UnitValue.INSTANCE;
            case 10:
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                ViewGroup viewGroup = (LinearLayout) obj;
                // Each getClass call throws NullPointerException when its value is null. The group
                // must have a TextView at index 0 for the first text and one at index 1 for the
                // second.
                viewGroup.getClass();
                View childAt = viewGroup.getChildAt(0);
                childAt.getClass();
                ((TextView) childAt).setText(firstText);
                View childAt2 = viewGroup.getChildAt(1);
                childAt2.getClass();
                ((TextView) childAt2).setText(secondText);
                return UnitValue.INSTANCE;
            case 11:
                Context itemContext = (Context) obj;
                Typeface typeface = (Typeface) this.first;
                StateHolder clickState = (StateHolder) this.second;
                itemContext.getClass();
                // Density turns the sizes below into pixels. For example, at density 2.0 the 12 by
                // 10 padding becomes 24 by 20 and the icon becomes 48 by 72.
                float density = itemContext.getResources().getDisplayMetrics().density;
                TextView titleView = new TextView(itemContext);
                ViewStyles.applyTypeface(titleView, typeface);
                titleView.setGravity(8388611);
                titleView.setMaxLines(1);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                TextView subtitleView = new TextView(itemContext);
                ViewStyles.applyTypeface(subtitleView, typeface);
                subtitleView.setTextSize(13.0f);
                subtitleView.setGravity(8388611);
                subtitleView.setMaxLines(1);
                subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                TextView detailView = new TextView(itemContext);
                ViewStyles.applyTypeface(detailView, typeface);
                detailView.setTextSize(13.0f);
                detailView.setGravity(8388611);
                ImageView iconView = new ImageView(itemContext);
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iconView.setVisibility(4);
                LinearLayout textColumn = new LinearLayout(itemContext);
                textColumn.setOrientation(1);
                textColumn.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
                LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
                subtitleParams.topMargin = MathUtils.roundToInt(4.0f * density);
                textColumn.addView(subtitleView, subtitleParams);
                LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(-1, -2);
                detailParams.topMargin = MathUtils.roundToInt(2.0f * density);
                textColumn.addView(detailView, detailParams);
                LinearLayout row = new LinearLayout(itemContext);
                row.setOrientation(0);
                row.setGravity(16);
                row.setBackgroundResource(MapIds.lttp_rect_background);
                row.setPadding(MathUtils.roundToInt(12.0f * density), MathUtils.roundToInt(10.0f * density), MathUtils.roundToInt(12.0f * density), MathUtils.roundToInt(10.0f * density));
                row.setClickable(true);
                row.setFocusable(true);
                // The text column has width 0 and weight 1, so it takes whatever row width the
                // fixed-size icon and its margin leave.
                row.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(MathUtils.roundToInt(24.0f * density), MathUtils.roundToInt(36.0f * density));
                iconParams.setMarginStart(MathUtils.roundToInt(8.0f * density));
                row.addView(iconView, iconParams);
                // The row carries its four child views in its tag, so code that fills the row
                // later can reach them without a lookup.
                row.setTag(new RowViewHolder(titleView, subtitleView, detailView, iconView));
                row.setOnClickListener(new RowClickListener(clickState, (byte) 0));
                return row;
            case 12:
                IndexSource indexSource = (IndexSource) this.second;
                PrefetchRequest request = (PrefetchRequest) obj;
                // currentIndex is read inside the current snapshot, and the finally block always
                // exits it even if currentIndex throws.
                StateSnapshot snapshot = SnapshotScope.current();
                UnaryFunction observer;
                if (snapshot != null) {
                    observer = snapshot.readObserver();
                } else {
                    observer = null;
                }
                StateSnapshot previous = SnapshotScope.enter(snapshot);
                int start;
                try {
                    start = indexSource.currentIndex();
                } finally {
                    SnapshotScope.exit(snapshot, previous, observer);
                }
                int prefetchCount = request.count;
                // A count of -1 means two items. For example, start 5 with count -1 queues indices
                // 5 and 6.
                if (prefetchCount == -1) {
                    prefetchCount = 2;
                }
                for (int offset = 0; offset < prefetchCount; offset++) {
                    int index = start + offset;
                    PrefetchSource source = request.source;
                    PrefetchScheduler scheduler = source.scheduler;
                    // When the source has no scheduler, the loop still runs but nothing is added
                    // to results.
                    if (scheduler != null) {
                        ArrayList results = request.results;
                        PrefetchConstraints constraints = source.constraints;
                        results.add(new PrefetchItem(scheduler, index, constraints, null));
                    }
                }
                return UnitValue.INSTANCE;
            case 13:
                PrefetchItem item = (PrefetchItem) obj;
                MeasureCallbackHolder callbackHolder = (MeasureCallbackHolder) this.first;
                ListLayoutState layoutState = (ListLayoutState) this.second;
                UnitValue unit = UnitValue.INSTANCE;
                // With no holder, no sizes are summed and no callback fires.
                if (callbackHolder != null) {
                    PlaceableSizes sizes = item.sizes;
                    int sizeCount = sizes != null ? sizes.count() : 0;
                    int total = 0;
                    for (int sizeIndex = 0; sizeIndex < sizeCount; sizeIndex++) {
                        // Each packed size keeps one dimension in its low 32 bits and the other in
                        // its high 32 bits. A vertical list sums the low halves and any other
                        // orientation sums the high halves. For example, low halves of 40 and 60
                        // give 100 for a vertical list.
                        total += (int) ((layoutState.orientation == ScrollAxis.Vertical ? (sizes != null ? sizes.sizeAt(sizeIndex) : 0L) & 4294967295L : (sizes != null ? sizes.sizeAt(sizeIndex) : 0L) >> 32));
                    }
                    callbackHolder.onMeasured.invoke(total);
                }
                return unit;
            case 14:
                DisposeScope keyScope = (DisposeScope) obj;
                StateRegistryEntry registryEntry = (StateRegistryEntry) this.first;
                Object key = this.second;
                // Marks the key active and returns a kind 1 DisposeHandle holding the same entry
                // and key.
                registryEntry.activeKeys.register(key);
                return new DisposeHandle(registryEntry, key, (byte) 1);
            case 15:
                Map map = (Map) obj;
                StateRegistryOwner owner = (StateRegistryOwner) this.first;
                RestoredState restored = (RestoredState) this.second;
                // The argument map becomes the entry's map next to the captured owner and restored
                // state.
                return new StateRegistryEntry(owner, map, restored);
            case 16:
                Object queueOwner = this.first;
                ((PendingQueueOwner) queueOwner).entries.add(new PendingEntry(obj, (PendingAction) this.second));
                return UnitValue.INSTANCE;
            case 17:
                PlacementScope placementScope = (PlacementScope) obj;
                OffsetNode offsetNode = (OffsetNode) this.first;
                PlacedItem placed = (PlacedItem) this.second;
                // Both offsets are rounded to whole pixels through the scope; rtlAware chooses
                // placeRelative instead of place.
                if (offsetNode.rtlAware) {
                    PlacementScope.placeRelative(placementScope, placed, placementScope.roundToPx(offsetNode.offsetX), placementScope.roundToPx(offsetNode.offsetY));
                } else {
                    PlacementScope.place(placementScope, placed, placementScope.roundToPx(offsetNode.offsetX), placementScope.roundToPx(offsetNode.offsetY));
                }
                return UnitValue.INSTANCE;
            case 18:
                MotionEvent motionEvent = (MotionEvent) obj;
                MotionFilter filter = (MotionFilter) this.first;
                ValueRef handlerRef = (ValueRef) this.second;
                // The handler is read from the reference on every event. Only an event whose
                // masked action is 0 stores the handler's boolean as dispatchState; for every
                // other event the handler still runs but its result is dropped.
                if (motionEvent.getActionMasked() == 0) {
                    filter.dispatchState = ((Boolean) ((MotionHandler) handlerRef.get()).invoke(motionEvent)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((MotionHandler) handlerRef.get()).invoke(motionEvent);
                }
                return UnitValue.INSTANCE;
            case 19:
                Object hostObject = this.first;
                ContentHost contentHost = (ContentHost) hostObject;
                ValueSink sink = (ValueSink) this.second;
                // The host is updated before the optional sink receives the same value.
                contentHost.update(obj);
                if (sink != null) {
                    sink.accept(obj);
                }
                return UnitValue.INSTANCE;
            case 20:
                Throwable error = (Throwable) obj;
                ShutdownState shutdownState = (ShutdownState) this.first;
                Throwable cause = (Throwable) this.second;
                // Under the lock, a CancellationException is never attached, and any other error
                // is added as suppressed to the captured cause. failure then becomes the cause,
                // which may be null whatever error is, and the phase moves to ShutDown.
                synchronized (shutdownState.lock) {
                    if (cause != null && error != null) {
                        if (error instanceof CancellationException) {
                            error = null;
                        }
                        if (error != null) {
                            AtomicHelper.addSuppressed(cause, error);
                        }
                    }
                    shutdownState.failure = cause;
                    shutdownState.stateFlow.set(null, ShutdownPhase.ShutDown);
                }
                return UnitValue.INSTANCE;
            case 21:
                ScrollDelta delta = (ScrollDelta) obj;
                ScrollConsumer consumer = (ScrollConsumer) this.first;
                ScrollConfig config = (ScrollConfig) this.second;
                // The axis value is taken from the packed delta by orientation, using 1 for
                // horizontal and 2 otherwise, and its sign is flipped when reversed. For example,
                // a reversed delta with axis value 30 dispatches -30, with a second argument of 1.
                float sign = delta.reversed ? -1.0f : 1.0f;
                long packed = delta.packed;
                consumer.dispatch(OffsetMath.scale(sign, config.orientation == ScrollAxis.Horizontal ? OffsetMath.axisValue(packed, 1) : OffsetMath.axisValue(packed, 2)), 1);
                return UnitValue.INSTANCE;
            case 22:
                PlacementScope layerScope = (PlacementScope) obj;
                PlacedItem layerItem = (PlacedItem) this.first;
                LayerNode layerNode = (LayerNode) this.second;
                LayerBlock layerBlock = layerNode.layerBlock;
                // The item is attached to the scope before it is placed at the aligned offset with
                // the node's layer block.
                layerScope.attach(layerItem);
                layerItem.placeAt(MathUtils.alignOffset(0L, layerItem.size), 0.0f, layerBlock);
                return UnitValue.INSTANCE;
            case 23:
                ((Long) obj).longValue();
                // The Long argument is only unboxed. The delta is read and reset to zero before
                // the callback, so anything added during the callback waits for the next call.
                DragAccumulator accumulator = (DragAccumulator) this.first;
                DeltaCallback deltaCallback = (DeltaCallback) this.second;
                float accumulated = accumulator.pendingDelta;
                accumulator.pendingDelta = 0.0f;
                deltaCallback.invoke(Float.valueOf(accumulated));
                return UnitValue.INSTANCE;
            default:
                // Nothing happens once wrapped is disposed, and lastContent is recorded before any
                // lifecycle check.
                ViewOwners owners = (ViewOwners) obj;
                WrappedContent wrapped = (WrappedContent) this.first;
                ComposableBlock content = (ComposableBlock) this.second;
                if (!wrapped.disposed) {
                    LifecycleSource lifecycleSource = owners.lifecycleSource();
                    View ownerView = owners.view;
                    StateLifecycle lifecycle = lifecycleSource.getLifecycle();
                    wrapped.lastContent = content;
                    if (wrapped.lifecycle == null) {
                        // With no lifecycle yet, the observer is added on the looper of the owner
                        // view's handler. It is added directly when already on that looper, and
                        // otherwise through a posted kind 13 DispatchRunnable.
                        if (!EqualityUtils.areEqual(Looper.myLooper(), ownerView.getHandler().getLooper())) {
                            ownerView.post(new DispatchRunnable(wrapped, lifecycle, (byte) 13));
                        } else {
                            wrapped.lifecycle = lifecycle;
                            lifecycle.addObserver(wrapped);
                        }
                    } else if (lifecycle.state.compareTo(LifecycleState.CREATED) >= 0) {
                        ContentHost compositionHost = wrapped.host;
                        ContentLambda body = new ContentLambda(wrapped, owners, content, (byte) 3);
                        compositionHost.setContent(new ComposableBlock(-1723985096, true, body));
                    }
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Used only for kind 13; the int argument is ignored.
     */
    public DispatchCallback(MeasureCallbackHolder callbackHolder, int i, ListLayoutState layoutState) {
        this.kind = 13;
        this.first = callbackHolder;
        this.second = layoutState;
    }

    /**
     * kind must match the types that invoke expects for first and second.
     */
    public DispatchCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
