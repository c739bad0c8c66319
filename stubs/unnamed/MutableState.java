/*
 * Stands in for kotlinx.coroutines' MutableStateFlow (and Compose's MutableState): a value that
 * tells its listeners, on the main thread, when it changes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class MutableState {
    final AtomicReference<Object> value;
    final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public MutableState(Object value) {
        this.value = new AtomicReference<>(value);
    }

    public final Object getValue() {
        return value.get();
    }

    public final void setValue(Object newValue) {
        value.set(newValue);
        notifyListeners();
    }

    /**
     * Sets update only while the value is still expect (the same object).
     *
     * @return whether the value was set.
     */
    public final boolean compareAndSet(Object expect, Object update) {
        if (!value.compareAndSet(expect, update)) {
            return false;
        }
        notifyListeners();
        return true;
    }

    /**
     * Adds a listener that runs on the main thread after each change, e.g. to redraw the content
     * from getValue().
     */
    public final void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public final void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Runs the listeners now on the main thread, or posts them there from another thread.
     */
    final void notifyListeners() {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() != main) {
            new Handler(main).post(this::notifyListeners);
            return;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
