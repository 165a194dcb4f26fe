/*
 * Checks the launcher's first start. After LauncherTestSupport.start installs the sample apps and
 * resets the shared statics, home must show the widget views and tiles built from the installed
 * packages. Accepting the terms sheet must hide it, and it must stay hidden when the activity is
 * recreated.
 */
package com.alvaria.latestlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.category.AppInfo;
import app.icons.LauncherState;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void startsToHomeWithWidgetsAndTilesOfInstalledApps() {
        LauncherTestSupport.start();
        // Launcher.widgetRefresher is static, so these casts read views registered by the started
        // activity; isShown is true only if every ancestor is visible too.
        assertTrue(((View) Launcher.widgetRefresher.tickable).isShown());
        assertTrue(((View) Launcher.widgetRefresher.textSink).isShown());
        Set<String> tilePackages = new HashSet<>();
        for (AppInfo item : LauncherState.homeItems) {
            tilePackages.add(item.packageName);
        }
        // Tiles are matched by package name, the first element of each StartLauncher.APPS row.
        assertTrue(tilePackages.contains("com.android.chrome"));
        assertTrue(tilePackages.contains("com.android.dialer"));
        assertEquals(10, Launcher.widgetRefresher.views.size());
    }

    @Test
    public void continueHidesTheTermsSheetForGood() {
        Launcher launcher = LauncherTestSupport.start().get();
        String continueText = launcher.getString(R.string.continu);
        assertNotNull(LauncherTestSupport.findText(launcher.getWindow().getDecorView(), continueText));
        LauncherTestSupport.click(LauncherTestSupport.findText(launcher.getWindow().getDecorView(), continueText));
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());

        // recreate runs onCreate again; idle lets posted work finish, so a null search result
        // means the sheet was not rebuilt.
        launcher.recreate();
        LauncherTestSupport.idle();
        assertNull(LauncherTestSupport.findText(launcher.getWindow().getDecorView(), continueText));
    }
}
