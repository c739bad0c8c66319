/*
 * Stands in for the Firebase Analytics task behind setAnalyticsCollectionEnabled: it sets the
 * client's collection flag.
 */
package unnamed;

public final class CollectionEnabledTask implements Runnable {
    public final AnalyticsClient client;
    public final Boolean enabled;

    public CollectionEnabledTask(AnalyticsClient client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.client.collectionEnabled = this.enabled.booleanValue();
    }
}
