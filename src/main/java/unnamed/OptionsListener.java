package unnamed;

/**
 * The title screen's side of its settings dialog (InventoryDialogFragment): the dialog stores a
 * change, then tells the title through these methods.
 */
public interface OptionsListener {
    /**
     * The music switch (validSoundPack) and the sound-effects switch (soundPackOn), after either
     * of them changed.
     */
    void onSoundPackResult(boolean validSoundPack, boolean soundPackOn);

    void onMapDisplayLanguageChanged(int mapDisplayLanguage);

    void onSoundPackToggled(boolean soundPackOn);

    void onMusicToggled(boolean musicOn);

    void onSoundToggled(boolean soundOn);
}
