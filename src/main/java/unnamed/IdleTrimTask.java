/*
 * Runs as a scheduled task in one of two modes: kind 0 trims an IdleConnectionPool and kind 1 runs
 * a wrapped Task once. Each runOnce result tells the scheduler when to call again, so the pool
 * mode keeps rescheduling itself until the pool has nothing left to watch.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class IdleTrimTask extends ScheduledTask {
   public final byte kind;
   public final Object target;

   public IdleTrimTask(String name, Task task) {
      super(name, true);
      this.kind = 1;
      this.target = task;
   }

   public IdleTrimTask(IdleConnectionPool pool, String name) {
      super(name, true);
      this.kind = 0;
      this.target = pool;
   }

   // Returns the delay until the next run in nanoseconds, or -1 when nothing is left to do.
   @Override
   public final long runOnce() {
      switch (this.kind) {
         case 0:
            IdleConnectionPool pool = (IdleConnectionPool)this.target;
            long now = System.nanoTime();
            // Connections idle since before this point have outlived the keep-alive time.
            long evictIdleAt = now - pool.keepAliveNanos + 1L;
            Iterator iterator = ((ConcurrentLinkedQueue)pool.connections).iterator();
            PooledConnection evictee = null;
            long oldestIdleAt = Long.MAX_VALUE;
            int idleCount = 0;
            PooledConnection expired = null;
            PooledConnection oldest = null;
            int inUseCount = 0;

            while(iterator.hasNext()) {
               PooledConnection connection = (PooledConnection)iterator.next();
               synchronized(connection) {
                  if (pool.pruneAndCountAllocations(connection, now) > 0) {
                     inUseCount++;
                  } else {
                     long idleAt = connection.idleAtNanos;
                     // The cutoff drops to each expired connection's idle time, so expired ends as
                     // the one idle longest. With now 1000 and keepAlive 300 the cutoff starts at
                     // 701, and idle times 650 then 600 leave the 600 connection chosen.
                     if (idleAt < evictIdleAt) {
                        evictIdleAt = idleAt;
                        expired = connection;
                     }

                     idleCount++;
                     if (idleAt < oldestIdleAt) {
                        oldestIdleAt = idleAt;
                        oldest = connection;
                     }
                  }
               }
            }

            // Evict an expired connection, or the oldest one when too many are idle.
            if (expired != null) {
               evictee = expired;
            } else if (idleCount > 5) {
               evictIdleAt = oldestIdleAt;
               evictee = oldest;
            } else {
               evictIdleAt = -1L;
            }

            if (evictee != null) {
               synchronized(evictee) {
                  // The scan held each lock only briefly, so the chosen connection may have gained
                  // calls or gone idle again since then. Returning 0 asks for an immediate rescan
                  // instead of evicting it.
                  if (!evictee.calls.isEmpty() || evictee.idleAtNanos != evictIdleAt) {
                     return 0L;
                  }

                  evictee.noNewExchanges = true;
                  ((ConcurrentLinkedQueue)pool.connections).remove(evictee);
               }

               // The socket is closed after leaving the connection's lock, which keeps the close
               // out of the synchronized block.
               IoUtils.closeQuietly(evictee.socket);
               // An empty pool leaves nothing for later cleanup runs, so its queued tasks are
               // cancelled.
               if (((ConcurrentLinkedQueue)pool.connections).isEmpty()) {
                  WorkQueue queue = (WorkQueue)pool.cleanupQueue;
                  synchronized(queue.runner) {
                     if (queue.cancelAllTasks()) {
                        queue.runner.wakeCoordinator(queue);
                     }
                  }
               }

               return 0L;
            } else if (oldest != null) {
               // Waits exactly until the oldest idle connection expires: idle since 800 with
               // keepAlive 300 at now 1000 gives 100.
               return oldestIdleAt + pool.keepAliveNanos - now;
            } else {
               // When every connection is busy, this checks again after a full keep-alive; with no
               // connections at all, -1 stops rescheduling.
               return inUseCount > 0 ? pool.keepAliveNanos : -1L;
            }
         default:
            ((Task)this.target).run();
            return -1L;
      }
   }
}
