/*
 * Stands in for kotlinx.coroutines' launch: the job runs at once on the calling thread. A job that
 * follows a state adds a listener to it there.
 */
package unnamed;

public final class Coroutines {
    /**
     * @param scope        the scope the job belongs to (unused: the job ends with its owner).
     * @param context      the coroutine context (unused).
     * @param job          the job to run.
     * @param defaultsMask Kotlin's mask of defaulted arguments (unused).
     */
    public static void launch(Object scope, Object context, Runnable job, int defaultsMask) {
        job.run();
    }
}
