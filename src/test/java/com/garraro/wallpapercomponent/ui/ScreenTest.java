/*
 * Base class for the screen tests. It gives each test the application, the shared WallpaperDao,
 * and helpers that insert wallpaper rows backed by real PNG files, poll the main looper until a
 * condition holds, and serve files over a local HTTP server. Before each test, the RxJava io
 * scheduler is replaced by trampoline, so work the screens put on io runs on the calling thread.
 * After each test, the scheduler hooks, Glide, the database and FileProvider's cached roots are
 * reset, so the next test starts fresh.
 */
package com.garraro.wallpapercomponent.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.WallpaperDao;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Rows and pictures for the screen tests; the screens' io-thread queries run in place. */
public abstract class ScreenTest {
    /**
     * The two type values that rows are stored under; the list tests insert wallpaper rows as BZ
     * and avatar rows as TX.
     */
    protected static final String BZ = "new_wallpaper_data", TX = "touxiang_wallpaper_data";
    protected final Application context = RuntimeEnvironment.getApplication();
    /**
     * Taken from the database singleton when the test instance is created; reset closes that
     * database after each test.
     */
    protected final WallpaperDao dao = DatabaseManager.getInstance(context).getWallpaperDao();

    @Before
    public void ioInPlace() {
        // trampoline runs each io task at once on the subscribing thread, so a screen's query has
        // finished before the test next looks at its views.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() throws Exception {
        RxJavaPlugins.reset();
        Glide.tearDown();
        // Closed here so that no open database carries over into the next test.
        DatabaseManager.getInstance(context).close();
        // FileProvider keeps the roots of the first test's data directory
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Serves the test folder app-server as the hosts the code names (app.hosts), noting each path; fonts are any bytes. */
    public static HttpServer serveAppServer(List<String> requests) throws IOException {
        // Port 0 lets the system choose a free port, which is read back below to build the host
        // mapping.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            File file = new File("src/test/resources/app-server" + path);
            // Any path containing /font/ gets three fixed bytes; other paths are read from the
            // resource folder, or get a 404 when no such file exists.
            byte[] body = path.contains("/font/") ? new byte[]{1, 2, 3} : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // A length of -1 tells the HTTP server that no body follows, which is what the 404
            // case sends.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            // Closing the exchange ends the response, so the client does not wait for more.
            exchange.close();
        });
        server.start();
        String address = "127.0.0.1:" + server.getAddress().getPort();
        // Both host names map to the same local address, written as host=address pairs joined by a
        // comma.
        System.setProperty("app.hosts", "static.example=" + address + ",fonts.example=" + address);
        return server;
    }

    protected File png(String name, int width) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a PNG that is width by 8 pixels into the cache directory; the width grows
            // with the row index, so each file differs.
            Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Inserts rows of one type, each "classes[:flags]" with flags from c (collected), b (browsed), d (downloaded). */
    protected List<WallpaperEntity> insert(String type, String... rows) throws Exception {
        List<WallpaperEntity> list = new ArrayList<>();
        for (String row : rows) {
            // Appending ':' and splitting with limit -1 always gives at least two parts, so a row
            // without flags gets an empty flag string: "b" becomes ["b", ""] and "a:cb" becomes
            // ["a", "cb", ""].
            String[] parts = (row + ":").split(":", -1);
            WallpaperEntity entity = new WallpaperEntity();
            entity.setType(type);
            entity.setClasses(parts[0]);
            // The file name joins type, index and classes, so rows with the same classes still get
            // separate files; the width is 4 plus the index.
            entity.setUrl(png(type + list.size() + parts[0] + ".png", 4 + list.size()).getPath());
            entity.setCollect(parts[1].contains("c"));
            entity.setBrowseRecords(parts[1].contains("b"));
            entity.setDownLoad(parts[1].contains("d"));
            list.add(entity);
        }
        dao.insert(list);
        // Returns the stored rows of that type as read back from the database, not the entities
        // built here.
        return dao.findByType(type);
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and runs queued
        // main-thread work each round. On timeout it returns without failing, and the caller's
        // next assertion reports the problem.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever the final check triggered.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
