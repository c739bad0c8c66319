/*
 * Implements AtomicHelper's atomic operations with reflective field updaters. It does
 * compare-and-set on a future's listener, value and waiter fields, ordered stores on waiter nodes,
 * and atomic swaps that leave a tombstone in place of a list head. casListeners and swapListeners
 * use listenersUpdater, casValue uses valueUpdater, and casWaiters and swapWaiters use
 * waitersUpdater, so each constructor argument must target the field its methods need.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateUpdater extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicStateUpdater(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store that can become visible to other threads later than a
        // volatile write would.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        // The loop retries only while the field still holds expect. A failed compareAndSet without
        // a real change is retried, and a different value returns false.
        Object current;
        do {
            AtomicReferenceFieldUpdater updater = this.listenersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            current = updater.get(future);
        } while (current == expect);
        return false;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        Object current;
        do {
            AtomicReferenceFieldUpdater updater = this.valueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            current = updater.get(future);
        } while (current == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        Object current;
        do {
            AtomicReferenceFieldUpdater updater = this.waitersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            current = updater.get(future);
        } while (current == expect);
        return false;
    }

    @Override
    public final ListenerNode swapListeners(FutureBase future) {
        // Returns the old head and leaves the tombstone, so any later casListeners that expects
        // that old head fails.
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        return (ListenerNode) this.listenersUpdater.getAndSet(future, tombstone);
    }

    @Override
    public final WaiterNode swapWaiters(FutureBase future) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        // Same as swapListeners, for the waiter list through waitersUpdater.
        return (WaiterNode) this.waitersUpdater.getAndSet(future, tombstone);
    }
}
