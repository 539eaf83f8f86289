package com.viterbi.common.utils;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    @Test
    public void missingPermissionIsAskedForAndGrantedOneIsAnsweredAtOnce() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        PermissionUtils.PermissionCallback callback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                results.add(granted);
            }

            @Override
            public void onPermissionResult(boolean granted) {
                results.add(granted);
            }
        };

        PermissionUtils.requestPermissions(activity, true, true, "", "", true, Map.of(), callback, WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(), results);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false, false), results);

        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        PermissionUtils.requestPermissions(activity, true, true, "", "", true, Map.of(), callback, WRITE_EXTERNAL_STORAGE);
        assertEquals(List.of(false, false, true, true), results);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }
}
