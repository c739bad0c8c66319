/*
 * Turns a tap on a title button into the action picked by the mode fixed at construction. After
 * the select sound, mode 0 rewrites the lttp_temps session preferences, clears MapState, empties
 * currentSong, starts the world view and finishes the title. Modes 1, 2 and the default read the
 * saved display language from lttp_options and pass it to a new dialog fragment shown under a
 * fixed tag. Mode 3 opens the inventory dialog only if none is tagged yet. The branches share
 * state with the activity by assigning its preference fields and currentSong directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.prirelin.linktothemap.Activities.LTTMTitleScreenActivity;
import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;

/**
 * One listener for the five title buttons, and every branch first plays the select sound. Mode 0
 * starts the world view, 1 the music dialog, 2 the apps dialog, 3 the settings (inventory) dialog,
 * and any other mode the credits.
 */
public final class TitleButtonListener implements View.OnClickListener
{
    /**
     * The screen this listener acts on: the branches overwrite its preference fields and
     * currentSong, and its support fragment manager hosts every dialog.
     */
    public final LTTMTitleScreenActivity activity;
    /**
     * Selects the branch in onClick and never changes after construction; any value other than 0
     * to 3 falls through to the credits branch.
     */
    public final byte mode;

    /**
     * Only stores the two values; the activity is first touched when a click arrives.
     */
    public TitleButtonListener(LTTMTitleScreenActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(activity);
                // Reassigned on each start tap so the activity's secondaryPreferences field points
                // at lttp_temps before the writes below use it.
                activity.secondaryPreferences = activity.getSharedPreferences("lttp_temps", Context.MODE_PRIVATE);
                PreferenceUtils.initialize(activity, "lttp_temps", true);
                SharedPreferences.Editor gameEditor = activity.secondaryPreferences.edit();
                // Resets the temporary session flags before the world view starts: game lttp,
                // world 0, and reload, recalculate and return call all off.
                gameEditor.putString("lttp_selected_game", "lttp");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the world view started below already sees the new values through
                // getSharedPreferences.
                gameEditor.apply();
                // The one flag in this branch that is set on; every other write here resets or
                // clears a value.
                PreferenceWriter.putBoolean(activity.secondaryPreferences, "lttp_worldview_on", true);
                SharedPreferences.Editor worldEditor = activity.secondaryPreferences.edit();
                worldEditor.putInt("lttp_current_world", 0);
                worldEditor.apply();
                PreferenceWriter.putBoolean(activity.secondaryPreferences, "lttp_map_reload", false);
                PreferenceWriter.putBoolean(activity.secondaryPreferences, "lttp_matrix_recalculate", false);
                SharedPreferences.Editor returnCallEditor = activity.secondaryPreferences.edit();
                returnCallEditor.putBoolean("lttp_return_call", false);
                returnCallEditor.apply();
                MapState.clear();
                // Emptied before leaving; the title also holds an empty song name while music is
                // off.
                activity.currentSong = "";
                activity.startActivity(new Intent(activity, LTTMWorldViewActivity.class));
                // Finishing removes the title screen, so Back from the world view does not return
                // to it.
                activity.finish();
                return;
            }
            case 1: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(activity);
                // Each dialog branch reassigns optionsPreferences from lttp_options instead of
                // relying on an earlier value.
                activity.optionsPreferences = activity.getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
                int language = activity.optionsPreferences.getInt("lttp_map_display_language", 0);
                MusicDialogFragment musicDialogFragment = new MusicDialogFragment();
                Bundle bundle = new Bundle();
                // The same argument key, arg_map_display_language, carries the language to the
                // music, apps and credits dialogs.
                bundle.putInt("arg_map_display_language", language);
                musicDialogFragment.setArguments(bundle);
                // The tag is what findFragmentByTag uses to find this dialog again; mode 3 checks
                // its own tag before showing.
                musicDialogFragment.show(activity.getSupportFragmentManager(), "lttm_music_dialog");
                return;
            }
            case 2: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(activity);
                activity.optionsPreferences = activity.getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
                // The language defaults to 0 when never saved and reaches the dialog only as an
                // argument.
                int language = activity.optionsPreferences.getInt("lttp_map_display_language", 0);
                AppsDialogFragment appsDialogFragment = new AppsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_map_display_language", language);
                appsDialogFragment.setArguments(bundle);
                appsDialogFragment.show(activity.getSupportFragmentManager(), "lttm_apps_dialog");
                return;
            }
            case 3: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(activity);
                // The tag lookup prevents a second inventory dialog from opening on repeated taps.
                if (activity.getSupportFragmentManager().findFragmentByTag("lttm_title_inventory_dialog") == null) {
                    // The new fragment gets no arguments, unlike the other three dialogs, so no
                    // language reaches it from here.
                    new InventoryDialogFragment().show(activity.getSupportFragmentManager(), "lttm_title_inventory_dialog");
                    return;
                }
                return;
            }
            default: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(activity);
                activity.optionsPreferences = activity.getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
                int language = activity.optionsPreferences.getInt("lttp_map_display_language", 0);
                SharedPreferences sharedPreferences = activity.optionsPreferences;
                if (sharedPreferences == null) {
                    sharedPreferences = activity.getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
                    activity.optionsPreferences = sharedPreferences;
                }
                // Credits music plays only when music is on, which defaults to true when unset.
                // The returned name becomes currentSong.
                if (sharedPreferences.getBoolean("lttp_music_on", true)) {
                    activity.currentSong = MusicPlayer.play(LttpIds.lttp_staff_roll, "credits_staff_roll", activity.currentSong, activity);
                }
                // The credits dialog opens whether or not the staff roll started, and it gets the
                // language read above.
                CreditsDialogFragment creditsDialogFragment = new CreditsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_map_display_language", language);
                creditsDialogFragment.setArguments(bundle);
                creditsDialogFragment.show(activity.getSupportFragmentManager(), "lttm_credits_dialog");
                return;
            }
        }
    }
}
