/*
 * Hooks the main looper's message logging to see when each message dispatch starts and finishes,
 * and runs registered tasks at set delays after each start on the shared background thread. The
 * logging printer matches the dispatch and finish log lines, records the time, notifies the
 * printer lists, and posts message 0 or 1 to a background handler. handleMessage runs the tasks
 * keyed 0 at once and schedules each later delay group through message 2, timed from the dispatch
 * start. On finish it cancels pending groups and runs the Integer.MAX_VALUE group. The hook is
 * installed when the singleton is constructed, so getInstance must be called for any of this to
 * happen.
 */
package app.config;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import com.crash.sdk.core.util.ExceptionLogger;

public class LooperMonitor implements Handler.Callback {

    private static LooperMonitor instance;
    /**
     * The printer that was on the main looper before install; lines are still passed on to it so
     * existing logging keeps working.
     */
    private static Printer originalPrinter;

    private Handler handler;
    /**
     * Uptime in ms of the latest dispatch start; every delay key is measured from here.
     */
    private long lastDispatchTime;
    private long lastFinishTime;
    /**
     * Index into delayedTasks of the next group to run. SparseArray keeps keys ascending, so
     * groups run in delay order, and the index is reset to 0 on each dispatch start.
     */
    private int taskIndex = 0;
    // Tasks keyed by their delay in ms after a message dispatch starts; Integer.MAX_VALUE runs on finish.
    private final SparseArray<List<Runnable>> delayedTasks = new SparseArray<>();
    private final List<Printer> dispatchPrinters = new LinkedList<>();
    private final List<Printer> finishPrinters = new LinkedList<>();

    private boolean installed = false;
    /**
     * Ensures that AtomicFlags.addFlags(32L) runs only on the first dispatch seen.
     */
    private boolean dispatchStarted;

    // Receives the main looper's dispatch log lines and forwards them to any previously set printer.
    private static final Printer loggingPrinter = new Printer() {
        @Override
        public void println(String x) {
            if (x == null) {
                return;
            }
            if (x.startsWith(">>>>> Dispatching")) {
                getInstance().onDispatchStart(x);
            } else if (x.startsWith("<<<<< Finished")) {
                getInstance().onDispatchFinish(x);
            }
            // The check against loggingPrinter stops the printer from forwarding to itself, which
            // would recurse without end.
            if (originalPrinter != null && originalPrinter != loggingPrinter) {
                originalPrinter.println(x);
            }
        }
    };

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    private LooperMonitor() {
        HandlerThread thread = BackgroundThread.getThread();
        handler = new Handler(thread.getLooper(), this);
        install();
    }

    /**
     * An exception from one task skips the rest of that list and is logged as a warning.
     */
    private static void runTasks(List<? extends java.lang.Runnable> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        try {
            for (Runnable runnable : tasks) {
                runnable.run();
            }
        } catch (Exception e) {
            ExceptionLogger.logWarning(e);
        }
    }

    // Reads the printer currently installed on the main looper.
    private Printer getOriginalPrinter() {
        // Looper has no public getter for its logging printer, so the private mLogging field is
        // read by reflection. On failure this returns null, which only means there is nothing to
        // chain.
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Field field = looperClass.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            ExceptionLogger.logError(e);
        }
        return null;
    }

    private synchronized void notifyPrinters(List<? extends Printer> printers, String x) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        try {
            for (Printer printer : printers) {
                printer.println(x);
            }
        } catch (Exception e) {
            ExceptionLogger.logWarning(e);
        }
    }

    /**
     * Registers the task once at each of times delays, starting at delayTimeMs and stepping by
     * interval. For example, delay 100, times 3 and interval 50 give keys 100, 150 and 200. Tasks
     * with the same key share one list. Zero times adds nothing, and a delay of Integer.MAX_VALUE
     * makes the task run on dispatch finish.
     */
    public void addTasks(long delayTimeMs, Runnable task, int times, long interval) {
        if (delayTimeMs < 0) {
            return;
        }
        List<Runnable> taskList;
        synchronized (delayedTasks) {
            for (int i = 0; i < times; i++) {
                // The delay is narrowed to int because SparseArray keys are ints.
                taskList = delayedTasks.get((int) delayTimeMs);
                if (taskList == null) {
                    taskList = new LinkedList<>();
                    delayedTasks.put((int) delayTimeMs, taskList);
                }
                taskList.add(task);
                delayTimeMs += interval;
            }
        }
    }

    public void addTask(long delayTimeMs, Runnable task) {
        addTasks(delayTimeMs, task, 1, 0);
    }

    void onDispatchStart(String x) {
        if (!dispatchStarted) {
            AtomicFlags.addFlags(32L);
            dispatchStarted = true;
        }
        // uptimeMillis is the clock used by sendEmptyMessageAtTime, so lastDispatchTime + key
        // lands on the right moment.
        lastDispatchTime = SystemClock.uptimeMillis();
        try {
            notifyPrinters(dispatchPrinters, x);
            // Task handling happens on the background thread, not on the main thread that is
            // dispatching.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            ExceptionLogger.logWarning(e);
        }
    }

    void onDispatchFinish(String x) {
        lastFinishTime = SystemClock.uptimeMillis();
        try {
            // Drops delay groups still pending from this dispatch, because their dispatch has
            // already ended.
            handler.removeMessages(2);
            notifyPrinters(finishPrinters, x);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            ExceptionLogger.logError(e);
        }
    }

    /**
     * Runs on the background thread and does all task bookkeeping under the delayedTasks lock,
     * which it shares with addTasks.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            synchronized (delayedTasks) {
                // A newer dispatch start is already queued, so a scheduling message is stale and
                // that start will reschedule.
                if (msg.what != 1 && handler.hasMessages(0)) {
                    return true;
                }
                switch (msg.what) {
                    case 2:
                        // Runs the group whose time has come, then advances to the next one.
                        runTasks(delayedTasks.valueAt(taskIndex));
                        taskIndex++;
                        break;
                    case 0:
                        taskIndex = 0;
                        // Keys are sorted ascending, so a group with delay 0 can only be at index
                        // 0; it runs straight away instead of being scheduled.
                        if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                            runTasks(delayedTasks.valueAt(0));
                            taskIndex++;
                        }
                        break;
                    case 1:
                        // Removed again here because handling of the earlier message 0 may have
                        // scheduled a message 2 after the main thread's removal.
                        handler.removeMessages(2);
                        if (delayedTasks.size() != 0) {
                            // Integer.MAX_VALUE is the largest possible int key, so a finish group
                            // always sits last.
                            if (delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                                runTasks(delayedTasks.get(Integer.MAX_VALUE));
                            }
                        }
                        return true;
                }
                // With keys {0, 100, MAX}, a start at t=1000 runs group 0 and schedules message 2
                // for t=1100. That runs group 100 and moves the index to the MAX key, which stops
                // scheduling until the finish runs it.
                if (taskIndex >= delayedTasks.size()) {
                    return true;
                }
                // Schedule the next delayed group relative to the dispatch start.
                long key = delayedTasks.keyAt(taskIndex);
                if (key == Integer.MAX_VALUE) {
                    return true;
                }
                handler.sendEmptyMessageAtTime(2, lastDispatchTime + key);
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * The installed flag means the looper printer is replaced only once per instance.
     */
    public void install() {
        if (installed) {
            return;
        }
        installed = true;
        originalPrinter = getOriginalPrinter();
        // If the looper already holds this printer, there is nothing distinct to chain to.
        if (originalPrinter == loggingPrinter) {
            originalPrinter = null;
        }
        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }
}
