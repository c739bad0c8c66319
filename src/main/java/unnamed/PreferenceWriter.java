package unnamed;

import android.content.SharedPreferences;

/**
 * Writes one preference value.
 */
public final class PreferenceWriter {

    /**
     * Stores the value under the key; the write to disk happens in the background.
     */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
