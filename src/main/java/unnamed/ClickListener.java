/*
 * The world view's buttons, by mode: 19 and 0-5 show the floors 1F-7F, 6-12 the basements B1-B7;
 * 13 (the map name) and 14 (the map icon) open the map picker; 15 (the magic mirror) switches
 * between the Light and the Dark World behind a flash; 16 (the Link sprite) opens or closes the
 * inventory panel; 17 and 18 zoom in and out about the centre of the screen. No button acts while
 * a transition runs.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;
import com.prirelin.linktothemap.Objects.MapLevel;

public final class ClickListener implements View.OnClickListener {
    /**
     * The floor of each floor-button mode 0-12; mode 19 is 1F.
     */
    static final MapLevel[] LEVELS = {
            MapLevel.F2, MapLevel.F3, MapLevel.F4, MapLevel.F5, MapLevel.F6, MapLevel.F7,
            MapLevel.B1, MapLevel.B2, MapLevel.B3, MapLevel.B4, MapLevel.B5, MapLevel.B6, MapLevel.B7,
    };
    /**
     * The zoom of one press of a zoom button.
     */
    static final float ZOOM_STEP = 1.5f;

    public final LTTMWorldViewActivity activity;
    public final byte mode;

    public ClickListener(LTTMWorldViewActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (activity.transitioning) {
            return;
        }
        switch (mode) {
            case 13:
            case 14: {
                // as the search key does
                SoundRequest effect = SoundEffects.newRequest();
                effect.soundRes = LttpIds.lttp_text_done;
                effect.play(activity);
                activity.showMapPicker();
                break;
            }
            case 15: {
                String world = "Dark World".equals(MapState.getState().currentWorldName()) ? "Light World" : "Dark World";
                View flash = activity.magicMirrorFlashOverlay;
                // The flash fades in, the other world loads behind it, and the flash fades out;
                // resetTransientState undoes a flash cut short by a pause.
                activity.transitioning = true;
                flash.setAlpha(0.0f);
                flash.setVisibility(View.VISIBLE);
                flash.animate().alpha(1.0f).setDuration(250).withEndAction(() -> {
                    activity.loadMap(world);
                    flash.animate().alpha(0.0f).setDuration(350).withEndAction(() -> {
                        flash.setVisibility(View.GONE);
                        activity.transitioning = false;
                    }).start();
                }).start();
                break;
            }
            case 16:
                if (activity.inventoryVisible) {
                    activity.hideInventory();
                } else {
                    activity.showInventory();
                }
                break;
            case 17:
            case 18: {
                PointF centre = new PointF(activity.screenSize.x / 2.0f, activity.screenSize.y / 2.0f);
                activity.zoomAt(mode == 17 ? ZOOM_STEP : 1.0f / ZOOM_STEP, centre);
                break;
            }
            case 19:
                activity.selectLevel(MapLevel.F1);
                break;
            default:
                activity.selectLevel(LEVELS[mode]);
                break;
        }
    }
}
