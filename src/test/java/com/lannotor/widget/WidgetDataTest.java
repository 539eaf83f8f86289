/*
 * Checks that a font download whose body stream fails partway makes
 * `DownloadUtils.writeResponseBodyToFile` return false and leaves the font directory empty.
 */
package com.lannotor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lannotor.widget.utils.DownloadUtils;
import com.lannotor.widget.utils.FontFileUtils;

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
    public void aBrokenFontDownloadLeavesNoFile() {
        // Four bytes read normally, then the stream throws, which models a connection dropped
        // mid-download.
        InputStream broken = new SequenceInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4}), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        // A content length of -1 marks the size as unknown, and the media type is left null.
        assertFalse(DownloadUtils.writeResponseBodyToFile(ResponseBody.create(Okio.buffer(Okio.source(broken)), null, -1), "b.ttf"));
        // Zero entries means the partly written file was removed.
        assertEquals(0, new File(FontFileUtils.getFontDirPath(app)).list().length);
    }
}
