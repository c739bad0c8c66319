/*
 * Schedules a ScheduleRequest and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {

    public ScheduledFuture schedule(ScheduleRequest req);
}
