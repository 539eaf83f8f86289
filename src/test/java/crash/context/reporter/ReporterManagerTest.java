/*
 * Checks how ReporterManager fills and uploads crash reports. setUp starts a local HTTP server on
 * a free port, points the apm.crash.url system property at it, sets AppInfo's app id and device
 * id, and only then initialises the manager. Each test passes one CrashType and inspects both the
 * returned report and the JSON bodies the server collected. Java and ANR reports are posted,
 * custom Java reports are only filled, and native or null types pass through untouched.
 */
package crash.context.reporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.crash.sdk.core.AppInfo;
import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReporterManagerTest {
    /**
     * Written from the server's handler threads and read from the test thread, so a copy-on-write
     * list is used.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port; the real port is read back from getAddress
        // when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apm/collect/crash", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // new JSONObject throws the checked JSONException, which the handler cannot
                // declare, so it is wrapped.
                received.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("apm.crash.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apm/collect/crash");

        Context context = RuntimeEnvironment.getApplication();
        // "1234" and "dev-9" are the aid and device_id that the tests expect in each header.
        AppInfo.init(context, "1234");
        AppInfo.getInstance().setDeviceId("dev-9");
        ReporterManager.init(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("apm.crash.url");
        server.stop(0);
    }

    @Test
    public void javaCrashIsFilledAndUploaded() throws Exception {
        CrashReport report = ReporterManager.getInstance().attachReport(CrashType.JAVA,
                new CrashReport(new IllegalStateException("boom")));

        // The count is asserted straight after the call with no wait, so the upload has reached
        // the server by the time attachReport returns.
        assertEquals(1, received.size());
        JSONObject header = received.get(0).getJSONObject("header");
        JSONObject data = received.get(0).getJSONObject("data");
        assertEquals("dev-9", header.getString("device_id"));
        assertEquals("1234", header.getString("aid"));
        assertEquals(android.os.Process.myPid(), header.getInt("pid"));
        assertEquals("java", data.getString("crash_type"));
        assertTrue(data.getString("stack").contains("boom"));
        // The report's own builder carries the same header fields that were uploaded.
        assertEquals("dev-9", report.getBuilder().toJson().getString("device_id"));
    }

    @Test
    public void anrReportCarriesTheProcessName() throws Exception {
        ReporterManager.getInstance().attachReport(CrashType.ANR, new CrashReport(new Throwable("main blocked")));

        assertEquals(1, received.size());
        JSONObject data = received.get(0).getJSONObject("data");
        assertEquals("anr", data.getString("crash_type"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                data.getJSONObject("filters").getString("process_name"));
    }

    @Test
    public void customJavaIsFilledButNotUploaded() throws Exception {
        CrashReport report = ReporterManager.getInstance().attachReport(CrashType.CUSTOM_JAVA,
                new CrashReport(new RuntimeException("handled")));

        assertTrue(received.isEmpty());
        assertEquals("custom_java", report.get("crash_type"));
        assertEquals("1234", report.getBuilder().toJson().getString("aid"));
    }

    @Test
    public void typesWithoutReporterPassThrough() {
        CrashReport report = new CrashReport(new RuntimeException("native"));
        assertSame(report, ReporterManager.getInstance().attachReport(CrashType.NATIVE, report));
        // A null type is handled like NATIVE: the same object comes back, with no crash_type and
        // no builder.
        assertSame(report, ReporterManager.getInstance().attachReport(null, report));
        assertNull(report.get("crash_type"));
        assertNull(report.getBuilder());
        assertFalse(received.size() > 0);
    }
}
