/*
 * Shared default coroutine dispatcher built once in the static initializer. It runs every
 * dispatched block on one TaskScheduler sized from SchedulerConfig and refuses to be closed.
 */
package unnamed;

public final class DefaultDispatcher extends ExecutorDispatcher {
   public static final DefaultDispatcher INSTANCE;
   public TaskScheduler scheduler;

   static {
      int corePoolSize = SchedulerConfig.corePoolSize;
      int maxPoolSize = SchedulerConfig.maxPoolSize;
      long keepAliveTime = SchedulerConfig.keepAliveTime;
      String schedulerName = SchedulerConfig.schedulerName;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      dispatcher.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
      INSTANCE = dispatcher;
   }

   @Override
   public final void dispatch(ExecutionContext context, Runnable block) {
      TaskScheduler current = this.scheduler;
      // The argument 6 is passed unchanged to the scheduler's default dispatch path.
      TaskScheduler.dispatchDefault(current, block, 6);
   }

   @Override
   public final DispatcherBase limitedParallelism(int parallelism) {
      ParallelismChecks.check(parallelism);
      // A limit at or above the core pool size cannot narrow anything, so the dispatcher itself is
      // returned. With corePoolSize 8, for example, 8 or 12 return this, while 4 goes to the base
      // class.
      if(parallelism >= SchedulerConfig.corePoolSize) {
         return this;
      } else {
         return super.limitedParallelism(parallelism);
      }
   }

   @Override
   public final void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }
}
