/*
 * Dialog fragment showing credits in a ComposeView. v builds a CreditsViewModel from the map
 * display language argument, the app assets and the license asset path. w inflates the layout, and
 * D sets the compose content on it. B and configuration changes resize the transparent window by
 * orientation. Dismissal plays R.raw.lttp_pause_close through a SoundRequest before d() and the
 * superclass dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;

import com.prirelin.linktothemap.R;

public final class CreditsDialogFragment extends d80 {
    public CreditsViewModel viewModel;

    @Override
    public final void B() {
        super.B();
        vn3.m(this.y0);
        // Layout is applied again after each B, so the window size matches the current orientation
        // from the start.
        updateWindowLayout();
    }

    @Override
    public final void D(View view) {
        view.getClass();
        ComposeView composeView = (ComposeView) view.findViewById(IdRes.lttm_credits_compose_view);
        composeView.setViewCompositionStrategy(pw2.r);
        v content = new v(CreditsDialogFragment.this, (byte) 9);
        composeView.setContent(new xv(1032135207, true, content));
    }


    public final void updateWindowLayout() {
        Dialog dialog = this.y0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the window draws no background of its
                // own around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                int orientation = l().getConfiguration().orientation;
                // Orientation 2 is landscape and gets 0.9 width by full height; otherwise the size
                // is 0.95 by 0.9, and vn3.e applies these to the window.
                float widthFraction = orientation == 2 ? 0.9f : 0.95f;
                float heightFraction = orientation == 2 ? 1.0f : 0.9f;
                vn3.e(widthFraction, heightFraction, H(), window);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        T = true;
        updateWindowLayout();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        Context context = g();
        if (context != null) {
            SoundRequest builder = SoundEffects.newRequest();
            builder.soundRes = R.raw.lttp_pause_close;

            builder.play(context);
        }
        d();
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void v(Bundle savedInstanceState) {
        int mapDisplayLanguage;
        super.v(savedInstanceState);
        BaseBundle bundle = this.u;
        if (bundle != null) {
            // Missing arguments or a missing key give language 0.
            mapDisplayLanguage = bundle.getInt("arg_map_display_language", 0);
        } else {
            mapDisplayLanguage = 0;
        }
        AssetManager applicationContext = I().getApplicationContext().getAssets();
        applicationContext.getClass();
        int credits_asset_path = R.string.license_gme_asset_path;
        String string = l().getString(credits_asset_path);
        // The factory takes kind 5 with the language, the app's assets and the asset path string,
        // so the view model is built from those inputs.
        c8 creditsViewmodelFactory = new c8((byte) 5, mapDisplayLanguage, applicationContext, string);
        t03 store = h();
        CreditsDialogFragment creditsDialogFragment = CreditsDialogFragment.this;
        k20 defaultViewModelCreationExtras = co3.H(creditsDialogFragment);
        defaultViewModelCreationExtras.getClass();
        hr provider = new hr(store, creditsViewmodelFactory, defaultViewModelCreationExtras);
        qs modelClass = a72.a(CreditsViewModel.class);
        String qualifiedName = modelClass.b();

        if (qualifiedName != null) {
            // The key is the androidx default key prefix plus the class name, so every lookup of
            // this class in the same store returns one instance.
            creditsDialogFragment.viewModel = (CreditsViewModel) provider.z(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
        } else {
            // Local and anonymous classes have no qualified name, so no key can be formed and
            // viewModel is not assigned here.
            vf0.k("Local and anonymous classes can not be ViewModels");
        }
    }


    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        // attachToRoot is false; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.lttm_credits_fragment, container, false);
        view.getClass();
        return view;
    }
}
