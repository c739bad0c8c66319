/*
 * Per-client record tied to a yw host. isAttached requires both a host and a listener whose a()
 * returns true. dispatch forwards to host.s and falls back to v11.IGNORED. release marks the host
 * and drops the references, and the setters toggle single bits in flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DispatchState {
    public yw host;
    public pm1 layoutCallback;
    public Function2 callbackHandler;
    public zp0 listener;
    public int pendingCount;
    public int flags;
    public xm1 transition;

    public DispatchState(yw host) {
        this.host = host;
    }

    public final boolean isAttached() {
        yw owner = this.host;
        Object obj = null;
        if (owner != null) {
            zp0 currentListener = this.listener;
            // A null listener counts as detached even when a host is present.
            if (currentListener != null ? currentListener.a() : false) {
                obj = 1;
            }
        }

        return obj != null;
    }

    public final v11 dispatch(Object obj) {
        yw owner = this.host;
        if (owner != null) {
            v11 result = owner.s(this, obj);
            // A null from host.s also maps to IGNORED, so dispatch never returns null.
            if (result != null) {
                return result;
            }
        }

        return v11.IGNORED;
    }

    public final void release() {
        yw owner = this.host;
        if (owner != null) {
            // E is set on the host before the reference is cleared. Afterward, isAttached is false
            // and dispatch returns IGNORED.
            owner.E = true;
            owner.J.getClass();
        }

        this.host = null;
        this.layoutCallback = null;
        this.transition = null;
        this.callbackHandler = null;
    }


    public final void setActiveFlag(boolean enabled) {
        int i = this.flags;
        // Bit masks: 1024 active, 512 locked, 32 ready, 8 hidden, 128 visible, 256 deferred and 1
        // initialized. For example, & -1025 clears only bit 10 and leaves every other flag.
        this.flags = enabled ? i | 1024 : i & -1025;
    }

    public final void setLockedFlag(boolean enabled) {
        int i = this.flags;
        this.flags = enabled ? i | 512 : i & -513;
    }

    public final void setReadyFlag(boolean enabled) {
        int i = this.flags;
        this.flags = enabled ? i | 32 : i & -33;
    }

    public final void setHiddenFlag(boolean enabled) {
        int i = this.flags;
        this.flags = enabled ? i | 8 : i & -9;
    }

    public final void setVisibleFlag(boolean enabled) {
        int i = this.flags;
        this.flags = enabled ? i | 128 : i & -129;
    }

    public final void setDeferredFlag(boolean enabled) {
        int i = this.flags;
        this.flags = enabled ? i | 256 : i & -257;
    }

    public final void markInitialized() {
        // Only sets bit 0; no method here ever clears it.
        this.flags |= 1;
    }
}
