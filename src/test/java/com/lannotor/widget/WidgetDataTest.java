package com.lannotor.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannotor.widget.dao.ObjectTable;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.utils.DownloadUtils;
import com.lannotor.widget.utils.FontFileUtils;
import com.lannotor.widget.utils.thread.ThreadPoolManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class WidgetDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
    }

    @Test
    public void seedsWidgetsFromTheAssetAndListsTheFirstOfEachShape() {
        ObjectTable dao = VswDatabaseManager.getInstance(app).getWidgetEntityDao();
        // as OneMainFragment: an empty table is filled from the asset
        assertEquals(0, dao.count());
        List<WidgetEntity> list = new Gson().fromJson(ResourceUtils.readAssets2String("default_widgets.json"),
                new TypeToken<ArrayList<WidgetEntity>>() {
                }.getType());
        dao.insert(list);
        assertEquals(6, dao.count());

        // proportions 1,2,1,1,1,2: three of each shape at most, in insertion order
        assertEquals("12112", shapes(dao.queryList(3)));
        assertEquals("12", shapes(dao.queryList(1)));
    }

    private static String shapes(List<WidgetEntity> list) {
        StringBuilder shown = new StringBuilder();
        for (WidgetEntity widget : list) {
            shown.append(widget.getProportion());
        }
        return shown.toString();
    }

    @Test
    public void writesADownloadedFontIntoTheFontFolderOnlyWhenComplete() throws Exception {
        byte[] font = {1, 2, 3, 4};
        CountDownLatch done = new CountDownLatch(1);
        ThreadPoolManager.getInstance().execute(() -> {
            DownloadUtils.writeResponseBodyToFile(ResponseBody.create(font, null), "a.ttf");
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        File dir = new File(FontFileUtils.getFontDirPath(app));
        assertArrayEquals(font, Files.readAllBytes(new File(dir, "a.ttf").toPath()));

        InputStream broken = new SequenceInputStream(new ByteArrayInputStream(font), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        assertFalse(DownloadUtils.writeResponseBodyToFile(ResponseBody.create(Okio.buffer(Okio.source(broken)), null, -1), "b.ttf"));
        assertEquals(List.of("a.ttf"), List.of(dir.list()));
    }
}
