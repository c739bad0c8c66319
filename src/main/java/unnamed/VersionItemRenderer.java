/*
 * Fills one version row. Given a FrameLayout whose first child is a LinearLayout holding a title
 * TextView and a subtitle TextView, it sets both texts, a title size and a click listener carrying
 * the action and the AppVersion.
 */
package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirelin.linktothemap.Objects.AppVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VersionItemRenderer implements Function1 {
    public final Function1 action;
    public final AppVersion appVersion;
    public final boolean compact;
    public final String subtitle;
    public final String title;

    public VersionItemRenderer(String title, boolean compact, String subtitle, Function1 action, AppVersion appVersion) {
        this.title = title;
        this.compact = compact;
        this.subtitle = subtitle;
        this.action = action;
        this.appVersion = appVersion;
    }

    @Override
    public final Object invoke(Object container) {
        FrameLayout layout = (FrameLayout) container;
        // Children are taken by position and cast, so a layout of a different shape throws a
        // ClassCastException or fails on a null child.
        ViewGroup group = (LinearLayout) layout.getChildAt(0);
        TextView titleView = (TextView) group.getChildAt(0);
        TextView subtitleView = (TextView) group.getChildAt(1);
        titleView.setText(this.title);
        // Compact rows get 16sp titles; other rows get 18sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.compact ? 16.0F : 18.0F);
        subtitleView.setText(this.subtitle);
        layout.setOnClickListener(new AppVersionClickListener(this.action, this.appVersion, (byte) 1));
        return Unit.INSTANCE;
    }
}
