/*
 * Wraps a platform WindowInsets and answers inset queries from it, caching the stable insets after
 * the first read. The consume calls return a new wrapper around the platform's consumed copy. A
 * copy built from another instance takes over that instance's cached stable insets instead of
 * reading them again.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi29Impl extends WindowInsetsBaseImpl {
    public InsetValues stableInsets = null;

    public WindowInsetsApi29Impl(WindowInsetsWrapper windowInsets, WindowInsets insets) {
        super(windowInsets, insets);
    }

    public WindowInsetsApi29Impl(WindowInsetsWrapper windowInsets, WindowInsetsApi29Impl
            insetsImpl) {
        super(windowInsets, insetsImpl);
        // The cached value may still be null, and then the copy computes its own on the first
        // request.
        this.stableInsets = insetsImpl.stableInsets;
    }

    @Override
    public WindowInsetsWrapper consumeSystemWindowInsets() {
        return WindowInsetsWrapper.wrap(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public WindowInsetsWrapper consumeStableInsets() {
        // Like consumeSystemWindowInsets, this builds the wrapper with null as its first argument.
        return WindowInsetsWrapper.wrap(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public final InsetValues getStableInsets() {
        // Computed lazily from the platform insets and cached
        if (this.stableInsets == null) {
            this.stableInsets = InsetValues.of(this.platformInsets.getStableInsetLeft(),
                    this.platformInsets.getStableInsetTop(),
                    this.platformInsets.getStableInsetRight(),
                    this.platformInsets.getStableInsetBottom());
        }

        return this.stableInsets;
    }

    @Override
    public void setStableInsets(InsetValues result) {
        // Replaces the cache, and passing null makes the next getStableInsets call read the values
        // again from the platform insets.
        this.stableInsets = result;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }
}
