/*
 * Keeps process-wide bit flags in one atomic reference. addFlags ORs the new bits in with a
 * compare-and-set and stops after five failed attempts.
 */
package app.config;

import java.util.concurrent.atomic.AtomicReference;

public class AtomicFlags {
  private static final AtomicReference<Long> flags = new AtomicReference<>(0L);

  public static void addFlags(long newFlags) {
    int maxTryTimes = 0;
    while (maxTryTimes++ < 5L) {
      Long oldFlags = flags.get();
      // CAS: set the given bits in flags
      if (flags.compareAndSet(oldFlags, oldFlags | newFlags)) {
        break;
      }
    }
  }
}
