/*
 * Loads map, audio and crash-reporting settings from SharedPreferences into one MapSettings value
 * held in a MutableState, and keeps the two in step. Each setter writes its preference first. It
 * then replaces the state with a copy that changes one field; the language setter changes two.
 * stateFlow refers to the same holder as state.
 */
package unnamed;

import android.content.SharedPreferences;

public final class MapSettingsStore extends BaseViewModel {
    public final SharedPreferences prefs;
    public final MutableState state;
    public final MutableState stateFlow;

    public MapSettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // Missing keys fall back to language 0 and to every switch on.
        int lang = prefs.getInt("lttp_map_display_language", 0);
        boolean music = prefs.getBoolean("lttp_music_on", true);
        boolean sound = prefs.getBoolean("lttp_sound_on", true);
        boolean mini = prefs.getBoolean("lttp_mini_map_on", true);
        boolean underlay = prefs.getBoolean("lttp_map_underlay_on", true);
        boolean labels = prefs.getBoolean("lttp_map_labels_on", true);
        boolean crashReporting = prefs.getBoolean("lttp_crash_reporting_on", true);
        // Only language 1 picks the alternate resource, and any other value gets the default.
        LanguageResource source = (lang == 1) ? DisplayLanguages.alternateLanguage : DisplayLanguages.defaultLanguage;
        MapSettings initialSettings = new MapSettings(lang, music, sound, mini, underlay, labels, crashReporting, source);
        this.state = StateFlows.mutableOf(initialSettings);
        this.stateFlow = this.state;
    }

    public final void setMapLabelsEnabled(boolean enabled) {
        PreferenceWriter.putBoolean(this.prefs, "lttp_map_labels_on", enabled);
        MutableState holder = this.state;
        // This is a compare-and-set retry. If another thread replaced the value between getValue
        // and compareAndSet, the copy is rebuilt from the newer value, so concurrent setters keep
        // each other's changes.
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            // 223 is 11011111 in binary, so only bit 5 is clear. That is the sixth value after
            // state, labels, the one argument given a real value here. The masks 239, 247, 253,
            // 251 and 191 clear the bits for underlay, mini map, music, sound and crash reporting
            // in the same way.
            if (holder.compareAndSet(current, MapSettings.copy(state, 0, false, false, false, false, enabled, false, null, 223))) {
                break;
            }
        }
    }

    public final void setMapUnderlayEnabled(boolean enabled) {
        PreferenceWriter.putBoolean(this.prefs, "lttp_map_underlay_on", enabled);
        MutableState holder = this.state;
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            if (holder.compareAndSet(current, MapSettings.copy(state, 0, false, false, false, enabled, false, false, null, 239))) {
                break;
            }
        }
    }

    public final void setMiniMapEnabled(boolean enabled) {
        PreferenceWriter.putBoolean(this.prefs, "lttp_mini_map_on", enabled);
        MutableState holder = this.state;
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            if (holder.compareAndSet(current, MapSettings.copy(state, 0, false, false, enabled, false, false, false, null, 247))) {
                break;
            }
        }
    }

    public final void setMusicEnabled(boolean enabled) {
        PreferenceWriter.putBoolean(this.prefs, "lttp_music_on", enabled);
        MutableState holder = this.state;
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            if (holder.compareAndSet(current, MapSettings.copy(state, 0, enabled, false, false, false, false, false, null, 253))) {
                break;
            }
        }
    }

    public final void setSoundEnabled(boolean enabled) {
        PreferenceWriter.putBoolean(this.prefs, "lttp_sound_on", enabled);
        MutableState holder = this.state;
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            if (holder.compareAndSet(current, MapSettings.copy(state, 0, false, enabled, false, false, false, false, null, 251))) {
                break;
            }
        }
    }

    public final void setMapDisplayLanguage(int lang) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("lttp_map_display_language", lang);
        // apply() saves asynchronously and returns at once, and this setter edits the preferences
        // directly rather than through PreferenceWriter.
        editor.apply();
        MutableState holder = this.state;
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            // Resolved with the constructor's rule, so the stored lang and source match.
            LanguageResource source = (lang == 1) ? DisplayLanguages.alternateLanguage : DisplayLanguages.defaultLanguage;
            // 126 is 01111110 in binary, so bits 0 and 7 are clear. These are the positions of
            // lang and source, the two values this copy supplies.
            if (holder.compareAndSet(current, MapSettings.copy(state, lang, false, false, false, false, false, false, source, 126))) {
                break;
            }
        }
    }

    public final void setCrashReportingEnabled(boolean enabled) {
        PreferenceWriter.putBoolean(this.prefs, "lttp_crash_reporting_on", enabled);
        MutableState holder = this.state;
        while (true) {
            Object current = holder.getValue();
            MapSettings state = (MapSettings) current;
            if (holder.compareAndSet(current, MapSettings.copy(state, 0, false, false, false, false, false, enabled, null, 191))) {
                break;
            }
        }
    }
}
