/*
 * Tests ParamsProvider. It returns a host's base parameters, and when isVersionMissing finds the
 * version incomplete it fills in version_name, version_code and update_version_code from the
 * package manager. A small HostInfo stub returns fixed base and custom maps and the app key
 * "key-1". The tests edit the app's package info through Robolectric's shadow package manager to
 * control what the provider reads. Caching of custom parameters is tested separately.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import apm.sdk.internal.runtime.HostInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamsProviderTest {

    /**
     * Builds a mutable map from alternating keys and values. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and a key that is not a String throws ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Either map may be null, and the fallback and app key cases pass a null base to the provider.
     */
    private static HostInfo host(Map<String, Object> base, Map<String, Object> custom) {
        return new HostInfo() {
            @Override
            public Map<String, Object> getBaseParams() {
                return base;
            }

            @Override
            public Map<String, Object> getCustomParams() {
                return custom;
            }

            @Override
            public String getAppKey() {
                return "key-1";
            }
        };
    }

    @Test
    public void fillsMissingVersionFromThePackage() {
        Context context = RuntimeEnvironment.getApplication();
        // Edits the package info the shadow package manager hands out, so the provider sees these
        // values when it looks up the app's own package.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionName = "2.5";
        info.versionCode = 42;
        info.applicationInfo.metaData = new Bundle();
        // The value 4201 differs from the version code 42, so the assertion below shows that
        // update_version_code comes from this meta-data entry.
        info.applicationInfo.metaData.putInt("UPDATE_VERSION_CODE", 4201);

        Map<String, Object> params = new ParamsProvider(context, host(map("channel", "store"), null)).getParams();

        assertEquals("2.5", params.get("version_name"));
        assertEquals(42, params.get("version_code"));
        assertEquals(4201, params.get("update_version_code"));
        // The host's own entries survive the fill, so channel is still present next to the added
        // version fields.
        assertEquals("store", params.get("channel"));

        // without the meta-data the update code follows the version code; a given one is kept
        info.applicationInfo.metaData = null;
        assertEquals(42, new ParamsProvider(context, host(new HashMap<>(), null)).getParams().get("update_version_code"));
        // This base map has no app_version or version_code, so the fill still runs, and it leaves
        // the given key alone.
        Map<String, Object> kept = new ParamsProvider(context, host(map("update_version_code", 7), null)).getParams();
        assertEquals(7, kept.get("update_version_code"));
        assertEquals("key-1", new ParamsProvider(context, host(null, null)).getAppKey());
    }

    @Test
    public void fallsBackWhenThePackageIsUnknown() {
        Context context = RuntimeEnvironment.getApplication();
        // With the app's own package removed the lookup finds nothing, and the provider uses ""
        // and 0 instead.
        shadowOf(context.getPackageManager()).removePackage(context.getPackageName());

        Map<String, Object> params = new ParamsProvider(context, host(null, null)).getParams();

        assertEquals("", params.get("version_name"));
        assertEquals(0, params.get("version_code"));
        assertEquals(0, params.get("update_version_code"));
    }

    @Test
    public void completeVersionIsLeftAsGiven() {
        // This map counts as complete because it holds app_version, version_code and
        // update_version_code.
        Map<String, Object> base = map("app_version", "1.0", "version_code", 1, "update_version_code", 1);
        assertFalse(ParamsProvider.isVersionMissing(base));
        // A complete map comes back as the same object and is not added to, so its size stays 3.
        assertSame(base, new ParamsProvider(RuntimeEnvironment.getApplication(), host(base, null)).getParams());
        assertEquals(3, base.size());

        // A null map counts as missing, as does a map without app_version even when version_name
        // is given, or one without update_version_code.
        assertTrue(ParamsProvider.isVersionMissing(null));
        assertTrue(ParamsProvider.isVersionMissing(map("version_name", "1.0", "version_code", 1)));
        assertTrue(ParamsProvider.isVersionMissing(map("version_code", 1, "update_version_code", 1)));
    }

    @Test
    public void customParamsAreCachedOnceNotNull() {
        // A one-slot array lets the anonymous HostInfo return whatever the test stores in it
        // later, because a captured local must be effectively final.
        Map<String, Object>[] custom = new Map[1];
        HostInfo host = new HostInfo() {
            @Override
            public Map<String, Object> getBaseParams() {
                return null;
            }

            @Override
            public Map<String, Object> getCustomParams() {
                return custom[0];
            }

            @Override
            public String getAppKey() {
                return null;
            }
        };
        ParamsProvider provider = new ParamsProvider(RuntimeEnvironment.getApplication(), host);
        // While the host returns null nothing is cached, so the next call asks the host again.
        assertNull(provider.getCachedParams());
        custom[0] = map("a", 1);
        Map<String, Object> first = provider.getCachedParams();
        custom[0] = map("b", 2);
        // Once a non-null map is cached, a later change on the host is ignored and the same object
        // comes back.
        assertSame(first, provider.getCachedParams());
    }
}
