/*
 * Drives the world-map activity under Robolectric through its main paths: the first world map with
 * its song, mirror and zoom; picking a dungeon and moving between its floors; tapping a map label
 * and having the next launch reopen that map; and the inventory panel opened from the sprite.
 * MapState and the music and sound singletons are static state shared between tests, so reset
 * clears them first. A map change does not finish at once, so every step that starts one is
 * followed by running the main looper until the loading display is hidden and the activity's
 * transitioning flag is clear. The helpers at the end do that waiting and find views by their
 * text.
 */
package com.prirelin.linktothemap.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirelin.linktothemap.AppTestSupport;
import com.prirelin.linktothemap.Objects.MapLevel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DrawableResources;
import unnamed.DungeonLabel;
import unnamed.IdRes;
import unnamed.LttpMapRegistry;
import unnamed.MapState;
import unnamed.MusicPlayback;
import unnamed.MusicPlayer;
import unnamed.MusicTracks;
import unnamed.SoundEffects;

@RunWith(RobolectricTestRunner.class)
public class WorldViewTest {

    @Before
    public void reset() {
        // MapState keeps the current map across tests; clearing it lets each launch begin on the
        // map the first test expects, the Light World.
        MapState.clear();
        // Stops any song, marks the sound pack usable and releases the effects, so
        // MusicPlayback.currentKey reflects only what this test's launch plays.
        MusicPlayer.stop();
        MusicPlayer.setSoundPackValid(true);
        SoundEffects.releaseAll();
    }

    @Test
    public void firstMapIsTheLightWorldWithItsSongAndTheMirrorAndZoomWork() throws Exception {
        LTTMWorldViewActivity activity = launch(Robolectric.buildActivity(LTTMWorldViewActivity.class));
        assertEquals("Light World", activity.mapNameView.getText().toString());
        // On a world map the dungeon label overlay and the mirror are shown and the floor selector
        // bar is hidden.
        assertEquals(View.VISIBLE, activity.dungeonLabelOverlay.getVisibility());
        assertEquals(View.GONE, activity.levelSelectorBar.getVisibility());
        assertEquals(View.VISIBLE, activity.magicMirrorButton.getVisibility());
        assertEquals(MusicTracks.OVERWORLD_TRACK.id, MusicPlayback.currentKey);

        // The mirror toggles between the Light and Dark World, changing the song with each switch;
        // a second click returns to the Light World.
        activity.magicMirrorButton.performClick();
        awaitMap(activity, "Dark World");
        assertEquals(MusicTracks.DARK_WORLD_TRACK.id, MusicPlayback.currentKey);
        activity.magicMirrorButton.performClick();
        awaitMap(activity, "Light World");

        // fit is the matrix scale right after the map loads. One zoom in multiplies it by 1.5, and
        // two zoom outs from there end back at fit rather than at fit / 1.5, so zooming out stops
        // at the fitted scale.
        float fit = scale(activity);
        View zoomIn = activity.findViewById(IdRes.zoomInPlus);
        View zoomOut = activity.findViewById(IdRes.zoomOutMinus);
        zoomIn.performClick();
        assertEquals(fit * 1.5f, scale(activity), 1e-4f);
        zoomOut.performClick();
        zoomOut.performClick();
        assertEquals(fit, scale(activity), 1e-4f);
        // After ten zoom-ins the scale is exactly 4.0, the upper limit the zoom is expected to
        // stop at.
        for (int i = 0; i < 10; i++) {
            zoomIn.performClick();
        }
        assertEquals(4.0f, scale(activity), 1e-4f);
    }

    @Test
    public void pickerOpensADungeonWithOnlyItsFloorsAndOpensAgainAndBackLeadsOut() throws Exception {
        LTTMWorldViewActivity activity = launch(Robolectric.buildActivity(LTTMWorldViewActivity.class));
        // Tapping the map name header opens the picker dialog, which holds one row per map name.
        activity.findViewById(IdRes.lttm_map_name_container).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picking a row dismisses the dialog at once, but the picker fragment is removed only once
        // the looper runs, hence the short idle before looking it up.
        withText(picker.getWindow().getDecorView(), "Desert Palace").performClick();
        assertFalse(picker.isShowing());
        idle(100);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("lttm_map_picker_dialog"));
        awaitMap(activity, "Desert Palace");
        // A dungeon opens on 1F, and its bar lists only that dungeon's floors from the top down;
        // the world-only overlay and mirror are hidden.
        assertEquals(MapLevel.F1, MapState.getState().currentLevel);
        assertEquals(Arrays.asList("2F", "1F", "B1"), shownFloors(activity));
        assertEquals(View.GONE, activity.dungeonLabelOverlay.getVisibility());
        assertEquals(View.GONE, activity.magicMirrorButton.getVisibility());
        assertEquals(MusicTracks.SANCTUARY_TRACK.id, MusicPlayback.currentKey);

        // A floor change loads another image, so the test waits again before checking the level,
        // the B1 image and the mini-map.
        activity.buttonB1.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> loaded(activity)));
        assertEquals(MapLevel.B1, MapState.getState().currentLevel);
        assertEquals(DrawableResources.lttp_desert_palace_b1, MapState.getState().mapImageRes);
        assertEquals(View.VISIBLE, activity.miniMapContainer.getVisibility());

        // Reopening the picker builds a new dialog rather than reshowing the dismissed one.
        activity.findViewById(IdRes.lttm_map_name_container).performClick();
        assertNotSame(picker, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Back from a dungeon returns to the Light World and keeps the activity; back again on the
        // world map finishes it.
        activity.onBackPressed();
        awaitMap(activity, "Light World");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLabelTapOpensItsDungeonWhichTheNextStartShowsAgain() throws Exception {
        ActivityController<LTTMWorldViewActivity> controller = Robolectric.buildActivity(LTTMWorldViewActivity.class);
        LTTMWorldViewActivity activity = launch(controller);

        // Label anchors are fractions of the map size, so multiplying by mapWidth and mapHeight
        // gives image pixels, and the image matrix maps those to view coordinates for the tap; for
        // example an anchor x of 0.5 on a map 1000 wide gives image x 500, which the matrix then
        // scales and shifts.
        DungeonLabel label = LttpMapRegistry.DUNGEON_LABELS.stream()
                .filter(l -> l.canonicalName.equals("Hyrule Castle Dungeon")).findFirst().get();
        float[] point = {label.anchorX * activity.mapWidth, label.anchorY * activity.mapHeight};
        activity.worldMapView.getImageMatrix().mapPoints(point);
        tap(activity, point[0], point[1]);
        awaitMap(activity, label.canonicalName);
        assertEquals(MusicTracks.HYRULE_CASTLE_TRACK.id, MusicPlayback.currentKey);

        // The first activity is destroyed and the in-memory MapState cleared, so the next launch
        // gets the dungeon from something other than that static state; it opens on the dungeon
        // with its floor bar shown.
        controller.pause().stop().destroy();
        MapState.clear();
        LTTMWorldViewActivity next = launch(Robolectric.buildActivity(LTTMWorldViewActivity.class));
        assertEquals(label.canonicalName, next.mapNameView.getText().toString());
        assertEquals(View.VISIBLE, next.levelSelectorBar.getVisibility());
    }

    @Test
    public void linkOpensThePanelWhoseSwitchesReachTheViewAndBackClosesIt() throws Exception {
        LTTMWorldViewActivity activity = launch(Robolectric.buildActivity(LTTMWorldViewActivity.class));
        // Tapping the sprite shows the panel and adds its fragment; the idle gives the showing
        // time to run through.
        activity.linkSprite.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, activity.inventoryPanel.getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("lttm_inventory_fragment"));

        // Each switch is found by its label and acts on the activity: map labels hides the
        // overlay, music drops the player, and the Japanese option renames the current map.
        withText(activity.inventoryPanel, "Map labels").performClick();
        assertEquals(View.GONE, activity.dungeonLabelOverlay.getVisibility());
        withText(activity.inventoryPanel, "Music").performClick();
        assertNull(MusicPlayback.player);
        withText(activity.inventoryPanel, "日本語").performClick();
        assertEquals("光の世界", activity.mapNameView.getText().toString());

        // Back first closes the panel and removes its fragment, without finishing the activity.
        activity.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, activity.inventoryPanel.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("lttm_inventory_fragment"));
        assertFalse(activity.isFinishing());

        activity.linkSprite.performClick();
        idle(1000);
        // A tap on the map view near its bottom-left corner closes the reopened panel as well.
        tap(activity, 1, activity.worldMapView.getHeight() - 1);
        idle(1000);
        assertEquals(View.GONE, activity.inventoryPanel.getVisibility());
    }

    /**
     * setup runs create, start and resume and makes the window visible; the first map is not shown
     * at once, so the looper runs until loaded, and the assert fails once
     * AppTestSupport.idleUntil's limit passes.
     */
    private static LTTMWorldViewActivity launch(ActivityController<LTTMWorldViewActivity> controller) throws InterruptedException {
        LTTMWorldViewActivity activity = controller.setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> loaded(activity)));
        return activity;
    }

    /**
     * Both checks are needed: the activity counts as loaded only when the loading display is not
     * visible and no map transition is running.
     */
    private static boolean loaded(LTTMWorldViewActivity activity) {
        return activity.loadingDisplay.getVisibility() != View.VISIBLE && !activity.transitioning;
    }

    /**
     * Waits until MapState names the expected map as well as being loaded, then checks that the
     * header shows that name too.
     */
    private static void awaitMap(LTTMWorldViewActivity activity, String name) throws InterruptedException {
        assertTrue(AppTestSupport.idleUntil(() -> loaded(activity) && name.equals(MapState.getState().currentMapName())));
        assertEquals(name, activity.mapNameView.getText().toString());
    }

    /**
     * Moves the paused main looper's clock forward by the given time and runs each task due within
     * it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * MSCALE_X picks the x scale out of the nine matrix values, which is the number the zoom
     * checks compare.
     */
    private static float scale(LTTMWorldViewActivity activity) {
        float[] values = new float[9];
        activity.worldMapView.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** A tap at a point of the map view, dispatched to the window as a finger would. */
    private static void tap(LTTMWorldViewActivity activity, float x, float y) {
        // Motion events are given in window coordinates, so the view's place in the window is
        // added to the point; a down and an up at the same time and place make the tap, and each
        // event is recycled after dispatch.
        int[] origin = new int[2];
        activity.worldMapView.getLocationInWindow(origin);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, origin[0] + x, origin[1] + y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * findViewsWithText matches case-insensitively on contained text, so the loop keeps only a
     * view whose whole text equals the string; each match is cast to TextView.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("No view shows " + text);
    }

    /**
     * Collects the labels of visible children in bar order; since the bar's own visibility is
     * checked for each child, a hidden bar yields an empty list.
     */
    private static List<String> shownFloors(LTTMWorldViewActivity activity) {
        List<String> floors = new ArrayList<>();
        ViewGroup bar = activity.levelSelectorBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getVisibility() == View.VISIBLE && bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                floors.add(((TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        return floors;
    }
}
