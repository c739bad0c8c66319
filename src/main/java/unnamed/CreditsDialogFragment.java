/*
 * Dialog fragment showing credits in a ComposeView. onCreate builds a CreditsViewModel from the map
 * display language argument, the app assets and the license asset path. onCreateView inflates the
 * layout, and onViewCreated sets the compose content on it. onResume and configuration changes
 * resize the transparent window by orientation. Dismissal plays R.raw.lttp_pause_close through a
 * SoundRequest before restoreTitleSong() and the superclass dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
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

public final class CreditsDialogFragment extends DialogFragment {
    public CreditsViewModel viewModel;

    @Override
    public final void onResume() {
        super.onResume();
        DialogWindows.prepare(this.dialog);
        // Layout is applied again after each onResume, so the window size matches the current
        // orientation from the start.
        updateWindowLayout();
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        ComposeView composeView = view.findViewById(IdRes.lttm_credits_compose_view);
        composeView.setViewCompositionStrategy(CompositionStrategies.DISPOSE_ON_LIFECYCLE_DESTROYED);
        ContentLambda content = new ContentLambda(this, (byte) 9);
        composeView.setContent(new ComposableLambda(1032135207, true, content));
    }


    public final void updateWindowLayout() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background, so the window draws none of its own around the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int orientation = getResources().getConfiguration().orientation;
                // Landscape gets 0.9 width by full height; otherwise the size
                // is 0.95 by 0.9, and DialogWindows.setSize applies these to the window.
                float widthFraction = orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.9f : 0.95f;
                float heightFraction = orientation == Configuration.ORIENTATION_LANDSCAPE ? 1.0f : 0.9f;
                DialogWindows.setSize(widthFraction, heightFraction, requireActivity(), window);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        called = true;
        updateWindowLayout();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        Context context = getContext();
        if (context != null) {
            SoundRequest builder = SoundEffects.newRequest();
            builder.soundRes = R.raw.lttp_pause_close;

            builder.play(context);
        }
        restoreTitleSong();
        super.onDismiss(dialogInterface);
    }

    /**
     * Gives the title screen its own song back after the staff roll: on a real dismissal (the
     * activity is not being recreated or finishing) the title plays the select-screen song again.
     */
    public final void restoreTitleSong() {
        HostActivity activity = getActivity();
        if (activity instanceof LTTMTitleScreenActivity && !activity.isChangingConfigurations() && !activity.isFinishing()) {
            ((LTTMTitleScreenActivity) activity).loadCurrentSong();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int mapDisplayLanguage;
        super.onCreate(savedInstanceState);
        BaseBundle bundle = this.arguments;
        if (bundle != null) {
            // Missing arguments or a missing key give language 0.
            mapDisplayLanguage = bundle.getInt("arg_map_display_language", 0);
        } else {
            mapDisplayLanguage = 0;
        }
        AssetManager assets = requireContext().getApplicationContext().getAssets();
        assets.getClass();
        String licenseAssetPath = getResources().getString(R.string.license_gme_asset_path);
        // The factory takes kind 5 with the language, the app's assets and the asset path string,
        // so the view model is built from those inputs.
        ViewModelFactory creditsViewmodelFactory = new ViewModelFactory((byte) 5, mapDisplayLanguage, assets, licenseAssetPath);
        ViewModelStore store = getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = CreationExtras.defaultCreationExtras(this);
        defaultViewModelCreationExtras.getClass();
        ViewModelProvider provider = new ViewModelProvider(store, creditsViewmodelFactory, defaultViewModelCreationExtras);
        ClassRef modelClass = ClassRef.of(CreditsViewModel.class);
        String qualifiedName = modelClass.qualifiedName();

        if (qualifiedName != null) {
            // The key is the androidx default key prefix plus the class name, so every lookup of
            // this class in the same store returns one instance.
            viewModel = (CreditsViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
        } else {
            // Local and anonymous classes have no qualified name, so no key can be formed and
            // viewModel is not assigned here.
            ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        // attachToRoot is false; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.lttm_credits_fragment, container, false);
        view.getClass();
        return view;
    }
}
