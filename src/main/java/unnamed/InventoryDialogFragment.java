package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The title's settings dialog: the map language and the music and sound switches, over the
 * options in MapSettingsStore. A switch goes through InventoryToggleHandler, which stores it and
 * hands both audio switches to the title's OptionsListener.onSoundPackResult. A new language is
 * stored, shown in the dialog's own texts and handed to onMapDisplayLanguageChanged.
 */
public final class InventoryDialogFragment extends DialogFragment {
    public MapSettingsStore inventoryViewModel;
    /**
     * The title screen that opened the dialog.
     */
    public OptionsListener presentationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inventoryViewModel = new MapSettingsStore(requireContext().getSharedPreferences("lttp_options", Context.MODE_PRIVATE));
        presentationListener = (OptionsListener) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        MapSettingsStore store = inventoryViewModel;
        SettingsViews views = new SettingsViews(requireContext(), (MapSettings) store.state.getValue(), false);
        InventoryToggleHandler musicToggle = new InventoryToggleHandler(this, store.state, (byte) 0);
        InventoryToggleHandler soundToggle = new InventoryToggleHandler(this, store.state, (byte) 1);
        views.musicSwitch.setOnCheckedChangeListener((button, on) -> musicToggle.invoke(on));
        views.soundSwitch.setOnCheckedChangeListener((button, on) -> soundToggle.invoke(on));
        views.languageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int language = views.japaneseButton.isChecked() ? 1 : 0;
            store.setMapDisplayLanguage(language);
            views.applyLanguage(language);
            presentationListener.onMapDisplayLanguageChanged(language);
        });
        return views.root;
    }
}
