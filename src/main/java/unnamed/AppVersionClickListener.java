/*
 * Click listener that hands its AppVersion to a Function1 callback; clickKind picks the branch
 * that runs, and the callback decides what the click does.
 */
package unnamed;

import android.view.View;

import com.prirelin.linktothemap.Objects.AppVersion;

import kotlin.jvm.functions.Function1;

public final class AppVersionClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all fall through to the default branch.
     */
    public final byte clickKind;
    public final Function1 callback;
    public final AppVersion version;

    public AppVersionClickListener(Function1 callback, AppVersion version, byte kind) {
        this.clickKind = kind;
        this.callback = callback;
        this.version = version;
    }

    @Override
    public final void onClick(View view) {
        // Each branch, whether kind 0, kind 1 or any other value, invokes the stored callback once
        // with the stored version; no branch touches the clicked view.
        switch (this.clickKind) {
            case 0:
                this.callback.invoke(this.version);
                break;
            case 1:
                this.callback.invoke(this.version);
                break;
            default:
                this.callback.invoke(this.version);
        }

    }
}
