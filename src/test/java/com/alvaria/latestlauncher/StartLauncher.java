/*
 * Fills Robolectric's package manager with launchable sample apps, then builds the Launcher
 * activity, draws its whole window into a bitmap and saves it as a PNG. APPS and installApps are
 * shared with LauncherTestSupport.start, so every Robolectric test here sees the same installed
 * apps. In both places installApps runs before the activity is built. NATIVE graphics mode lets
 * the draw call produce real pixels.
 */
package com.alvaria.latestlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts the program: the Launcher activity under Robolectric, with a few launchable apps installed, taken through
 * onCreate, onStart and onResume; writes a PNG of the screen and prints its path.
 * Run: mvn test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    /**
     * Each row is {package name, label}; the package name also prefixes the launch activity, so
     * the first row's activity is its package plus ".MainActivity".
     */
    static final String[][] APPS = {
        {"com.android.chrome", "Chrome"}, {"com.whatsapp", "WhatsApp"}, {"com.android.dialer", "Phone"},
        {"com.google.android.apps.messaging", "Messages"}, {"com.android.camera", "Camera"}, {"com.android.settings", "Settings"},
    };

    /** Installs launchable apps (MAIN/LAUNCHER activity ".MainActivity") in Robolectric's package manager. */
    public static void installApps(String[][] apps) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String[] app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            // The label is set as nonLocalizedLabel, so the package needs no string resource for
            // its name.
            info.applicationInfo.nonLocalizedLabel = app[1];
            pm.installPackage(info);
            ComponentName component = new ComponentName(app[0], app[0] + ".MainActivity");
            pm.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // The MAIN action plus LAUNCHER category is what marks an activity as launchable when
            // apps are queried that way.
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    @Test
    public void start() throws Exception {
        installApps(APPS);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs what setup posted to the main looper, so the screen is complete before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = launcher.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height, so the whole window fits.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The folder comes from the screenshot.dir system property, falling back to
        // target/screenshots; mkdirs creates it when missing, and its result is not checked.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "launcher_home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher started; home screen written to " + png.getAbsolutePath());
    }
}
