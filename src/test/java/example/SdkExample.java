/*
 * Calls each SDK part once under Robolectric and prints what came back, in six numbered steps:
 * building a report event, running priority tasks on the pool, driving looper monitor hooks
 * through one framework loop pass, building header parameters from a host info, running a device
 * id poll on the looper clock, and sending crash reports to a local HTTP server. Nothing is
 * asserted. The waits use timeouts and ignore whether they were met, so a step that stalls only
 * shortens its printed output.
 */
package example;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import apm.sdk.internal.runtime.HostInfo;
import apm.sdk.internal.runtime.schedule.ScheduleTaskManager;
import app.config.DeviceIdStore;
import app.config.LooperMonitor;
import app.config.ParamsProvider;
import app.report.event.ActionType;
import app.report.event.AdType;
import app.report.event.ReportEvent;
import app.report.event.ReportEventBuilder;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskDispatcher;
import app.thread.pool.ThreadPriority;
import com.crash.sdk.core.AppInfo;
import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;
import com.sun.net.httpserver.HttpServer;
import crash.context.reporter.ReporterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's example: calls each job once, under Robolectric, and prints what came back.
 * Run with: mvn -B -ntp test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void main() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        ReportEvent event = new ReportEventBuilder().setId(1).setLabel("splash")
                .setAdType(AdType.AD_UNION_INSERT).setActionType(ActionType.DRAW).setTime(System.currentTimeMillis()).build();
        // The cell type is never set on the builder, so the printed value is whatever the built
        // event holds by default.
        System.out.println("1. report event: id=" + event.getId() + " label=" + event.getLabel() + " ad="
                + event.getAdType().lowerName() + " cell=" + event.getCellType().lowerName() + " action=" + event.getActionType().lowerName());

        List<String> order = new CopyOnWriteArrayList<>();
        // The latch expects three tasks; await gives up after 10 seconds and its result is
        // ignored, so the print shows whatever had run by then.
        CountDownLatch done = new CountDownLatch(3);
        for (ThreadPriority priority : ThreadPriority.values()) {
            TaskDispatcher.getInstance().execute(new PriorityTask() {
                @Override
                public ThreadPriority getPriority() {
                    return priority;
                }

                @Override
                public void run() {
                    // Each entry records the priority and the name of the pool thread that ran it;
                    // the list is copy-on-write because those threads add to it.
                    order.add(priority + " on " + Thread.currentThread().getName());
                    done.countDown();
                }
            });
        }
        done.await(10, TimeUnit.SECONDS);
        System.out.println("2. pool tasks ran: " + order);

        List<String> ran = new CopyOnWriteArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        LooperMonitor.getInstance().addTask(0, () -> ran.add("at dispatch"));
        LooperMonitor.getInstance().addTask(Integer.MAX_VALUE, () -> {
            ran.add("at finish");
            finished.countDown();
        });
        // The posted 10 ms sleep is the message that the single loop pass below dispatches, giving
        // the monitor one dispatch and one finish.
        new Handler(Looper.getMainLooper()).post(() -> SystemClock.sleep(10));
        // Robolectric's looper prints no dispatch lines; the framework's loopOnce does
        ReflectionHelpers.callStaticMethod(Looper.class, "loopOnce", ClassParameter.from(Looper.class, Looper.getMainLooper()),
                ClassParameter.from(long.class, 0L), ClassParameter.from(int.class, -1));
        finished.await(10, TimeUnit.SECONDS);
        System.out.println("3. looper monitor tasks: " + ran);

        // The host info supplies only an aid as base params, null custom params and a fixed app
        // key, so the printed params show how ParamsProvider combines them.
        ParamsProvider params = new ParamsProvider(context, new HostInfo() {
            @Override
            public Map<String, Object> getBaseParams() {
                Map<String, Object> base = new HashMap<>();
                base.put("aid", "1234");
                return base;
            }

            @Override
            public Map<String, Object> getCustomParams() {
                return null;
            }

            @Override
            public String getAppKey() {
                return "example-key";
            }
        });
        // isVersionMissing is called on an empty map to print its answer for that edge case.
        System.out.println("4. header params: " + params.getParams() + " version missing in {}: "
                + ParamsProvider.isVersionMissing(new HashMap<>()));

        AppInfo.init(context, "1234");
        DeviceIdStore store = new DeviceIdStore(context);
        System.out.println("5. device id before: " + store.getDeviceId());
        // The tasks get the main looper's handler; idleFor below moves that looper's clock forward
        // 15 seconds and runs whatever falls due in that time.
        ScheduleTaskManager.create(new Handler(Looper.getMainLooper()), context).executeTasks();
        AppInfo.getInstance().setDeviceId("device-777");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The id is cleared again before the read, so the printed value shows what the store kept
        // while "device-777" was set.
        AppInfo.getInstance().setDeviceId(null);
        System.out.println("   device id stored by the poll: " + store.getDeviceId());

        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A catch-all context records every request body, whatever the path.
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The crash URL is set before ReporterManager.init, and the loop then sends one report for
        // every CrashType value.
        System.setProperty("apm.crash.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apm/collect/crash");
        ReporterManager.init(context);
        for (CrashType type : CrashType.values()) {
            CrashReport report = ReporterManager.getInstance().attachReport(type, new CrashReport(new IllegalStateException("example " + type)));
            // getBuilder may return null, which the print guards against.
            System.out.println("6. " + type + " report: type=" + report.get("crash_type")
                    + " header=" + (report.getBuilder() == null ? null : report.getBuilder().toJson()));
        }
        // The server stops before the count is printed, so only uploads that arrived earlier are
        // counted.
        server.stop(0);
        System.out.println("   uploads that reached the local server: " + bodies.size());
        for (String body : bodies) {
            // Bodies are cut to 160 characters, and Math.min keeps substring in range for shorter
            // ones.
            System.out.println("   " + body.substring(0, Math.min(160, body.length())) + "...");
        }
    }
}
