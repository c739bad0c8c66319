/*
 * The settings of the map screens as one immutable value: the map language, the music, sound,
 * mini-map, underlay, label and crash-reporting switches, and the language's resource.
 */
package unnamed;

public final class MapSettings {
    public final int language;
    public final boolean musicOn;
    public final boolean soundOn;
    public final boolean miniMapOn;
    public final boolean underlayOn;
    public final boolean labelsOn;
    public final boolean crashReportingOn;
    public final LanguageResource languageResource;

    public MapSettings(int language, boolean musicOn, boolean soundOn, boolean miniMapOn, boolean underlayOn,
                       boolean labelsOn, boolean crashReportingOn, LanguageResource languageResource) {
        this.language = language;
        this.musicOn = musicOn;
        this.soundOn = soundOn;
        this.miniMapOn = miniMapOn;
        this.underlayOn = underlayOn;
        this.labelsOn = labelsOn;
        this.crashReportingOn = crashReportingOn;
        this.languageResource = languageResource;
    }

    /**
     * A copy in which each field whose bit is set in keepMask (bit 0 the language, in field order
     * up to bit 7 the language resource) keeps the value of state, and every other field takes the
     * given value.
     */
    public static MapSettings copy(MapSettings state, int language, boolean musicOn, boolean soundOn, boolean miniMapOn,
                                   boolean underlayOn, boolean labelsOn, boolean crashReportingOn,
                                   LanguageResource languageResource, int keepMask) {
        return new MapSettings(
                (keepMask & 1) != 0 ? state.language : language,
                (keepMask & 2) != 0 ? state.musicOn : musicOn,
                (keepMask & 4) != 0 ? state.soundOn : soundOn,
                (keepMask & 8) != 0 ? state.miniMapOn : miniMapOn,
                (keepMask & 16) != 0 ? state.underlayOn : underlayOn,
                (keepMask & 32) != 0 ? state.labelsOn : labelsOn,
                (keepMask & 64) != 0 ? state.crashReportingOn : crashReportingOn,
                (keepMask & 128) != 0 ? state.languageResource : languageResource);
    }
}
