/*
 * Three priority levels ranked LOW 1, NORMAL 2, HIGHT 3; PriorityTask compares these numbers, and
 * PriorityThreadFactory checks for LOW.
 */
package app.thread.pool;

public enum ThreadPriority {
    LOW(1), NORMAL(2), HIGHT(3);

    final int priority;

    ThreadPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }


}
