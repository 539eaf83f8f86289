/*
 * Builds the launcher from the package's real launch intent and taps the consent dialog's confirm
 * button. It then builds MainActivity by hand from the intent the launcher asked to start, because
 * Robolectric records started activities rather than running them. Real time passes through settle
 * between steps so that loading and the splash can finish, and the decor view is drawn to a PNG at
 * each stop. The 360x720 dp xhdpi qualifiers give a density factor of 2.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garraro.wallpapercomponent.ui.mime.launcher.LauncherActivity;
import com.garraro.wallpapercomponent.ui.mime.main.MainActivity;
import com.gyjc.funwidgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app in its host: starts the launcher as Android would, agrees to the consent dialog,
 * lets the splash finish, reaches the main screen and writes a screenshot of each tab under
 * target/screens. The system property app.hosts points the JSON and picture hosts at a local
 * server (README). Run with: mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.hosts=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    /**
     * Sleeps real time in 50 ms steps and drains the main looper after each one, so work handed
     * over from other threads gets run; settle(3000) makes 60 rounds plus the final drain.
     */
    private static void settle(int millis) throws InterruptedException {
        for (int waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a view with width or height 0 would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // The path is relative to the working directory, so the files land under target/screens of
        // the directory the test runs in.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    @Test
    public void main() throws Exception {
        System.out.println("app.hosts=" + System.getProperty("app.hosts"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        screenshot(launcher, "0-consent");
        // If no dialog had been shown, getLatestDialog would give null and this line would throw a
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.vtb_confirm).performClick();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher started " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(3000);
        // Each tab is clicked in this order and given 1.5 seconds; its screenshot is numbered from
        // 1, after the consent shot numbered 0.
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle(1500);
            screenshot(main, (i + 1) + "-tab");
        }
    }
}
