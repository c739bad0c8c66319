/*
 * Opens the title screen's music, apps and credits dialogs through its own buttons and checks what
 * each does. setUp resets the audio singletons, has the versions service serve APPS before the
 * activity is built, and launches a fresh title activity for each test. The music test checks
 * which track row is marked; the apps tests check links, the missing-browser notice and the empty
 * text after an unreadable reply; the credits test checks the licence text, its drawn shadow and
 * the return to the title song. The helpers find a dialog by fragment tag, a view by exact text,
 * and the nearest clickable parent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirelin.linktothemap.Activities.LTTMTitleScreenActivity;
import com.prirelin.linktothemap.AppTestSupport;
import com.prirelin.linktothemap.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The title's music, apps and credits dialogs, opened by the title's own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleDialogsTest {

    /**
     * Three entries: the first has a version, an apk link and a web link, the second only a web
     * link, and the third has showApp false; the tests expect the third absent and the first two
     * to open the links checked.
     */
    private static final String APPS = "["
            + "{\"title\":\"Map Viewer\",\"version\":\"1.0\",\"apkUrl\":\"https://example.org/map.apk\",\"webUrl\":\"https://example.org/map/\",\"showApp\":true},"
            + "{\"title\":\"Tide Timer\",\"webUrl\":\"https://example.org/tide/\",\"showApp\":true},"
            + "{\"title\":\"Pocket Ledger\",\"webUrl\":\"https://example.org/ledger/\",\"showApp\":false}]";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Built anew in setUp for each test.
     */
    private LTTMTitleScreenActivity title;

    @Before
    public void setUp() throws Exception {
        MusicPlayer.stop();
        MusicPlayer.setSoundPackValid(true);
        SoundEffects.releaseAll();
        // serveVersions has to run before the activity is built, since the app keeps the base URL
        // it first reads.
        AppTestSupport.serveVersions(APPS);
        title = Robolectric.buildActivity(LTTMTitleScreenActivity.class).setup().get();
    }

    @Test
    public void aTappedTrackPlaysAndIsMarked() {
        title.titleViews.musicButton.performClick();
        View list = shown("lttm_music_dialog");
        TextView select = find(list, MusicTracks.SELECT_SCREEN_TRACK.title);
        TextView overworld = find(list, MusicTracks.OVERWORLD_TRACK.title);
        // Before any tap the select-screen row carries the selected window background; after the
        // overworld row is tapped the mark moves to it and both the activity's song and the
        // playback key change.
        assertEquals(DrawableResources.lttp_rect_window_selected, shadowOf(select.getBackground()).getCreatedFromResId());

        overworld.performClick();

        assertEquals(MusicTracks.OVERWORLD_TRACK.id, title.currentSong);
        assertEquals(MusicTracks.OVERWORLD_TRACK.id, MusicPlayback.currentKey);
        assertEquals(DrawableResources.lttp_rect_window_selected, shadowOf(overworld.getBackground()).getCreatedFromResId());
        assertEquals(DrawableResources.lttp_rect_window, shadowOf(select.getBackground()).getCreatedFromResId());
    }

    @Test
    public void appsFromTheServiceOpenTheirLinks() throws Exception {
        AppTestSupport.registerBrowser();
        // With checkActivities on, startActivity fails for an intent no activity resolves, so
        // whether a link opens depends on the registered browser.
        shadowOf(application).checkActivities(true);
        View screen = openApps();

        // Titles are shown upper-cased, and the entry with showApp false is not listed at all.
        assertNull(find(screen, "POCKET LEDGER"));
        // The version label gets the height its text needs.
        TextView label = find(screen, application.getString(R.string.apps_row_version_en, "1.0"));
        assertTrue(label.getHeight() >= label.getLayout().getHeight());
        // An entry with an apk link opens that link rather than its web link; one with only a web
        // link opens the web link.
        tap(find(screen, "MAP VIEWER"));
        Intent intent = shadowOf(title).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/map.apk", intent.getDataString());
        tap(find(screen, "TIDE TIMER"));
        assertEquals("https://example.org/tide/", shadowOf(title).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutABrowserANoticeSaysSo() throws Exception {
        // No browser is registered here, so the view intent cannot resolve and a notice dialog
        // shows instead.
        shadowOf(application).checkActivities(true);
        tap(find(openApps(), "MAP VIEWER"));

        Dialog notice = ShadowDialog.getLatestDialog();
        View root = notice.getWindow().getDecorView();
        assertTrue(notice.isShowing());
        assertNotNull(find(root, application.getString(R.string.apps_no_browser_message_en)));
        assertNotNull(find(root, application.getString(R.string.dialog_instructions_notice_en)));
    }

    @Test
    public void aFailedFetchShowsTheEmptyText() throws Exception {
        // Replaces the served data before the dialog fetches it; the unreadable reply ends loading
        // with the empty text shown.
        AppTestSupport.serveVersions("not json");
        assertNotNull(find(openApps(), application.getString(R.string.apps_empty_en)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void creditsShowTheLicenceAndGiveTheTitleSongBack() throws Exception {
        // The licence asset is read here so the dialog can be checked to show exactly that text.
        String licence;
        try (InputStream in = application.getAssets().open(application.getString(R.string.license_gme_asset_path))) {
            licence = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Opening the credits switches the song to the staff roll.
        title.titleViews.creditsButton.performClick();
        assertEquals("credits_staff_roll", title.currentSong);
        View card = shown("lttm_credits_dialog");
        TextView licenceText = find(card, licence);
        // Runs pending main-thread work so the text view has its final size before it is drawn
        // into a bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        // The text casts its blue shadow.
        Bitmap drawn = Bitmap.createBitmap(licenceText.getWidth(), licenceText.getHeight(), Bitmap.Config.ARGB_8888);
        licenceText.draw(new Canvas(drawn));
        // Counts pixels whose blue exceeds red by more than 60, such as red 20 with blue 200; at
        // least one must come from the blue shadow.
        int blue = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                blue += Color.blue(drawn.getPixel(x, y)) > Color.red(drawn.getPixel(x, y)) + 60 ? 1 : 0;
            }
        }
        assertTrue(blue > 0);

        // Return closes the credits fragment and restores the select-screen song both in the
        // activity and in playback.
        find(card, application.getString(R.string.credits_return_en)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(title.getSupportFragmentManager().findFragmentByTag("lttm_credits_dialog"));
        assertEquals("lttp_select_screen", title.currentSong);
        assertEquals("lttp_select_screen", MusicPlayback.currentKey);
    }

    /** Opens the apps dialog and waits for the list to load. */
    private View openApps() throws InterruptedException {
        title.titleViews.appsButton.performClick();
        // Waits on the fragment's view model until its state is no longer loading, so the list is
        // complete before it is searched.
        AppsDialogFragment apps = (AppsDialogFragment) title.getSupportFragmentManager().findFragmentByTag("lttm_apps_dialog");
        assertTrue(AppTestSupport.idleUntil(() -> !((LttmAppsUiState) apps.viewModel.uiState.getValue()).isLoading));
        return shown("lttm_apps_dialog");
    }

    /** The window of the dialog shown under the tag. */
    private View shown(String tag) {
        // Reads the dialog held by the fragment under the tag, asserts it is showing and returns
        // its decor view for searching.
        Dialog dialog = ((DialogFragment) title.getSupportFragmentManager().findFragmentByTag(tag)).dialog;
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the view or the nearest of its parents that takes clicks. */
    private static void tap(View view) {
        // The text view that find returns may not take clicks itself, so the walk goes up to the
        // first ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order returning the first TextView whose whole text equals the
     * string, or null; contentEquals compares against any CharSequence, including styled text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
