package unnamed;

/**
 * The world view's side of its settings panel (InventoryFragment): the panel stores a change in
 * MapSettingsStore, then tells the world view through these methods so it applies the change.
 */
public interface SettingsListener {
    void onLanguageChanged(int selectedLanguage);

    void onAudioSettingsChanged(boolean musicOn, boolean soundOn);

    void onLabelsToggled(boolean enabled);

    void onUnderlayToggled(boolean enabled);

    void onMiniMapToggled(boolean enabled);
}
