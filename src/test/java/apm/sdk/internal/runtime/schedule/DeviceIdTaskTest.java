/*
 * Tests device id handling under Robolectric. DeviceIdStore reads and saves an id, and a scheduled
 * task on the main looper polls AppInfo until an id is reported, then saves it to the "npth"
 * preferences. Each test starts with AppInfo initialised and no device id. The polling test moves
 * the looper's clock forward to show when the task checks and when it stops.
 */
package apm.sdk.internal.runtime.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import apm.sdk.internal.runtime.AppInfo;
import app.config.DeviceIdStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTaskTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppInfo.init(context, "1234");
        // AppInfo is a shared instance, so an id set by an earlier test is cleared here and each
        // test starts with none reported.
        AppInfo.getInstance().setDeviceId(null);
    }

    private String stored() {
        SharedPreferences prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
        // Reads straight from the preferences file, so the test sees what was persisted rather
        // than what the store returns.
        return prefs.getString("device_id", null);
    }

    @Test
    public void storeKeepsTheIdAndPrefersTheReportedOne() {
        DeviceIdStore store = new DeviceIdStore(context);
        // With nothing saved and no id reported, the store answers "0".
        assertEquals("0", store.getDeviceId());
        store.saveDeviceId("saved-1");
        assertEquals("saved-1", store.getDeviceId());

        // A reported "0" is treated like no id, so the saved one is returned until a real id is
        // reported.
        AppInfo.getInstance().setDeviceId("0");
        assertEquals("saved-1", store.getDeviceId());
        AppInfo.getInstance().setDeviceId("live-1");
        assertEquals("live-1", store.getDeviceId());
    }

    @Test
    public void pollsUntilTheDeviceIdArrivesThenStoresIt() {
        Looper main = Looper.getMainLooper();
        ScheduleTaskManager.create(new Handler(main), context).executeTasks();
        shadowOf(main).idle();
        assertEquals(null, stored());

        AppInfo.getInstance().setDeviceId("dev-42");
        // The id is set just after the check at time 0. Fourteen more seconds do not reach the
        // next check but the fifteenth second does, so the task reposts itself 15 seconds apart.
        shadowOf(main).idleFor(Duration.ofSeconds(14));
        assertEquals(null, stored());
        shadowOf(main).idleFor(Duration.ofSeconds(1));
        assertEquals("dev-42", stored());

        // once stored, the task no longer reposts itself
        AppInfo.getInstance().setDeviceId("dev-43");
        shadowOf(main).idleFor(Duration.ofSeconds(60));
        assertEquals("dev-42", stored());
    }
}
