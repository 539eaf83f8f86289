/*
 * Process-wide singleton that builds three executors from ThreadPools on first use and passes
 * submitted PriorityTasks to the API executor. getInstance must run before execute has anything to
 * submit to, because the executors are static fields assigned only by the private constructor.
 */
package app.thread.pool;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskDispatcher {

    private static volatile TaskDispatcher instance;
    private static volatile ThreadPoolExecutor apiExecutor;
    private static volatile ThreadPoolExecutor defaultExecutor;
    private static volatile ScheduledExecutorService delayExecutor;
    private static final ConcurrentHashMap<String, PriorityTask> runningTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, PriorityTask> completedTasks = new ConcurrentHashMap<>();

    private TaskDispatcher() {
        apiExecutor = ThreadPools.newApiExecutor();
        defaultExecutor = ThreadPools.newDefaultExecutor();
        delayExecutor = ThreadPools.newDelayExecutor();
    }

    public static TaskDispatcher getInstance() {
        // Double-checked locking: the volatile instance lets the unlocked read skip the lock once
        // it is set, and the second check inside the lock stops two racing threads from both
        // constructing.
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void execute(PriorityTask task) {
        // A null task is rejected here with this message, before it reaches the executor.
        if (task == null) {
            throw new IllegalArgumentException("param is not be null");
        }
        // If the executor is still null, the task is not run and no error is raised.
        if (apiExecutor != null) {
            apiExecutor.execute(task);
        }
    }


}
