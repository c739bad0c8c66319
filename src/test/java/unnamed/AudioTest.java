/*
 * Calls the music and sound effect singletons directly under Robolectric: replaying the same song
 * keeps its player, nothing starts while music is off, pause and resume follow background changes,
 * and effects play only while enabled. MusicPlayer, MusicPlayback and SoundEffects hold static
 * state, so reset stops playback, marks the sound pack valid and releases the effects before each
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.huhx0015.gme.NativeMusicPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /**
     * The application context passed to every play, resume and effect call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        MusicPlayer.stop();
        MusicPlayer.setSoundPackValid(true);
        SoundEffects.releaseAll();
    }

    @Test
    public void aPlayingSongIsNotRestarted() {
        // play returns the key now playing. Playing the same key again leaves the same player
        // object, while another key through the four-argument overload builds a new player.
        String song = MusicPlayer.play(context, "lttp_select_screen", "");
        NativeMusicPlayer player = MusicPlayback.player;
        assertEquals("lttp_select_screen", song);
        assertEquals(2, player.state);

        assertEquals("lttp_select_screen", MusicPlayer.play(context, "lttp_select_screen", ""));
        assertSame(player, MusicPlayback.player);

        assertEquals("track_14", MusicPlayer.play(LttpIds.lttp_overworld, "track_14", song, context));
        assertNotSame(player, MusicPlayback.player);
    }

    @Test
    public void musicOffStartsNothing() {
        MusicPlayer.init();
        MusicPlayer.musicSettings.enabled = false;
        MusicPlayer.stop();

        // With music turned off, each overload returns its current-song argument unchanged
        // ("STOPPED" and "") and no player is created.
        assertEquals("STOPPED", MusicPlayer.play(LttpIds.lttp_overworld, "track_14", "STOPPED", context));
        assertEquals("", MusicPlayer.play(context, "lttp_select_screen", ""));
        assertNull(MusicPlayback.player);
    }

    @Test
    public void pausedSongResumesInTheForeground() {
        MusicPlayer.play(context, "lttp_select_screen", "");
        // Pause comes while the app is marked as in the background and resume only after it is
        // marked as in the foreground again; the player's state moves between the two values
        // checked.
        MusicPlayer.setInBackground(true, context);
        MusicPlayer.pause();
        assertEquals(5, MusicPlayback.player.state);

        MusicPlayer.setInBackground(false, context);
        MusicPlayer.resume(context);
        assertEquals(2, MusicPlayback.player.state);
    }

    @Test
    public void effectsPlayOnlyWhileEnabled() {
        // The shadow pool is told the resource finished loading before the played check, and
        // clearPlayed wipes the record so the second check sees only the play made while effects
        // were disabled.
        SoundEffects.ensureInstance();
        SoundRequest request = SoundEffects.newRequest();
        request.soundRes = LttpIds.lttp_map;
        request.play(context);
        ShadowSoundPool pool = shadowOf(SoundEffects.instance.pool);
        pool.notifyResourceLoaded(LttpIds.lttp_map, true);
        assertTrue(pool.wasResourcePlayed(LttpIds.lttp_map));

        pool.clearPlayed();
        SoundEffects.instance.enabled = false;
        request.play(context);
        assertFalse(pool.wasResourcePlayed(LttpIds.lttp_map));
    }
}
