/*
 * Stands in for the default Firebase app (FirebaseApp.getInstance(), checkNotDeleted() and its
 * component lookup): the components map holds the one CrashReporter.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AppComponents {
    private static AppComponents instance;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppComponents() {
        this.components.put(CrashReporter.class, new CrashReporter());
    }

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    /** The app is never deleted here, so it is always alive. */
    public void ensureAlive() {
    }
}
