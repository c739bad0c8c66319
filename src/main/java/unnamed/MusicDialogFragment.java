/*
 * A dialog that shows music content in Compose, backed by a MusicViewModel. onCreate builds the
 * view model from the language argument, the title activity's current song and the "lttp_options"
 * preferences. onCreateView returns a bare ComposeView; onViewCreated attaches content and starts
 * a job scoped to the view's lifecycle. onResume and rotation resize the window. onResume also
 * writes the resolved song name into the view model's state. A real dismissal plays a close sound
 * and reloads the song if none is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;

import com.prirelin.linktothemap.Activities.LTTMTitleScreenActivity;
import com.prirelin.linktothemap.R;

import java.util.Objects;

public final class MusicDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreate; onResume dereferences it, so onCreate must have completed first.
     */
    public MusicViewModel musicViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Content is attached only later, in onViewCreated.
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategies.DISPOSE_ON_LIFECYCLE_DESTROYED);
        return composeView;
    }

    @Override
    public void onViewCreated(View view) {
        ((ComposeView) view).setContent(new ComposableLambda(981988252, true, new ContentLambda(this, (byte) 13)));
        Coroutines.launch(LifecycleScopes.of(getViewLifecycleOwner()), null, new MusicDialogJob(this, null, (byte) 1), 3);
    }

    @Override
    public void onResume() {
        super.onResume();

        DialogWindows.prepare(dialog);

        updateDialogWindow();

        MusicViewModel viewModel = musicViewModel;
        LTTMTitleScreenActivity activity = getTitleActivity();
        // Null when the host is not the title screen activity; the null is still passed to
        // resolveSongName.
        String currentName = activity != null ? activity.currentSong : null;

        // Computed once, outside the retry loop, so a retry only re-reads and re-copies the state.
        String songName = viewModel.resolveSongName(currentName);
        MutableState state = viewModel.uiState;
        Object value;
        // Retry until the state is replaced without a concurrent change
        while (!state.compareAndSet(value = state.getValue(), MusicUiState.copy((MusicUiState) value, songName, false, 11))) {
        }
    }

    public final void updateDialogWindow() {
        // Called when resumed and on rotation
        Dialog dialog = this.dialog;
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Any orientation other than landscape, including undefined, takes the portrait pair 0.95
        // and 0.9; landscape uses 0.9 and 1.0.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            DialogWindows.setSize(0.9F, 1.0F, requireActivity(), window);
        else
            DialogWindows.setSize(0.95F, 0.9F, requireActivity(), window);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle arguments = this.arguments;
        // Language is 0 when there are no arguments or the key is absent.
        int language = (arguments != null) ? arguments.getInt("arg_map_display_language", 0) : 0;

        LTTMTitleScreenActivity activity = getTitleActivity();
        String currentName = (activity != null) ? activity.currentSong : null;

        Context context = requireContext().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(
                "lttp_options", Context.MODE_PRIVATE);

        ViewModelFactory mvvmFactory = new ViewModelFactory((byte) 7, language, currentName, Objects.requireNonNull(prefs));
        ViewModelStore store = getViewModelStore();
        CreationExtras creationExtras = CreationExtras.defaultCreationExtras(this);

        ViewModelProvider provider = new ViewModelProvider(store, mvvmFactory, creationExtras);

        ClassRef mvvmType = ClassRef.of(MusicViewModel.class);
        String mvvmKey = mvvmType.qualifiedName();
        if (mvvmKey != null) {
            // The key uses the same prefixed canonical name that ViewModelProvider uses by
            // default, so this store keeps returning one instance across fragment recreation.
            String mvvmCanonicalKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + mvvmKey;
            musicViewModel = (MusicViewModel) provider.get(mvvmType, mvvmCanonicalKey);
        } else ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
    }

    // Triggered on rotation: resize the dialog window
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        called = true;
        updateDialogWindow();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Activity activity = getActivity();
        // The sound and song reload happen only for a real dismissal, not while the activity is
        // recreated for a configuration change or is finishing.
        if (activity != null && !activity.isChangingConfigurations() && !activity.isFinishing()) {
            SoundRequest sound = SoundEffects.newRequest();
            sound.soundRes = R.raw.lttp_pause_close;
            sound.play(activity);
            LTTMTitleScreenActivity titleScreenActivity = getTitleActivity();
            if (titleScreenActivity != null) {
                String song = titleScreenActivity.currentSong;
                // A null or empty currentSong triggers loadCurrentSong; a song that is already set
                // is left alone.
                if (song == null || song.isEmpty())
                    titleScreenActivity.loadCurrentSong();
            }
        }
        // Always reached, so the base dismissal runs whether or not the sound played.
        super.onDismiss(dialogInterface);
    }

    public final LTTMTitleScreenActivity getTitleActivity() {
        HostActivity host = getActivity();
        // Any other host, or none, yields null; every caller in this class checks for it.
        if (host instanceof LTTMTitleScreenActivity)
            return (LTTMTitleScreenActivity) host;
        return null;
    }
}
