/*
 * Builds the dispatcher's executors: two fixed-size pools for API and default work, each given its
 * own priority queue, and a scheduled executor whose threads run at low priority. Both pool sizes
 * are computed once from the processor count when the class loads.
 */
package app.thread.pool;

import com.bytedance.sdk.component.g.pl_2;
import com.bytedance.sdk.component.g.t.t;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Half the processors plus one, but at least 4: 8 processors give 5, and 2 processors give 2,
     * which is raised to 4. The default pool uses the same formula.
     */
    private static final int apiPoolSize = (cpuCount / 2 + 1) < 4 ? 4 : (cpuCount / 2 + 1);
    private static final int defaultPoolSize = (cpuCount / 2 + 1) < 4 ? 4 : (cpuCount / 2 + 1);

    /**
     * The queues are static, so every executor created by the same method receives the same queue
     * instance. PriorityBlockingQueue orders by natural ordering, so queued tasks must be
     * Comparable, as PriorityTask is.
     */
    private static final PriorityBlockingQueue<Runnable> apiQueue = new PriorityBlockingQueue<>();
    private static final PriorityBlockingQueue<Runnable> defaultQueue = new PriorityBlockingQueue<>();


    public static ScheduledExecutorService newDelayExecutor() {
        return pl_2.pl(new PriorityThreadFactory(ThreadPriority.LOW,"tt-delay-thread-"));
    }

    public static ThreadPoolExecutor newApiExecutor() {
        // Passes the same size as both core and maximum, with a one-second keep-alive.
        return new t(apiPoolSize, apiPoolSize, 1L, TimeUnit.SECONDS, apiQueue, new PriorityThreadFactory(ThreadPriority.NORMAL,"tt-api-thread-"));
    }

    public static ThreadPoolExecutor newDefaultExecutor() {
        return new t(defaultPoolSize, defaultPoolSize, 1L, TimeUnit.SECONDS, defaultQueue, new PriorityThreadFactory(ThreadPriority.NORMAL,"tt-default-thread-"));
    }

}
