/*
 * Opens the theme-colour screen from the home overlay before every test. Each test checks that a
 * colour chosen from the swatch grid or from the more-colours dialog is stored and reaches the
 * battery and calendar widgets, the app drawer, the keyboard and the wallpaper. AsyncTask work is
 * sent to a paused executor, so a test can see the "applying" text before running the queued work
 * with runAll and idling the main looper. Back must leave the screen with an empty back stack.
 */
package app.themecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import app.allapps.AllAppsController;
import app.battery.BatteryView;
import app.battery.CalendarView;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboardView2;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorJobsTest {

    /**
     * Holds AsyncTask jobs until runAll(), so the screen can be checked between the start and the
     * end of an apply.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private Launcher launcher;

    /** Long-press home, then "Theme colour" in the overlay. */
    @Before
    public void openThemeColourFromTheHomeOverlay() {
        launcher = LauncherTestSupport.startAccepted();
        // Must run before anything starts an AsyncTask, so that every task lands on the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Launcher.showHomeOverlay();
        // 400 ms of main-looper time lets the overlay finish appearing before themeSetting is
        // checked for visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View themeSetting = launcher.findViewById(R.id.themeSetting);
        assertTrue(themeSetting.isShown());
        LauncherTestSupport.click(themeSetting);
        assertNotNull(text(launcher.getString(R.string.themeColor)));
    }

    @Test
    public void swatchAppliesTheColourToWidgetsDrawerKeyboardAndWallpaper() {
        Bitmap wallpaperBefore = LauncherTestSupport.wallpaper(launcher);
        List<View> swatches = new ArrayList<>();
        // Swatches are collected by their SwatchClickListener in view-tree order, so index 0 is
        // the first swatch found.
        for (View view : LauncherTestSupport.all(root())) {
            if (shadowOf(view).getOnClickListener() instanceof SwatchClickListener) {
                swatches.add(view);
            }
        }
        assertEquals(35, swatches.size());
        LauncherTestSupport.click(swatches.get(0));
        assertNotNull(text(launcher.getString(R.string.applying_theme)));
        background.runAll();
        LauncherTestSupport.idle();

        assertNotNull(text(launcher.getString(R.string.theme_color_applied)));
        // The first swatch gives "FF0000". Every target holds the same string, and the keyboard's
        // copy is read from a private static field by reflection.
        assertEquals("FF0000", launcher.preferences.getThemeColor());
        assertEquals("FF0000", ((BatteryView) Launcher.widgetRefresher.iconSink).colorHex);
        assertEquals("FF0000", ((CalendarView) Launcher.widgetRefresher.textSink).colorHex);
        assertEquals("FF0000", ((AllAppsController) Launcher.widgetRefresher.allAppsPage).gridIconConfig.colorHex);
        assertEquals("FF0000", ReflectionHelpers.getStaticField(CustomKeyboardView2.class, "themeColor"));
        // assertNotSame proves only that a different bitmap object is now the wallpaper.
        assertNotSame(wallpaperBefore, LauncherTestSupport.wallpaper(launcher));

        LauncherTestSupport.click(text(launcher.getString(R.string.ok)));
        // OK on the applied message closes the screen and leaves the back stack empty.
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void moreColoursPickerCancelLeavesAndOkAppliesThePickedColour() {
        String more = launcher.getString(R.string.more) + " " + launcher.getString(R.string.themeColor);
        LauncherTestSupport.click(text(more));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without applying, so the colour stays at "01fdd7".
        LauncherTestSupport.click(picker.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(picker.isShowing());
        assertEquals("01fdd7", launcher.preferences.getThemeColor());

        LauncherTestSupport.click(text(more));
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK without touching the picker applies its initial colour, which the test expects to be
        // "00FF00".
        LauncherTestSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        background.runAll();
        LauncherTestSupport.idle();
        assertNotNull(text(launcher.getString(R.string.theme_color_applied)));
        assertEquals("00FF00", launcher.preferences.getThemeColor());
    }

    @Test
    public void backLeavesTheScreen() {
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        // After back, the screen title is no longer in the window.
        assertNull(text(launcher.getString(R.string.themeColor)));
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    private View root() {
        return launcher.getWindow().getDecorView();
    }

    private View text(String text) {
        return LauncherTestSupport.findText(root(), text);
    }
}
