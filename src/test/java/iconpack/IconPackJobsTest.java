/*
 * Drives the icon pack settings screen. Each test starts the launcher with the terms accepted,
 * opens the Icon pack row from Settings and inspects the IconPackFragment in the fragment holder.
 * One test installs a fake pack whose resources reuse the app's own XML and hand out one drawable
 * for every icon. It checks that choosing the pack updates the stored preference, the icon cache,
 * the home tile and the drawer icon, and that the default entry brings back the bundled resource.
 * Others cover the no-pack state with its store link, and a home with no items.
 */
package iconpack;

import static com.alvaria.latestlauncher.LauncherTestSupport.click;
import static com.alvaria.latestlauncher.LauncherTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.allapps.AllAppsController;
import app.battery.AppIconView;
import app.battery.FolderIconView2;
import app.battery.FolderViewBuilder;
import app.db.LauncherDatabase;
import app.icons.LauncherState;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import settings2.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class IconPackJobsTest {

    /**
     * Package of the fake pack, also the value the icon pack preference must hold once it is
     * chosen.
     */
    private static final String PACK = "com.example.neonicons";
    /**
     * Icon cache key for the first sample app's launch activity: the activity class, "##", then
     * the package.
     */
    private static final String CHROME = "com.android.chrome.MainActivity##com.android.chrome";

    /**
     * The fragment now in R.id.fragment_holder, that is, the screen on top; null when the holder
     * is empty.
     */
    private static Fragment top(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static List<FolderViewBuilder> previewTiles(Launcher launcher) {
        List<FolderViewBuilder> tiles = new ArrayList<>();
        // Walks the preview container breadth first and keeps only FolderViewBuilder views, which
        // these tests count as preview tiles.
        for (View view : LauncherTestSupport.all(((IconPackFragment) top(launcher)).previewContainer)) {
            if (view instanceof FolderViewBuilder) {
                tiles.add((FolderViewBuilder) view);
            }
        }
        return tiles;
    }

    /** An icon pack app answering org.adw.launcher.THEMES; its resources hold an appfilter and draw every icon as packIcon. */
    private static void installIconPack(Drawable packIcon) {
        Resources own = RuntimeEnvironment.getApplication().getResources();
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        info.applicationInfo.nonLocalizedLabel = "Neon Icons";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName theme = new ComponentName(PACK, PACK + ".Theme");
        pm.addActivityIfNotPresent(theme);
        try {
            pm.addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Robolectric's package manager hands out these Resources for the pack's package, so the
        // launcher reads this object when it loads the pack.
        ShadowPackageManager.resources.put(PACK, new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // Every lookup is resolved in the app's own package, so a name asked of the pack
                // finds the app's own resource of that name and type.
                return own.getIdentifier(name, type, RuntimeEnvironment.getApplication().getPackageName());
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // Returns the app's own XML for the id that getIdentifier produced above.
                return own.getXml(id);
            }

            @Override
            public Drawable getDrawable(int id) {
                // Every drawable id gives the same object, which lets the test compare with
                // assertSame instead of comparing pixels.
                return packIcon;
            }
        });
    }

    private static Launcher openIconPacks() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        LauncherTestSupport.openSettingsRow(launcher, R.string.icon_pack);
        // openSettingsRow scrolls the settings list until the row is shown and taps it; this check
        // proves the tap replaced the top fragment.
        assertTrue(top(launcher) instanceof IconPackFragment);
        return launcher;
    }

    @Test
    public void withNoPackInstalledTheScreenPreviewsHomeIconsAndOffersTheStore() {
        Launcher launcher = openIconPacks();
        View root = top(launcher).getView();
        // The preview shows at most eight home icons: with 6 home items 6 tiles are expected, with
        // 12 only 8.
        assertEquals(Math.min(8, LauncherState.homeItems.size()), previewTiles(launcher).size());
        assertNotNull(findText(root, launcher.getString(R.string.default_icon)));
        assertNotNull(findText(root, launcher.getString(R.string.system_icon)));
        assertNotNull(findText(root, launcher.getString(R.string.no_iconpack)));

        // With no pack installed, this entry starts an outside activity rather than opening a
        // screen; getNextStartedActivity takes it from Robolectric's queue.
        click(findText(root, launcher.getString(R.string.iconpack)));

        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The intent must be a VIEW of a store search address.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/search"));
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        // Back returns to the settings list that openIconPacks came from.
        assertTrue(top(launcher) instanceof SettingsFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAnInstalledPackShowsItsIconsOnHomeAndInTheDrawerAndDefaultBringsTheAppsOwnBack() {
        Drawable packIcon = new ColorDrawable(Color.MAGENTA);
        installIconPack(packIcon);
        Launcher launcher = openIconPacks();
        View root = top(launcher).getView();
        // Once a pack is installed, the no-pack message is not shown.
        assertNull(findText(root, launcher.getString(R.string.no_iconpack)));
        assertTrue(previewTiles(launcher).size() > 0);
        View screen = launcher.getWindow().getDecorView();
        // Draws the whole window once into a bitmap that is then dropped; only the drawing itself
        // is exercised here.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));

        // The pack row shows the pack's nonLocalizedLabel; the click goes to the label's parent,
        // the row view.
        click((View) findText(root, "Neon Icons").getParent());
        LauncherTestSupport.idle();

        assertEquals(PACK, launcher.preferences.getIconPack());
        // The cached icon for the first sample app is the very drawable the fake Resources return,
        // so it came from the pack.
        assertSame(packIcon, LauncherState.iconCache.get(CHROME));
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        // After going back, both the home tile and the drawer entry must use the pack drawable.
        assertSame(packIcon, homeIcon(launcher));
        assertSame(packIcon, drawerIcon());

        LauncherTestSupport.openSettingsRow(launcher, R.string.icon_pack);
        // The default entry stores the app's own package name as the icon pack, as the assertion
        // below checks.
        click((View) findText(top(launcher).getView(), launcher.getString(R.string.default_icon)).getParent());
        LauncherTestSupport.idle();
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        assertEquals(launcher.getPackageName(), launcher.preferences.getIconPack());
        // The shadow records the resource id a drawable was created from, showing the home tile
        // uses the bundled drawable again.
        assertEquals(R.drawable.com_android_chrome, shadowOf(homeIcon(launcher)).getCreatedFromResId());
    }

    @Test
    public void withAnEmptyHomeTheScreenStillOpens() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        // Empties TAB_APP_INFO after start, so the icon pack screen finds no home items to
        // preview.
        LauncherDatabase.getInstance().database.execSQL("delete from TAB_APP_INFO");
        LauncherTestSupport.openSettingsRow(launcher, R.string.icon_pack);
        assertTrue(top(launcher) instanceof IconPackFragment);
        // No home items give no preview tiles, and the screen still opens.
        assertEquals(0, previewTiles(launcher).size());
    }

    /** The Chrome tile on the home page. */
    private static Drawable homeIcon(Launcher launcher) {
        for (View view : LauncherTestSupport.all(launcher.getWindow().getDecorView())) {
            // Home tiles are matched by the package name stored as a view tag under the
            // R.string.TAG_APP_PACKAGE_NAME key.
            if (view instanceof FolderIconView2 && "com.android.chrome".equals(view.getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                return ((FolderIconView2) view).topLeftIcon;
            }
        }
        // Null means no tile carries that package tag.
        return null;
    }

    /** The Chrome icon in the app drawer. */
    private static Drawable drawerIcon() {
        // The drawer page is reached through the static widgetRefresher; only the children its
        // RecyclerView currently holds are searched.
        AllAppsController drawer = (AllAppsController) Launcher.widgetRefresher.allAppsPage;
        for (View view : LauncherTestSupport.all(drawer.appsRecyclerView)) {
            // Drawer icons are matched by their label, the one given at install.
            if (view instanceof AppIconView && "Chrome".equals(((AppIconView) view).label)) {
                return ((AppIconView) view).icon;
            }
        }
        return null;
    }
}
