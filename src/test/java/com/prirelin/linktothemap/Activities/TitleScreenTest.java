/*
 * Robolectric tests build a fresh title screen with an empty version list, music stopped and the
 * sound pack marked valid, then tap its buttons and press Back. They check the started world view,
 * the dialogs found by tag and currentSong. They also check the static state in MusicPlayback and
 * SoundEffects, which carries across tests and is reset in setUp.
 */
package com.prirelin.linktothemap.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Switch;

import com.prirelin.linktothemap.AppTestSupport;
import com.prirelin.linktothemap.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.DialogFragment;
import unnamed.Fragment;
import unnamed.MusicPlayback;
import unnamed.MusicPlayer;
import unnamed.MusicTracks;
import unnamed.SoundEffects;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {

    private ActivityController<LTTMTitleScreenActivity> controller;
    private LTTMTitleScreenActivity title;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serveVersions("[]");
        // The music player's state is static, so it is stopped before each title is built.
        MusicPlayer.stop();
        MusicPlayer.setSoundPackValid(true);
        controller = Robolectric.buildActivity(LTTMTitleScreenActivity.class).setup();
        title = controller.get();
    }

    @Test
    public void startOpensTheWorldView() {
        title.titleViews.startButton.performClick();

        assertEquals(LTTMWorldViewActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertTrue(title.isFinishing());
    }

    @Test
    public void buttonsOpenTheirDialogs() {
        assertOpens(title.titleViews.musicButton, "lttm_music_dialog");
        assertOpens(title.titleViews.appsButton, "lttm_apps_dialog");
        DialogFragment settings = assertOpens(title.titleViews.settingsButton, "lttm_title_inventory_dialog");
        // A second tap must not replace the dialog: the same fragment is still under the tag.
        title.titleViews.settingsButton.performClick();
        assertSame(settings, fragment("lttm_title_inventory_dialog"));

        assertOpens(title.titleViews.creditsButton, "lttm_credits_dialog");
        assertEquals("credits_staff_roll", title.currentSong);
        // The credits change both the title's song name and the track that is playing.
        assertEquals(MusicTracks.ENDING_PART_2_TRACK.id, MusicPlayback.currentKey);
    }

    @Test
    public void backLeavesAndReleasesTheAudio() {
        assertEquals("lttp_select_screen", title.currentSong);
        assertNotNull(MusicPlayback.player);
        // Makes sure a sound effects instance exists, so its release on destroy can be seen.
        SoundEffects.ensureInstance();

        title.onBackPressed();
        assertTrue(title.isFinishing());
        // The audio is released only once the lifecycle reaches destroy, so finishing alone is not
        // enough for the checks below.
        controller.pause().stop().destroy();

        assertNull(MusicPlayback.player);
        assertNull(SoundEffects.instance);
    }

    @Test
    public void settingsReachTheTitle() {
        View settings = assertOpens(title.titleViews.settingsButton, "lttm_title_inventory_dialog").dialog.getWindow().getDecorView();
        // The dialog's first Switch in tree order is taken as the music switch.
        Switch music = views(settings, Switch.class).get(0);

        music.performClick();
        // Turning music off empties the title's song name and drops the player; turning it on
        // again restarts the title track.
        assertEquals("", title.currentSong);
        assertNull(MusicPlayback.player);

        music.performClick();
        assertEquals("lttp_select_screen", MusicPlayback.currentKey);

        // The second radio button picks Japanese, and the start button's label follows at once.
        views(settings, RadioButton.class).get(1).performClick();
        assertEquals(title.getString(R.string.title_start_label_jp), title.titleViews.startButton.getText().toString());
    }

    private DialogFragment assertOpens(Button button, String tag) {
        button.performClick();
        DialogFragment fragment = (DialogFragment) fragment(tag);
        assertNotNull(tag, fragment);
        assertTrue(tag, fragment.dialog.isShowing());
        return fragment;
    }

    private Fragment fragment(String tag) {
        return title.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Collects matching views depth first, the root included, so index 0 is the first match in
     * layout order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
