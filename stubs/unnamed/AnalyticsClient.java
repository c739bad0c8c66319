/*
 * Stands in for Firebase Analytics' internal measurement client (the field client of
 * FirebaseAnalytics): it runs the tasks given to it and keeps the collection flag.
 */
package unnamed;

public final class AnalyticsClient {
    /** Analytics collection is on until a task turns it off. */
    public boolean collectionEnabled = true;

    /** Runs the task at once; the real client queues it on its worker. */
    public void run(Runnable task) {
        task.run();
    }
}
