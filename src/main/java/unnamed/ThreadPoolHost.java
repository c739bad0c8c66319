/*
 * Task executor backed by a fixed pool of four threads made by PoolThreadFactory, where extra
 * tasks wait in the pool's unbounded queue. It also exposes a lock object.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolHost extends TaskExecutorBase {
	public final Object lock = new Object();
	public final ExecutorService executor;

	public ThreadPoolHost() {
		this.executor = Executors.newFixedThreadPool(
				4,
				new PoolThreadFactory()
		);
	}
}
