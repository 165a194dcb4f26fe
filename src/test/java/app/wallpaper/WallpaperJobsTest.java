/*
 * Opens the wallpaper screen from the home overlay before each test and finds its list, the
 * RecyclerView whose adapter is a WallpaperAdapter. AsyncTask work is held on a paused executor.
 * This lets the tests watch thumbnails appear only after runAll, and see the "applying" text
 * before the chosen design becomes the device wallpaper. The tests also preview a design and leave
 * the preview and the list through back and the list's own back control.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.icons.BitmapCache;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {

    /**
     * Thumbnail rendering and the apply job wait here until runAll().
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private Launcher launcher;
    private RecyclerView list;

    /** Long-press home, then "Wallpaper" in the overlay. */
    @Before
    public void openWallpapersFromTheHomeOverlay() {
        launcher = LauncherTestSupport.startAccepted();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Launcher.showHomeOverlay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        LauncherTestSupport.click(launcher.findViewById(R.id.wallpaperSetting));
        // Keeps the last matching RecyclerView. list stays null if none is shown.
        for (View view : LauncherTestSupport.all(root())) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WallpaperAdapter) {
                list = (RecyclerView) view;
            }
        }
    }

    @Test
    public void listShowsTheDesignsInThreeColumnsWithThumbnailsRenderedInTheBackground() {
        // 115 designs laid out in 3 columns.
        assertEquals(115, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Cache keys are the one-based design number plus "_wallpaper". Before runAll, not even
        // design 1 is cached.
        assertNull(BitmapCache.getInstance().get("1_wallpaper"));
        background.runAll();
        LauncherTestSupport.idle();
        WallpaperAdapter.WallpaperHolder first = (WallpaperAdapter.WallpaperHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(launcher.getString(R.string.wallpaper) + " 1", first.label.getText().toString());
        // assertSame proves the holder shows the very bitmap held in BitmapCache.
        assertSame(BitmapCache.getInstance().get("1_wallpaper"), ((BitmapDrawable) first.thumbnail.getDrawable()).getBitmap());
    }

    @Test
    public void tapDesignThenApplyDrawsItAtScreenSizeAsTheWallpaperAndStoresIt() {
        Bitmap before = LauncherTestSupport.wallpaper(launcher);
        // Adapter position 4 is "Wallpaper 5", because labels are one-based.
        LauncherTestSupport.click(list.findViewHolderForAdapterPosition(4).itemView);
        assertNotNull(text(launcher.getString(R.string.apply_wallpaper)));
        assertNotNull(text(launcher.getString(R.string.wallpaper) + " 5"));

        View apply = null;
        for (View view : LauncherTestSupport.all(root())) {
            // The apply button is found by its ApplyClickListener.
            if (shadowOf(view).getOnClickListener() instanceof ApplyClickListener) {
                apply = view;
            }
        }
        LauncherTestSupport.click(apply);
        assertNotNull(text(launcher.getString(R.string.applying_wallpaper)));
        background.runAll();
        LauncherTestSupport.idle();
        assertNotNull(text(launcher.getString(R.string.wallpaper_applied)));

        Bitmap applied = LauncherTestSupport.wallpaper(launcher);
        assertNotSame(before, applied);
        DisplayMetrics screen = new DisplayMetrics();
        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        // The width equals the real screen width, while the height may exceed the screen's.
        assertEquals(screen.widthPixels, applied.getWidth());
        assertTrue(applied.getHeight() >= screen.heightPixels);
        // The stored index is the one-based design number, 5 for position 4.
        assertEquals(5, launcher.preferences.getAppliedWallpaperIndex());
        // drawn in the theme colour, as the thumbnail (palette index -1)
        assertEquals(-1, launcher.preferences.getInt(R.string.pref_key__wallpaper_color_index, 0));

        LauncherTestSupport.click(text(launcher.getString(R.string.ok)));
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void previewMarksTheAppliedDesignAndBackLeavesItThenTheList() {
        // design 7 is the one the first start applied
        LauncherTestSupport.click(list.findViewHolderForAdapterPosition(6).itemView);
        // The previewed design is marked with the applied label.
        assertNotNull(text(launcher.getString(R.string.applied)));
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        // Back closes only the preview, and the wallpaper list title stays.
        assertNull(text(launcher.getString(R.string.apply_wallpaper)));
        assertNotNull(text(launcher.getString(R.string.wallpaper)));

        View back = null;
        for (View view : LauncherTestSupport.all(root())) {
            // The list's back control is found by its LauncherClickListener, and clicking it
            // empties the back stack.
            if (shadowOf(view).getOnClickListener() instanceof LauncherClickListener) {
                back = view;
            }
        }
        LauncherTestSupport.click(back);
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    private View root() {
        return launcher.getWindow().getDecorView();
    }

    private View text(String text) {
        return LauncherTestSupport.findText(root(), text);
    }
}
