package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The world view's settings panel, put into lttm_inventory_panel_host when the inventory opens:
 * the map language and the music, sound, mini-map, underlay and label switches, over the options
 * in MapSettingsStore. Each change is stored through the store's setter, then handed to the world
 * view's SettingsListener method, which applies it to the map or the audio.
 */
public final class InventoryFragment extends Fragment {
    public MapSettingsStore settingsStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settingsStore = new MapSettingsStore(requireContext().getSharedPreferences("lttp_options", Context.MODE_PRIVATE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        MapSettingsStore store = settingsStore;
        SettingsListener listener = (SettingsListener) requireActivity();
        SettingsViews views = new SettingsViews(requireContext(), (MapSettings) store.state.getValue(), true);
        views.languageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int language = views.japaneseButton.isChecked() ? 1 : 0;
            store.setMapDisplayLanguage(language);
            views.applyLanguage(language);
            listener.onLanguageChanged(language);
        });
        // Music and sound go to the world view together, each with the other's stored value.
        views.musicSwitch.setOnCheckedChangeListener((button, on) -> {
            store.setMusicEnabled(on);
            listener.onAudioSettingsChanged(on, ((MapSettings) store.state.getValue()).soundOn);
        });
        views.soundSwitch.setOnCheckedChangeListener((button, on) -> {
            store.setSoundEnabled(on);
            listener.onAudioSettingsChanged(((MapSettings) store.state.getValue()).musicOn, on);
        });
        views.miniMapSwitch.setOnCheckedChangeListener((button, on) -> {
            store.setMiniMapEnabled(on);
            listener.onMiniMapToggled(on);
        });
        views.underlaySwitch.setOnCheckedChangeListener((button, on) -> {
            store.setMapUnderlayEnabled(on);
            listener.onUnderlayToggled(on);
        });
        views.labelsSwitch.setOnCheckedChangeListener((button, on) -> {
            store.setMapLabelsEnabled(on);
            listener.onLabelsToggled(on);
        });
        return views.root;
    }
}
