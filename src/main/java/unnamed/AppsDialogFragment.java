package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;

import com.prirelin.linktothemap.R;

import java.util.Objects;

/**
 * An `AppsDialogFragment` is a dialog fragment that displays information and links about apps.
 */
public final class AppsDialogFragment extends DialogFragment {
    /**
     * The view model used by this `AppsDialogFragment`.
     */
    public AppsViewModel viewModel;
    /**
     * A value indicating whether the `AppsDialogFragment` should skip the close sound when it is dismissed.
     */
    public boolean suppressCloseEvent;


    /**
     * Called when creating the fragment view.
     *
     * @param inflater  The `LayoutInflater` object that can be used to inflate any views in the fragment.
     * @param container The parent view that the fragment UI will be attached to.
     *                  The fragment should not add the view itself, but this can be used to generate the `LayoutParams` of the view.
     * @return Layout file for the fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to the container, and the host attaches it.
        return inflater.inflate(R.layout.lttm_apps_fragment, container, false);
    }

    /**
     * Compose のコンテンツを設定する
     */
    @Override
    public final void onViewCreated(View view) {
        ComposeView composeView = view.findViewById(IdRes.lttm_apps_compose_view);
        // The composition is disposed only when the view's lifecycle is destroyed, not when the
        // view is detached.
        composeView.setViewCompositionStrategy(CompositionStrategies.DISPOSE_ON_LIFECYCLE_DESTROYED);
        ComposeContentLambda content = new ComposeContentLambda(this, (byte) 3);
        composeView.setContent(new ComposableLambda(1440146431, true, content));
    }

    /**
     * Configures the size/frame of the popup window
     */
    public final void applyDialogWindowSize() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the Compose content visible, without
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float widthRatio;
                // The width is recomputed from the current orientation, so this runs again after
                // rotation and on resume.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    widthRatio = 0.9f; // 横サイズを変更
                } else {
                    widthRatio = 0.95f; // portrait mode
                }
                // For example, 0.9 makes the window 90% of the activity width in landscape, and
                // 0.95 makes it 95% in portrait.
                DialogWindows.applyWidthRatio(requireActivity(), window, widthRatio);
            }
        }
    }

    /**
     * Determines if the display language argument selects Japanese.
     *
     * @return Whether or not the display language is Japanese.
     */
    public final boolean isJapaneseLanguage() {
        boolean isJapaneseLanguage;
        BaseBundle args = arguments;
        // When there are no arguments or the key is missing, the value is 0, which selects
        // English.
        int displayLanguage = args != null ? args.getInt("arg_map_display_language", 0) : 0;
        // Only the value 1 selects Japanese, and every other value falls back to English.
        switch (displayLanguage) {
            case 0:
                isJapaneseLanguage = false;
                break;
            case 1:
                isJapaneseLanguage = true;
                break;
            default:
                isJapaneseLanguage = false;
                break;
        }
        return isJapaneseLanguage;
    }

    /**
     * Sends an `ACTION_VIEW` Intent to view the given URL.
     *
     * @param urlString The URL String to open.
     */
    public final void openLink(String urlString) {
        // After the fragment is detached, requireContext() would throw, so the call is ignored.
        if(!isAdded()) return;
        try {
            Intent appIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlString)
            );

            startActivity(appIntent);
            // The select sound plays only after startActivity succeeds. On failure, the catch
            // plays the text-done sound instead.
            SoundRequest request = SoundEffects.newRequest();
            request.soundRes = R.raw.lttp_menu_select;
            request.play(requireContext());
        }
        catch (ActivityNotFoundException e) { // ブラウザが見つからない場合の対応
            SoundRequest request = SoundEffects.newRequest();
            request.soundRes = R.raw.lttp_text_done;
            request.play(requireContext());

            // ダイアログ用文言
            String message = getResources().getString((
                    isJapaneseLanguage() ? R.string.dialog_instructions_notice_jp : R.string.dialog_instructions_notice_en));

            // ダイアログのメッセージ文言を取得
            String content = getResources().getString((
                    isJapaneseLanguage() ? R.string.apps_no_browser_message_jp : R.string.apps_no_browser_message_en));
            // ダイアログを表示
            MessageDialog.show(message, content, isJapaneseLanguage() ? "jp" : "eng",
                    false, new AppsDialogAction(this, (byte)0), new AppsDialogAction(this, (byte)1),
                    requireContext());
        }
    }

    /**
     * Plays the menu select sound.
     */
    public final void playMenuSelectSound() {
        if(!isAdded()) return;
        SoundRequest request = SoundEffects.newRequest();
        request.soundRes = R.raw.lttp_menu_select;
        request.play(requireContext());
    }

    /**
     * Called by the system when the device configuration changes while your component is running.
     *
     * @param newConfig The new device configuration.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        called = true;
        // The width ratio is applied again because the orientation may have changed.
        applyDialogWindowSize();
    }

    /**
     * Called when the dialog is dismissed; plays the close sound unless it is suppressed.
     *
     * @param dialog The dialog that was dismissed.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!suppressCloseEvent) {
            // Once the fragment is detached, the context can be null, and then no sound is played.
            Context context = getContext();
            if (context != null) {
                SoundRequest request = SoundEffects.newRequest();
                request.soundRes = R.raw.lttp_pause_close;
                request.play(context);
            }
        }
        // super.onDismiss runs whether or not the close sound was played.
        super.onDismiss(dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = arguments;
        int displayLanguage = args != null ? args.getInt("arg_map_display_language", 0) : 0;
        // The display language argument is passed to the factory with the same default of 0.
        ViewModelFactory viewModelFactory = new ViewModelFactory(Objects.requireNonNull(requireActivity().getApplication()), displayLanguage, (byte)4);
        ViewModelStore localViewModelStore = getViewModelStore();
        CreationExtras creationExtras = CreationExtras.defaultCreationExtras(this);
        ViewModelProvider viewModelProvider = new ViewModelProvider(localViewModelStore, viewModelFactory, creationExtras);
        ClassRef viewModelClass = ClassRef.of(AppsViewModel.class);
        String canonicalName = viewModelClass.qualifiedName();
        // Local and anonymous classes have no qualified name. In that case viewModel stays unset.
        if (canonicalName == null) {
            ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
        // This key matches the default key used by ViewModelProvider.get(Class), so later lookups
        // by class return the same stored instance.
        viewModel = (AppsViewModel) viewModelProvider.get(viewModelClass, DEFAULT_KEY + canonicalName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog window is prepared before its size is applied.
        DialogWindows.prepare(dialog);
        applyDialogWindowSize();
    }
}
