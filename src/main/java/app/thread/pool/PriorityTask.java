/*
 * Base class for runnable tasks that order themselves by ThreadPriority so a priority queue can
 * sort them; subclasses supply run. Each instance gets a taskId made from a random UUID joined to
 * System.nanoTime.
 */
package app.thread.pool;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {

    private ThreadPriority priority = ThreadPriority.NORMAL;
    private String taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();

    // Higher priority sorts first in a priority queue.
    public int comparePriority(PriorityTask task) {
        // Example: this task at NORMAL (2) compared with one at HIGHT (3) gives 1, placing this
        // one after it; equal levels give 0.
        int priority = 0;
        if (this.getPriority().getPriority() < task.getPriority().getPriority()) {
            priority = 1;
        } else if (this.getPriority().getPriority() > task.getPriority().getPriority()) {
            priority = -1;
        }
        return priority;
    }

    public ThreadPriority getPriority() {
        return priority;
    }


    @Override
    public int compareTo(Object o) {
        // Casts without checking, so comparing with anything that is not a PriorityTask throws
        // ClassCastException.
        return comparePriority((PriorityTask) o);
    }


}
