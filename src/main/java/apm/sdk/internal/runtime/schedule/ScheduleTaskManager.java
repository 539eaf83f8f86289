/*
 * Builds the scheduled tasks and starts them on one shared Handler. The constructor registers a
 * single device-id poller that starts at once and retries every 15 seconds until it finds an id.
 */
package apm.sdk.internal.runtime.schedule;

import apm.sdk.internal.runtime.util.ExceptionLogger;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {
  private ScheduleTaskManager(Handler handler, Context context) {
    tasks.add(new DeviceIdTask(handler, 0, 15 * 1000));
  }

  private List<ScheduleTask> tasks = new ArrayList<>(3);

  public static ScheduleTaskManager create(Handler handler, Context context) {
    return new ScheduleTaskManager(handler, context);
  }

  public void executeTasks() {
    ExceptionLogger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
    // A Throwable from one task's start is swallowed, so the remaining tasks are still started.
    for (ScheduleTask task : tasks) {
      try {
        task.start();
      } catch (Throwable ignored) {
      }
    }
  }
}
