/*
 * Stands in for AndroidX's Fragment: a part of an activity's screen with its own view, arguments
 * and view models. The FragmentManager attaches it and shows its view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /**
     * The arguments given by setArguments, read in onCreate.
     */
    public Bundle arguments;
    /**
     * The activity while the fragment is added; null before and after.
     */
    HostActivity activity;
    FragmentManager manager;
    String tag;
    /**
     * The view made by onCreateView.
     */
    View view;
    ViewModelStore viewModelStore;

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final HostActivity getActivity() {
        return activity;
    }

    public final HostActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context getContext() {
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final boolean isAdded() {
        return activity != null;
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /**
     * The store that keeps this fragment's view models by key, made on first use.
     */
    public final ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /**
     * The owner of the view's lifetime: the fragment itself, whose view lives as long as it is
     * added.
     */
    public final Fragment getViewLifecycleOwner() {
        return this;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Makes the fragment's view. The container is the view it goes into (null for a dialog); the
     * view must not be added to it here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
