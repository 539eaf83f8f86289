/*
 * Checks the launch flow. On first run the launcher shows a consent dialog; once the user agrees,
 * it opens the main screen, finishes itself and stores the agreement. When agreement is already
 * stored it skips the dialog, and when the user refuses it starts nothing. Agreement lives in
 * PermissionsStateUtils, which the tests read and set directly. Robolectric gives each test fresh
 * application data, so the tests that do not set it start without agreement. The dialog's privacy
 * and agreement links open a page activity with the extras checked here.
 */
package com.garraro.wallpapercomponent.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.garraro.wallpapercomponent.common.App;
import com.garraro.wallpapercomponent.ui.mime.main.MainActivity;
import com.gyjc.funwidgets.R;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PermissionsStateUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity the launcher icon starts, as the manifest declares it. */
    private LauncherActivity launch() {
        // The intent comes from the package manager's launch entry, so if the manifest names a
        // different launcher activity the test fails here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksConsentThenInitialisesAndOpensMain() {
        assertTrue(app instanceof App);
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives the last dialog shown in this test, which must be the permissions
        // dialog and still on screen.
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        // Nothing is started before the user answers.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Confirming must start MainActivity, finish the launcher and store the agreement.
        dialog.findViewById(R.id.vtb_confirm).performClick();

        assertStarted(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
        assertTrue(PermissionsStateUtils.isAgreed(app));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // With agreement already stored, the launcher goes straight on and shows no dialog.
        PermissionsStateUtils.setAgreed(app, true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void refusingOpensNothingAndAsksAgainNextTime() {
        LauncherActivity launcher = launch();
        // Cancelling stores no agreement, so the next launch shows the dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.vtb_cancel).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(PermissionsStateUtils.isAgreed(app));
    }

    @Test
    public void privacyAndAgreementPagesOpenWithTheirExtras() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Each link opens UserPrivacyOrAgreementActivity with a type extra and the matching URL
        // from App, and the dialog stays open so the user can still answer.
        dialog.findViewById(R.id.vtb_privacy).performClick();
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertStarted(UserPrivacyOrAgreementActivity.class, privacy);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        assertEquals(App.channel, privacy.getStringExtra("channelType"));

        dialog.findViewById(R.id.vtb_agreement).performClick();
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals(App.termsUrl, agreement.getStringExtra("app_terms"));
        assertTrue(dialog.isShowing());
    }
}
