/*
 * Tests the shared task dispatcher and its thread factories. A busy pool must run queued tasks by
 * priority, a null task must be refused, and factory threads get their names and Java priorities
 * from their settings. The priority test fills every worker with blocking tasks, queues three
 * more, and then frees one worker, so the queue's order becomes the order they run in. Latches
 * hand control between the test thread and the pool threads, and every wait is bounded by ten
 * seconds.
 */
package app.thread.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    /**
     * Wraps a body in a PriorityTask with a fixed priority; the anonymous class captures both
     * parameters.
     */
    private static PriorityTask task(ThreadPriority priority, Runnable body) {
        return new PriorityTask() {
            @Override
            public ThreadPriority getPriority() {
                return priority;
            }

            @Override
            public void run() {
                body.run();
            }
        };
    }

    /**
     * Fails the test instead of hanging if the latch has not reached zero within ten seconds. An
     * interrupt is turned into an AssertionError because the callers are Runnable bodies, which
     * cannot throw checked exceptions.
     */
    private static void await(CountDownLatch latch) {
        try {
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void busyPoolRunsHigherPriorityFirst() {
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // The count is at least 4, or half the processors plus one; on 8 processors it is max(4,
        // 5) = 5 blocking tasks. It must cover every worker, because an idle worker would take the
        // queued tasks as they arrive and not in priority order.
        int poolSize = Math.max(4, Runtime.getRuntime().availableProcessors() / 2 + 1);
        CountDownLatch started = new CountDownLatch(poolSize);
        CountDownLatch releaseFirst = new CountDownLatch(1);
        CountDownLatch releaseRest = new CountDownLatch(1);
        for (int i = 0; i < poolSize; i++) {
            // Only the first blocker is released early, so exactly one worker drains the queue
            // while the others stay held.
            CountDownLatch release = i == 0 ? releaseFirst : releaseRest;
            dispatcher.execute(task(ThreadPriority.NORMAL, () -> {
                started.countDown();
                await(release);
            }));
        }
        // Waiting until every blocker has started ensures the next three tasks go into the queue
        // and not to a free thread.
        await(started);

        List<ThreadPriority> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        // The tasks are submitted lowest first, so getting them back highest first shows ordering
        // by priority, not by arrival.
        for (ThreadPriority priority : Arrays.asList(ThreadPriority.LOW, ThreadPriority.NORMAL, ThreadPriority.HIGHT)) {
            dispatcher.execute(task(priority, () -> {
                order.add(priority);
                done.countDown();
            }));
        }
        // one thread comes free and takes the queued tasks one by one
        releaseFirst.countDown();
        await(done);
        // Releases the remaining blockers so their threads return to the shared pool.
        releaseRest.countDown();

        assertEquals(Arrays.asList(ThreadPriority.HIGHT, ThreadPriority.NORMAL, ThreadPriority.LOW), order);
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullTaskIsRejected() {
        TaskDispatcher.getInstance().execute(null);
    }

    @Test
    public void threadsAreNamedAndPrioritisedByTheirFactory() throws Exception {
        // The expected name is the prefix, a number, then -thread- and a count that starts at 1
        // for the factory's first thread.
        Thread low = new PriorityThreadFactory(ThreadPriority.LOW, "tt-test-").newThread(() -> { });
        assertTrue(low.getName(), low.getName().matches("tt-test-\\d+-thread-1"));
        assertEquals(Thread.MIN_PRIORITY, low.getPriority());
        assertEquals(false, low.isDaemon());

        // An empty prefix gives a name that starts with ttdefault-.
        Thread unnamed = new PriorityThreadFactory(ThreadPriority.NORMAL, "").newThread(() -> { });
        assertTrue(unnamed.getName(), unnamed.getName().startsWith("ttdefault-"));
        assertEquals(Thread.NORM_PRIORITY, unnamed.getPriority());

        ScheduledExecutorService delay = ThreadPools.newDelayExecutor();
        List<String> ran = new ArrayList<>();
        // get blocks until the scheduled task has run, so ran holds the thread name before
        // shutdown and the check.
        delay.schedule(() -> ran.add(Thread.currentThread().getName()), 10, TimeUnit.MILLISECONDS).get(10, TimeUnit.SECONDS);
        delay.shutdown();
        assertTrue(ran.get(0), ran.get(0).startsWith("tt-delay-thread-"));
    }
}
