/*
 * Runnable base for tasks run on an Android Handler. start posts the task after its initial delay,
 * or at once when the delay is zero or less. postWithDelay lets a running task schedule itself
 * again, and the stored period is what subclasses pass to it.
 */
package apm.sdk.internal.runtime.schedule;

import android.os.Handler;

public abstract class ScheduleTask implements Runnable {
  private Handler handler;
  private final long delay;

  long getDelay() {
    return delay;
  }

  ScheduleTask(Handler handler, long delay, long period) {
    this.handler = handler;
    this.delay = delay;
    this.period = period;
  }

  void start() {
    if (getDelay() > 0) {
      handler.postDelayed(this, getDelay());
    } else {
      handler.post(this);
    }
  }

  void postWithDelay(long delay) {
    if (delay > 0) {
      handler.postDelayed(this, delay);
    } else {
      handler.post(this);
    }
  }
  private final long period;

  long getPeriod() {
    return period;
  }
}
