/*
 * Creates named, non-daemon pool threads whose scheduling priority follows the ThreadPriority
 * given at construction. Thread names combine the prefix, a pool number taken once per factory
 * from a counter shared by all factories, and a per-factory thread counter that rises with each
 * newThread call.
 */
package app.thread.pool;

import android.text.TextUtils;

import com.bytedance.sdk.component.g.t.pl;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

    /**
     * Static, so every factory in the process draws a distinct pool number.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final ThreadPriority priority;

    /**
     * Package-private, so only this package creates factories. Example: if the prefix
     * tt-api-thread- lands on pool number 1, its threads are named tt-api-thread-1-thread-1,
     * tt-api-thread-1-thread-2 and so on.
     */
    PriorityThreadFactory(ThreadPriority priority, String prefix) {
        this.priority = priority;
        SecurityManager s = System.getSecurityManager();
        // With a SecurityManager installed, its thread group is used; otherwise the creating
        // thread's group is used.
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        // TextUtils.isEmpty is true for both null and empty text, and either falls back to the
        // ttdefault- prefix.
        if (TextUtils.isEmpty(prefix))
            namePrefix = "ttdefault-" + poolNumber.getAndIncrement() + "-thread-";
        else
            namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-";
    }


    @Override
    public Thread newThread(Runnable r) {
        Thread t = new pl(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0L);
        // Clears the daemon flag whatever state the new thread starts in.
        if (t.isDaemon())
            t.setDaemon(false);
        // LOW tasks run at minimum priority; threads not at normal priority are lowered to 3.
        if (priority != null && priority.getPriority() == ThreadPriority.LOW.getPriority()) {
            // MIN_PRIORITY is 1, the lowest Java thread priority.
            t.setPriority(Thread.MIN_PRIORITY);
        } else if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY - 2);
        } else {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }

}
