/*
 * The content of the apps dialog (kind 3, the only kind), drawn in plain views from the view
 * model's LttmAppsUiState and drawn again on each change of it: the title, then the list of the
 * maker's apps or the empty text, a return button at the bottom and, while the list loads, a
 * spinner over everything. Tapping an app (its image tile or its title) opens its link.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirelin.linktothemap.Objects.AppVersion;
import com.prirelin.linktothemap.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ComposeContentLambda implements ViewContent, Runnable {
    public final AppsDialogFragment fragment;
    public final byte kind;
    /**
     * The ComposeView that shows the content.
     */
    public ViewGroup host;

    public ComposeContentLambda(AppsDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void attach(ViewGroup host) {
        this.host = host;
        fragment.viewModel.uiState.addListener(this);
        run();
    }

    /**
     * Draws the screen again from the current state.
     */
    @Override
    public void run() {
        host.removeAllViews();
        host.addView(appsScreen(host.getContext(), (LttmAppsUiState) fragment.viewModel.uiState.getValue()));
    }

    public final View appsScreen(Context context, LttmAppsUiState state) {
        boolean japanese = state.isJapanese;
        Typeface typeface = AppFontStyler.getInstance().loadTypeface(context);
        Resources resources = context.getResources();
        String titleText = resources.getString(japanese ? R.string.apps_title_jp : R.string.apps_title_en);
        String returnText = resources.getString(japanese ? R.string.apps_return_jp : R.string.apps_return_en);
        String emptyText = resources.getString(japanese ? R.string.apps_empty_jp : R.string.apps_empty_en);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundResource(DrawableResources.lttp_menu_background);
        int padding = px(context, 16.0f);
        root.setPadding(padding, padding, padding, padding);
        // The column leaves 64 dp at the bottom for the return button.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(0, 0, 0, px(context, 64.0f));
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));

        // The title takes 70 % of the width, centred.
        TextView title = (TextView) new ContextViewFactory(typeface, (byte) 0).invoke(context);
        new TextStyleApplier(titleText, state, (byte) 0).invoke(title);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_HORIZONTAL);
        titleRow.setWeightSum(1.0f);
        titleRow.addView(title, new LinearLayout.LayoutParams(0, -2, 0.7f));
        column.addView(titleRow, new LinearLayout.LayoutParams(-1, -2));

        FrameLayout body = new FrameLayout(context);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        bodyParams.topMargin = px(context, 12.0f);
        column.addView(body, bodyParams);
        if (state.showEmptyState) {
            TextView empty = (TextView) new ContextViewFactory(typeface, (byte) 1).invoke(context);
            new TextStyleApplier(emptyText, state, (byte) 1).invoke(empty);
            body.addView(empty, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        } else {
            ScrollView scroll = new ScrollView(context);
            int listPadding = px(context, 10.0f);
            scroll.setPadding(listPadding, listPadding, listPadding, listPadding);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            Function1<Object, Unit> openApp = item -> {
                AppVersion version = (AppVersion) item;
                String url = version.apkUrl != null ? version.apkUrl : version.webUrl;
                if (url != null) {
                    fragment.openLink(url);
                }
                return Unit.INSTANCE;
            };
            for (Object item : state.apps) {
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                if (list.getChildCount() > 0) {
                    rowParams.topMargin = px(context, 8.0f);
                }
                list.addView(appVersionRow(context, (AppVersion) item, japanese, typeface, openApp), rowParams);
            }
            scroll.addView(list, new FrameLayout.LayoutParams(-1, -2));
            body.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
        }

        // Return closes the dialog with the select sound instead of the close sound.
        Button returnButton = (Button) new ButtonFactory(japanese, typeface).invoke(context);
        new TextStyleApplier(returnText, state, (byte) 2).invoke(returnButton);
        returnButton.setOnClickListener(view -> {
            fragment.playMenuSelectSound();
            fragment.suppressCloseEvent = true;
            fragment.dismiss();
        });
        root.addView(returnButton, new FrameLayout.LayoutParams(-2, px(context, 48.0f), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        if (state.isLoading) {
            // The overlay takes the touches, so nothing under it reacts while the list loads.
            FrameLayout overlay = new FrameLayout(context);
            overlay.setClickable(true);
            FrameLayout spinnerBox = new FrameLayout(context);
            spinnerBox.setBackgroundResource(DrawableResources.lttp_menu_background);
            spinnerBox.addView(new ProgressBar(context), new FrameLayout.LayoutParams(px(context, 32.0f), px(context, 32.0f), Gravity.CENTER));
            overlay.addView(spinnerBox, new FrameLayout.LayoutParams(px(context, 72.0f), px(context, 72.0f), Gravity.CENTER));
            root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        }
        return root;
    }

    /**
     * One app: its image on a 64 dp square tile, then its title and version label. The title is
     * the Japanese one (else the plain one, else the application id) in Japanese, otherwise the
     * plain one (else the application id) in capitals.
     */
    public final View appVersionRow(Context context, AppVersion version, boolean japanese, Typeface typeface, Function1 openApp) {
        String title = "";
        if (japanese && version.titleJp != null && !StringsKt.isBlank(version.titleJp)) {
            title = version.titleJp;
        } else if (version.title != null && !StringsKt.isBlank(version.title)) {
            title = version.title;
        } else if (version.applicationId != null) {
            title = version.applicationId;
        }
        if (!japanese) {
            title = title.toUpperCase(Locale.ROOT);
        }
        String versionLabel = "";
        if (version.version != null && !StringsKt.isBlank(version.version)) {
            versionLabel = context.getString(japanese ? R.string.apps_row_version_jp : R.string.apps_row_version_en, version.version);
        }

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = px(context, 4.0f);
        row.setPadding(padding, padding, padding, padding);
        FrameLayout tile = new FrameLayout(context);
        tile.setBackgroundResource(DrawableResources.lttp_square_background);
        tile.setOnClickListener(new AppVersionClickListener(openApp, version, (byte) 0));
        ImageView image = new ImageView(context);
        int imagePadding = px(context, 8.0f);
        image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (version.imageUrl != null && !StringsKt.isBlank(version.imageUrl)) {
            Picasso.with(context).load(version.imageUrl).into(image);
        }
        tile.addView(image, new FrameLayout.LayoutParams(-1, -1));
        row.addView(tile, new LinearLayout.LayoutParams(px(context, 64.0f), px(context, 64.0f)));

        float density = context.getResources().getDisplayMetrics().density;
        View text = (View) new MapItemRenderer(typeface, japanese, (int) (16.0f * density), (int) (8.0f * density), openApp, version).invoke(context);
        new VersionItemRenderer(title, japanese, versionLabel, openApp, version).invoke(text);
        row.addView(text, new LinearLayout.LayoutParams(0, -2, 1.0f));
        return row;
    }

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
