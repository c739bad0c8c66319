package unnamed;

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
    public final LTTMTitleScreenActivity activity;
    public final byte mode;

    public TitleButtonListener(LTTMTitleScreenActivity lTTMTitleScreenActivity, byte b) {
        this.mode = b;
        this.activity = lTTMTitleScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        LTTMTitleScreenActivity lTTMTitleScreenActivity = this.activity;
        switch (this.mode) {
            case 0: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(lTTMTitleScreenActivity);
                // Mode 0 is MODE_PRIVATE, which keeps these preferences visible only to this app.
                lTTMTitleScreenActivity.secondaryPreferences = lTTMTitleScreenActivity.getSharedPreferences("lttp_temps", 0);
                PreferenceUtils.initialize(lTTMTitleScreenActivity, "lttp_temps", true);
                SharedPreferences.Editor editorEdit = lTTMTitleScreenActivity.secondaryPreferences.edit();
                // Resets the temporary session flags before the world view starts: game lttp,
                // world 0, and reload, recalculate and return call all off.
                editorEdit.putString("lttp_selected_game", "lttp");
                editorEdit.apply();
                PreferenceWriter.putBoolean(lTTMTitleScreenActivity.secondaryPreferences, "lttp_worldview_on", true);
                SharedPreferences.Editor editorEdit2 = lTTMTitleScreenActivity.secondaryPreferences.edit();
                editorEdit2.putInt("lttp_current_world", 0);
                editorEdit2.apply();
                PreferenceWriter.putBoolean(lTTMTitleScreenActivity.secondaryPreferences, "lttp_map_reload", false);
                PreferenceWriter.putBoolean(lTTMTitleScreenActivity.secondaryPreferences, "lttp_matrix_recalculate", false);
                SharedPreferences.Editor editorEdit4 = lTTMTitleScreenActivity.secondaryPreferences.edit();
                editorEdit4.putBoolean("lttp_return_call", false);
                editorEdit4.apply();
                MapState.clear();
                lTTMTitleScreenActivity.currentSong = "";
                lTTMTitleScreenActivity.startActivity(new Intent(lTTMTitleScreenActivity, (Class<?>) LTTMWorldViewActivity.class));
                // Finishing removes the title screen, so Back from the world view does not return
                // to it.
                lTTMTitleScreenActivity.finish();
                return;
            }
            case 1: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(lTTMTitleScreenActivity);
                lTTMTitleScreenActivity.optionsPreferences = lTTMTitleScreenActivity.getSharedPreferences("lttp_options", 0);
                int i0 = lTTMTitleScreenActivity.optionsPreferences.getInt("lttp_map_display_language", 0);
                MusicDialogFragment musicDialogFragment = new MusicDialogFragment();
                Bundle bundle0 = new Bundle();
                bundle0.putInt("arg_map_display_language", i0);
                musicDialogFragment.setArguments(bundle0);
                musicDialogFragment.show(lTTMTitleScreenActivity.getSupportFragmentManager(), "lttm_music_dialog");
                return;
            }
            case 2: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(lTTMTitleScreenActivity);
                lTTMTitleScreenActivity.optionsPreferences = lTTMTitleScreenActivity.getSharedPreferences("lttp_options", 0);
                // The language defaults to 0 when never saved and reaches the dialog only as an
                // argument.
                int i = lTTMTitleScreenActivity.optionsPreferences.getInt("lttp_map_display_language", 0);
                AppsDialogFragment appsDialogFragment = new AppsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_map_display_language", i);
                appsDialogFragment.setArguments(bundle);
                appsDialogFragment.show(lTTMTitleScreenActivity.getSupportFragmentManager(), "lttm_apps_dialog");
                return;
            }
            case 3: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(lTTMTitleScreenActivity);
                // The tag lookup prevents a second inventory dialog from opening on repeated taps.
                if (lTTMTitleScreenActivity.getSupportFragmentManager().findFragmentByTag("lttm_title_inventory_dialog") == null) {
                    new InventoryDialogFragment().show(lTTMTitleScreenActivity.getSupportFragmentManager(), "lttm_title_inventory_dialog");
                    return;
                }
                return;
            }
            default: {
                SoundRequest soundEffect = SoundEffects.newRequest();
                soundEffect.soundRes = LttpIds.lttp_menu_select;
                soundEffect.play(lTTMTitleScreenActivity);
                lTTMTitleScreenActivity.optionsPreferences = lTTMTitleScreenActivity.getSharedPreferences("lttp_options", 0);
                int i2 = lTTMTitleScreenActivity.optionsPreferences.getInt("lttp_map_display_language", 0);
                SharedPreferences sharedPreferences = lTTMTitleScreenActivity.optionsPreferences;
                if (sharedPreferences == null) {
                    sharedPreferences = lTTMTitleScreenActivity.getSharedPreferences("lttp_options", 0);
                    lTTMTitleScreenActivity.optionsPreferences = sharedPreferences;
                }
                // Credits music plays only when music is on, which defaults to true when unset.
                // The returned name becomes currentSong.
                if (sharedPreferences.getBoolean("lttp_music_on", true)) {
                    lTTMTitleScreenActivity.currentSong = MusicPlayer.play(LttpIds.lttp_staff_roll, "credits_staff_roll", lTTMTitleScreenActivity.currentSong, lTTMTitleScreenActivity);
                }
                CreditsDialogFragment creditsDialogFragment = new CreditsDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("arg_map_display_language", i2);
                creditsDialogFragment.setArguments(bundle2);
                creditsDialogFragment.show(lTTMTitleScreenActivity.getSupportFragmentManager(), "lttm_credits_dialog");
                return;
            }
        }
    }
}
