package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads of the app's options file that several screens share.
 */
public final class PreferenceUtils {

    /**
     * Opens the named preferences file, so it is loaded before the screens read it. Every reader
     * passes its own default, so no default values are written here and the last flag (the
     * "read again" of the platform's default-value setup) has nothing to act on.
     */
    public static void initialize(Context context, String name, boolean readAgain) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Whether the music may play: the music switch of the options, on by default.
     */
    public static boolean isSoundPackValid(SharedPreferences preferences) {
        return preferences.getBoolean("lttp_music_on", true);
    }

    /**
     * The map display language: 0 for English (the default), 1 for Japanese.
     */
    public static int getMapDisplayLanguage(SharedPreferences preferences) {
        return preferences.getInt("lttp_map_display_language", 0);
    }
}
