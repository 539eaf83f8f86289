/*
 * Tests LooperMonitor, which runs registered task groups on BackgroundThread at offsets from the
 * start of each main-looper message dispatch. Offset 0 runs at dispatch start, positive offsets
 * run while the message is still running, Integer.MAX_VALUE runs when it finishes, and a negative
 * offset never runs. The test registers its groups, posts a message and then calls the framework's
 * own loop step, so the dispatch is logged as it would be on a device.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LooperMonitorTest {

    /**
     * Robolectric's looper runs messages without the dispatch log lines, so the test lets the
     * framework's own Looper.loopOnce dispatch the message, as Looper.loop does on a device.
     */
    private static void dispatchOneMainMessage() {
        Looper main = Looper.getMainLooper();
        // loopOnce is private in Looper, so it is reached by reflection. Each call takes one
        // message off the main queue and dispatches it on the calling thread.
        ReflectionHelpers.callStaticMethod(Looper.class, "loopOnce",
                ClassParameter.from(Looper.class, main),
                ClassParameter.from(long.class, 0L),
                ClassParameter.from(int.class, -1));
    }

    private static void await(CountDownLatch latch) {
        try {
            // The ten-second limit turns a task that never runs into a failed assertion instead of
            // a hung test.
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void runsTasksAtTheirOffsetsFromEachDispatch() {
        List<String> ran = new CopyOnWriteArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch delayed = new CountDownLatch(2);
        CountDownLatch finished = new CountDownLatch(1);
        LooperMonitor monitor = LooperMonitor.getInstance();
        monitor.addTask(0, () -> {
            ran.add("start");
            started.countDown();
        });
        // Registers two runs 50 ms apart starting at 100 ms, and the latch needs both of them to
        // count down.
        monitor.addTasks(100, () -> {
            ran.add("delayed");
            delayed.countDown();
        }, 2, 50);
        // The negative offset is checked by the absence of "never" in the final list.
        monitor.addTasks(-1, () -> ran.add("never"), 1, 0);
        monitor.addTask(Integer.MAX_VALUE, () -> {
            ran.add("finish");
            finished.countDown();
        });

        new Handler(Looper.getMainLooper()).post(() -> {
            // Waiting here, inside the message, proves that the offset-0 group runs while the main
            // thread is still busy dispatching.
            await(started);
            // the message takes 200 ms, long enough for the groups at 100 and 150 ms
            SystemClock.sleep(200);
            await(delayed);
        });
        dispatchOneMainMessage();
        await(finished);

        // Only these four entries appear, in offset order: start first, the two delayed runs next,
        // and finish last.
        assertEquals("[start, delayed, delayed, finish]", ran.toString());

        // Two dispatches end before the background thread gets to them: each still runs its
        // finish group.
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // Blocks the background thread, so both dispatches below start and end before any monitor
        // work can run there.
        BackgroundThread.getHandler().post(() -> await(busy));
        ran.clear();
        new Handler(Looper.getMainLooper()).post(() -> { });
        new Handler(Looper.getMainLooper()).post(() -> { });
        dispatchOneMainMessage();
        dispatchOneMainMessage();
        busy.countDown();
        BackgroundThread.getHandler().post(done::countDown);
        await(done);
        // The first entry is the first dispatch's finish, and that dispatch's start is missing,
        // while the second dispatch keeps both its start and its finish. No delayed group runs,
        // since the empty messages end before 100 ms.
        assertEquals("[finish, start, finish]", ran.toString());
    }
}
