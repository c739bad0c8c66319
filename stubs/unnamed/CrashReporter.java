/*
 * Stands in for Firebase Crashlytics (setCrashlyticsCollectionEnabled): it keeps the collection
 * flag and reports nothing.
 */
package unnamed;

public final class CrashReporter {
    /** Crash collection is on until it is turned off. */
    public boolean collectionEnabled = true;

    public void setCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
