/*
 * The content of the credits dialog (kind 9) and of the music dialog (kind 13), in plain views.
 * Credits: a card with a heading, the licence text (scrolling, at most half the screen high) and
 * the app's name and version in small print, then a return button. Music: the title and the list
 * of tracks, the playing one on the selected frame; tapping a track asks the view model for it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirelin.linktothemap.R;

import java.util.ArrayList;

/**
 * Kind 9 casts the fragment to CreditsDialogFragment; every other kind takes the music path and
 * casts it to MusicDialogFragment, so a kind must match its fragment's class or attach throws
 * ClassCastException.
 */
public final class ContentLambda implements ViewContent, Runnable {
    public final DialogFragment fragment;
    public final byte kind;
    /**
     * The music rows, in the order of the state's tracks.
     */
    public final ArrayList<TextView> rows = new ArrayList<>();

    public ContentLambda(DialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void attach(ViewGroup host) {
        // The credits card is built once and never listens to a state, so it is not redrawn after
        // attach.
        if (kind == 9) {
            host.addView(creditsCard(host.getContext(), (CreditsDialogFragment) fragment),
                    new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
            return;
        }
        MusicViewModel viewModel = ((MusicDialogFragment) fragment).musicViewModel;
        // musicList must run before run(), since run walks rows by index and musicList is what
        // fills them; it also sets no frame or enabled state, which the first run() supplies.
        host.addView(musicList(host.getContext(), (MusicUiState) viewModel.uiState.getValue()));
        // Later changes to the music state call run() again, which only restyles the existing rows
        // and never rebuilds them.
        viewModel.uiState.addListener(this);
        run();
    }

    /**
     * Marks the playing track again after a change of the music state; the rows respond to taps
     * only while music is on.
     */
    @Override
    public void run() {
        MusicUiState state = (MusicUiState) ((MusicDialogFragment) fragment).musicViewModel.uiState.getValue();
        // Row i is paired with state.tracks.get(i), so the current state must keep the order of
        // the tracks the rows were built from and hold at least as many of them.
        for (int i = 0; i < rows.size(); i++) {
            MusicTrack track = (MusicTrack) state.tracks.get(i);
            TextView row = rows.get(i);
            // A track is marked only when its id equals songName; when songName is null, equals
            // returns false, so no row is marked.
            row.setBackgroundResource(track.id.equals(state.songName)
                    ? DrawableResources.lttp_rect_window_selected : DrawableResources.lttp_rect_window);
            // A disabled TextView does not fire its click listener, so selectTrack cannot be
            // called while music is off.
            row.setEnabled(state.musicOn);
        }
    }

    public final View musicList(Context context, MusicUiState state) {
        Typeface typeface = AppFontStyler.getInstance().loadTypeface(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp becomes whole pixels, for example 16 × 2.0 density = 32 px on each side.
        int padding = ComposeContentLambda.px(context, 16.0f);
        column.setPadding(padding, padding, padding, padding);
        column.setBackgroundResource(DrawableResources.lttp_menu_background);
        TextView title = (TextView) new ContextViewFactory(typeface, (byte) 0).invoke(context);
        title.setText(state.isJapanese ? R.string.music_title_jp : R.string.music_title_en);
        column.addView(title, new LinearLayout.LayoutParams(-1, -2));

        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        MusicViewModel viewModel = ((MusicDialogFragment) fragment).musicViewModel;
        // Each row is appended to rows in the order of state.tracks, which is the index pairing
        // that run() relies on.
        for (Object item : state.tracks) {
            MusicTrack track = (MusicTrack) item;
            // The default kind is a text on the window frame, padded 12 by 10 dp.
            TextView row = (TextView) new ContextViewFactory(typeface, (byte) 4).invoke(context);
            row.setText(state.isJapanese ? track.titleJa : track.title);
            // The tap only asks the view model; the row's frame changes later, when the resulting
            // state change reaches run().
            row.setOnClickListener(view -> viewModel.selectTrack(track));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.topMargin = ComposeContentLambda.px(context, 8.0f);
            list.addView(row, rowParams);
            rows.add(row);
        }
        scroll.addView(list, new FrameLayout.LayoutParams(-1, -2));
        // A height of 0 with weight 1 lets the list take whatever height the title leaves, and the
        // ScrollView scrolls any overflow.
        column.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        return column;
    }

    public final View creditsCard(Context context, CreditsDialogFragment credits) {
        CreditsViewModel viewModel = credits.viewModel;
        // The Japanese layout is the compact one: its heading is 16 sp rather than 18 sp.
        boolean compact = viewModel.isJapanese;
        Typeface typeface = AppFontStyler.getInstance().loadTypeface(context);
        String version = "";
        // If the lookup throws, version stays empty and the footer shows the app name followed by
        // a trailing space.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always found.
        }

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setBackgroundResource(DrawableResources.lttp_rect_window);
        int padding = ComposeContentLambda.px(context, 16.0f);
        inner.setPadding(padding, padding, padding, padding);
        card.addView(inner, new LinearLayout.LayoutParams(-1, -2));

        TextView heading = (TextView) new ContextViewFactory(typeface, (byte) 2).invoke(context);
        heading.setText(compact ? R.string.credits_title_jp : R.string.credits_title_en);
        heading.setTextSize(compact ? 16.0f : 18.0f);
        heading.setGravity(Gravity.CENTER_HORIZONTAL);
        inner.addView(heading, new LinearLayout.LayoutParams(-1, -2));

        TextView license = (TextView) new ContextViewFactory(typeface, (byte) 2).invoke(context);
        license.setText(viewModel.licenseText);
        license.setTextSize(14.0f);
        // The licence is capped at half the screen's pixel height, for example 960 px on a 1920 px
        // screen; ScrollingMovementMethod then scrolls the text inside the TextView itself.
        license.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        license.setMovementMethod(ScrollingMovementMethod.getInstance());
        license.setVerticalScrollBarEnabled(true);
        LinearLayout.LayoutParams licenseParams = new LinearLayout.LayoutParams(-1, -2);
        // The licence's top margin reuses the 16 dp card padding.
        licenseParams.topMargin = padding;
        inner.addView(license, licenseParams);

        TextView footer = (TextView) new ContextViewFactory(typeface, (byte) 2).invoke(context);
        footer.setText(context.getString(R.string.app_name) + " " + version);
        footer.setTextSize(10.0f);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(-1, -2);
        footerParams.topMargin = ComposeContentLambda.px(context, 8.0f);
        inner.addView(footer, footerParams);

        Button returnButton = (Button) new ButtonFactory(compact, typeface).invoke(context);
        // A second ButtonFactory, given the return text, is invoked on the button the first one
        // made.
        new ButtonFactory(context.getString(compact ? R.string.credits_return_jp : R.string.credits_return_en), compact).invoke(returnButton);
        returnButton.setOnClickListener(view -> credits.dismiss());
        LinearLayout.LayoutParams returnParams = new LinearLayout.LayoutParams(-2, ComposeContentLambda.px(context, 48.0f));
        returnParams.topMargin = ComposeContentLambda.px(context, 12.0f);
        // The button goes in the outer card, not the framed inner window, so it sits below the
        // frame and is centred by the card's gravity.
        card.addView(returnButton, returnParams);
        return card;
    }
}
