package com.viterbi.common.base;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garraro.wallpapercomponent.ui.mime.wallpaper.HeadImageView;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperPresenterImpl;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.BaseObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The presenters' requests reach the hard-coded hosts through the host map (app.hosts), here a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    private HttpServer server;
    private final List<String> served = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/moban/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            served.add(path);
            byte[] body = path.endsWith(".json") ? "[{\"url\":\"http://img.example/1.jpg\",\"classes\":\"风景\"}]".getBytes(UTF_8)
                    : path.endsWith(".ttf") ? new byte[]{1, 2, 3} : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("app.hosts", "static.example=127.0.0.1:" + port + ",fonts.example=127.0.0.1:" + port);
    }

    @After
    public void stopServer() {
        System.clearProperty("app.hosts");
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static class View implements HeadImageView {
        final List<String> calls = new ArrayList<>();
        InputStream stream;

        @Override
        public void getBitmapSuccess(InputStream inputStream) {
            stream = inputStream;
        }

        @Override
        public void showLoadingDialog() {
            calls.add("show");
        }

        @Override
        public void hideLoading() {
            calls.add("hide");
        }
    }

    @Test
    public void fetchesJsonListAndDownloadsFile() throws Exception {
        BasePresenter<Object> presenter = new BasePresenter<>(null);
        List<Object> lists = new ArrayList<>();
        presenter.execute(presenter.apiService.getData("http://static.example/moban/new_wallpaper_data.json"), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object list) {
                lists.add(list);
            }
        });
        View view = new View();
        new WallpaperPresenterImpl(view).downloadImage("https://fonts.example/moban/font/字体/a.ttf");
        await(() -> lists.size() == 1 && view.stream != null);

        assertEquals(List.of(Map.of("url", "http://img.example/1.jpg", "classes", "风景")), lists.get(0));
        assertArrayEquals(new byte[]{1, 2, 3}, view.stream.readAllBytes());
        assertEquals(List.of("show", "hide"), view.calls);
        assertTrue(served.contains("/moban/font/字体/a.ttf"));
    }

    @Test
    public void failedRequestsReachOnFailedAndHideTheLoading() throws Exception {
        BasePresenter<Object> presenter = new BasePresenter<>(null);
        List<ApiException> failures = new ArrayList<>();
        presenter.execute(presenter.apiService.getData("http://static.example/moban/missing"), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailed(ApiException e) {
                failures.add(e);
            }
        });
        View view = new View();
        new WallpaperPresenterImpl(view).downloadImage("http://static.example/moban/gone.jpg");
        await(() -> failures.size() == 1 && view.calls.size() == 2);

        assertTrue(failures.get(0).getMessage().startsWith("HTTP 404"));
        assertEquals(List.of("show", "hide"), view.calls);
        assertNull(view.stream);
    }
}
