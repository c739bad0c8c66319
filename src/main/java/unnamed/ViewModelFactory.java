/*
 * The view model factory of the title screen's dialogs. The mode picks the view model and the
 * meaning of the two values: 4 the apps list (an Application), 5 the credits (the AssetManager
 * and the licence asset path), 7 the music list (the current song's name and the options
 * preferences). The language is 1 for Japanese, else English.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final byte mode;
    public final int language;
    public final Object first;
    public final Object second;

    public ViewModelFactory(Application application, int language, byte mode) {
        this(mode, language, application, null);
    }

    public ViewModelFactory(byte mode, int language, Object first, Object second) {
        this.mode = mode;
        this.language = language;
        this.first = first;
        this.second = second;
    }

    @Override
    public BaseViewModel create(Class<?> modelClass) {
        switch (mode) {
            case 4:
                return new AppsViewModel(language);
            case 5:
                return new CreditsViewModel(language, (AssetManager) first, (String) second);
            case 7:
                return new MusicViewModel(language, (String) first, (SharedPreferences) second);
            default:
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
