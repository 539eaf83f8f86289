/*
 * Polls for a device id and stores it once one is usable. run saves the id when it is neither
 * empty nor "0"; otherwise it reposts itself after one period, so polling continues until a usable
 * id appears.
 */
package apm.sdk.internal.runtime.schedule;

import apm.sdk.internal.runtime.AppInfo;
import apm.sdk.internal.runtime.util.ExceptionLogger;

import android.os.Handler;
import android.text.TextUtils;

public class DeviceIdTask extends ScheduleTask {
  DeviceIdTask(Handler handler, long delay, long period) {
    super(handler, delay, period);
  }

  @Override
  public void run() {
    String did = AppInfo.getInstance().getDeviceId();
    if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
      AppInfo.getIdStore().saveDeviceId(did);
      ExceptionLogger.log("[DeviceIdTask] did is " + did);
    } else {
      // no valid device id yet: check again after one period
      postWithDelay(getPeriod());
      ExceptionLogger.log("[DeviceIdTask] did is null, continue check.");
    }
  }
}
