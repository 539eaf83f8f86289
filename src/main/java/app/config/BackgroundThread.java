/*
 * Lazily starts one shared background HandlerThread and a Handler on its looper, using
 * double-checked locking so that concurrent first callers still create only one.
 */
package app.config;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundThread {
  private static volatile HandlerThread thread;
  private static volatile Handler handler;

  public static HandlerThread getThread() {
    if (thread == null) {
      synchronized (BackgroundThread.class) {
        if (thread == null) {
          HandlerThread t = new HandlerThread("default_npth_thread");
          t.start();
          // The handler is assigned before the volatile thread field is published, so any caller
          // that sees a non-null thread also sees the handler.
          handler = new Handler(t.getLooper());
          thread = t;
        }
      }
    }
    return thread;
  }

  public static Handler getHandler() {
    if (handler == null) {
      getThread();
    }
    return handler;
  }
}
