/*
 * Robolectric tests that drive the launcher's app drawer, shown as pager page 1, through real view
 * events and check what a user would see. They cover letter sections, the grid/list toggle,
 * launching and the recents row, the long-press popup, the side letter bar, search with the in-app
 * keyboard, package broadcasts, default home tiles, notification badges and the app picker. Each
 * test starts the launcher through LauncherTestSupport, most often startAccepted, then moves to
 * page 1 with showPage and reaches the drawer through the static
 * Launcher.widgetRefresher.allAppsPage. The labels, cell and letters helpers walk a view tree and
 * read shown AppIconView cells or TextView letters.
 */
package com.alvaria.latestlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.allapps.AllAppsController;
import app.battery.AppIconView;
import app.bindapp.AllAppsFragment;
import app.category.AppInfo;
import app.icons.LauncherState;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.latestlauncher.utils.NLService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /**
     * Read afresh on each call, so after a second start the current drawer instance is returned;
     * the cast throws if the page held is not an AllAppsController.
     */
    private static AllAppsController drawer() {
        return (AllAppsController) Launcher.widgetRefresher.allAppsPage;
    }

    private static void showPage(int page) {
        // Passing false jumps to the page without a smooth scroll, and the idle that follows lets
        // work posted by the page change run before any assertion.
        LauncherState.layoutConfig.pager.setCurrentItem(page, false);
        LauncherTestSupport.idle();
    }

    /** Labels of the app cells shown under root, in order. */
    private static List<String> labels(View root) {
        // Order is whatever order LauncherTestSupport.all visits views in, and cells that are not
        // shown are skipped, so only visible cells count.
        List<String> labels = new ArrayList<>();
        for (View view : LauncherTestSupport.all(root)) {
            if (view instanceof AppIconView && view.isShown()) {
                labels.add(((AppIconView) view).label);
            }
        }
        return labels;
    }

    /**
     * Returns the first shown cell whose label matches exactly, or null; callers use the result
     * directly, so a missing label fails the test with an exception.
     */
    private static AppIconView cell(View root, String label) {
        for (View view : LauncherTestSupport.all(root)) {
            if (view instanceof AppIconView && view.isShown() && label.equals(((AppIconView) view).label)) {
                return (AppIconView) view;
            }
        }
        return null;
    }

    private static List<String> letters(AllAppsController drawer) {
        return letters(drawer.letterIndexLayout);
    }

    /**
     * Every TextView under the index is taken, shown or not, so the list holds one entry per
     * letter view in visiting order.
     */
    private static List<String> letters(View index) {
        List<String> letters = new ArrayList<>();
        for (View view : LauncherTestSupport.all(index)) {
            if (view instanceof TextView) {
                letters.add(((TextView) view).getText().toString());
            }
        }
        return letters;
    }

    private static View keyboard(Launcher launcher) {
        return launcher.getWindow().getDecorView().findViewWithTag(CustomKeyboard.TAG);
    }

    @Test
    public void drawerListsInstalledAppsAToZInLetterSections() {
        LauncherTestSupport.startAccepted();
        showPage(1);
        // With the default installed apps there is one index letter per distinct first letter, and
        // the cells run A to Z across sections.
        assertEquals(List.of("C", "L", "M", "P", "S", "W"), letters(drawer()));
        assertEquals(List.of("Camera", "Chrome", "Latest Launcher", "Messages"), labels(drawer().appsRecyclerView).subList(0, 4));
    }

    @Test
    public void gridListToggleSwitchesTheCellsAndIsKept() {
        LauncherTestSupport.startAccepted();
        showPage(1);
        // Switching to list view leaves one column per section, as read by columns().
        LauncherTestSupport.click(drawer().listIcon);
        assertEquals(1, columns());

        // A plain start with no acceptance step shows that the list choice survives a new launch;
        // the grid icon then brings back four columns.
        LauncherTestSupport.start();
        showPage(1);
        assertEquals(1, columns());
        LauncherTestSupport.click(drawer().gridIcon);
        assertEquals(4, columns());
    }

    /** Columns of the first letter section's cells. */
    private static int columns() {
        // Relies on the drawer list's first child being a section group whose second child is that
        // section's own RecyclerView with a GridLayoutManager; the casts fail if that nesting
        // changes.
        RecyclerView section = (RecyclerView) ((android.view.ViewGroup) drawer().appsRecyclerView.getChildAt(0)).getChildAt(1);
        return ((GridLayoutManager) section.getLayoutManager()).getSpanCount();
    }

    @Test
    public void tappingAnAppStartsItAndPutsItInTheRecentsRow() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        showPage(1);
        LauncherTestSupport.click(cell(drawer().appsRecyclerView, "Chrome"));
        // The shadow records started intents; getNextStartedActivity takes the next one off that
        // record.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.android.chrome.MainActivity", started.getComponent().getClassName());

        // Opening search through searchViewBack is what shows the recents row, with the app
        // launched last at its head.
        LauncherTestSupport.click(drawer().searchViewBack);
        assertTrue(drawer().recentApps.isShown());
        assertEquals("Chrome", labels(drawer().recentApps).get(0));
    }

    @Test
    public void longPressShowsTheOptionsPopupWhoseAppInfoOpensDetails() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        showPage(1);
        cell(drawer().appsRecyclerView, "Chrome").performLongClick();
        LauncherTestSupport.idle();
        assertTrue(LauncherState.overlayLayout.isShown());
        assertNotNull(LauncherTestSupport.findText(LauncherState.overlayLayout, launcher.getString(R.string.uninstall)));
        // findText gives the option's text view; its parent is the tappable row, hence getParent
        // before the click.
        LauncherTestSupport.click((View) LauncherTestSupport.findText(LauncherState.overlayLayout, launcher.getString(R.string.appInfo)).getParent());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.android.chrome", started.getDataString());
        assertFalse(LauncherState.overlayLayout.isShown());
    }

    @Test
    public void dragOnTheSideBarJumpsToTheLettersSection() {
        // One extra package per letter, named org.letter.X with label Xapp, so every letter A to Z
        // has a section; for c = 'H' the slot is 7 and holds {"org.letter.H", "Happ"}.
        String[][] more = new String[26][];
        for (char c = 'A'; c <= 'Z'; c++) {
            more[c - 'A'] = new String[] {"org.letter." + c, c + "app"};
        }
        StartLauncher.installApps(more);
        LauncherTestSupport.startAccepted();
        showPage(1);
        AllAppsController drawer = drawer();
        // With all 26 letters present and sections in the same A to Z order, H's place in the
        // index is also its section's position in the drawer list, which the last assertion relies
        // on.
        int w = letters(drawer).indexOf("H");
        // Aims at the centre of H's slot, assuming letters share the bar height evenly: with w =
        // 7, 26 letters and a bar 520 px high, y = 7.5 * 520 / 26 = 150.
        float y = (w + 0.5f) * drawer.letterIndexLayout.getHeight() / letters(drawer).size();
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at x 5 is sent, with no move or up, so the jump has to happen on the
        // down event alone.
        drawer.letterIndexLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        LauncherTestSupport.idle();
        // layoutManager belongs to the outer section list, so its first visible item is the
        // section index w.
        assertEquals(w, drawer.layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void searchShowsTheInAppKeyboardAndRecentsFiltersClearsAndCloses() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        showPage(1);
        AllAppsController drawer = drawer();
        LauncherTestSupport.click(drawer.searchViewBack);
        // The keyboard is found by CustomKeyboard.TAG on the decor view and must be shown once
        // search opens.
        assertTrue(keyboard(launcher).isShown());
        assertTrue(drawer.recentAppsLayoutAdapter.isShown());

        // "wh" leaves only WhatsApp, so matching ignores the case of the typed letters.
        drawer.searchInput.setText("wh");
        LauncherTestSupport.idle();
        assertEquals(List.of("WhatsApp"), labels(drawer.appsRecyclerView));
        // The search action is sent before clearing; the cancel icon must still empty the text
        // afterwards.
        drawer.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LauncherTestSupport.click(drawer.cancelIcon);
        assertEquals("", drawer.searchInput.getText().toString());

        // The search icon closes search: the input and keyboard hide and the full list returns,
        // starting again at Camera.
        LauncherTestSupport.click(drawer.searchIcon);
        assertFalse(drawer.searchInput.isShown());
        assertFalse(keyboard(launcher).isShown());
        assertEquals("Camera", labels(drawer.appsRecyclerView).get(0));
    }

    @Test
    public void searchIsResetWhenTheDrawerPageIsLeft() {
        LauncherTestSupport.startAccepted();
        showPage(1);
        LauncherTestSupport.click(drawer().searchViewBack);
        drawer().searchInput.setText("wh");
        // Leaving the drawer page clears allAppsOpen, hides the input with GONE and shows the
        // search label again.
        showPage(0);
        assertFalse(LauncherState.allAppsOpen);
        assertEquals(View.GONE, drawer().searchInput.getVisibility());
        assertEquals(View.VISIBLE, drawer().searchLabel.getVisibility());
    }

    @Test
    public void gearOpensTheSettingsScreen() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        showPage(1);
        LauncherTestSupport.click(drawer().settingsIcon);
        Fragment top = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(top instanceof settings2.SettingsFragment);
        assertTrue(top.getView().isShown());
    }

    @Test
    public void installAndUninstallBroadcastsRefreshDrawerHomeTilesAndRecents() {
        // Uses start instead of startAccepted and then taps the continue text, so this test passes
        // the acceptance screen through its own UI.
        ActivityController<Launcher> controller = LauncherTestSupport.start();
        Launcher launcher = controller.get();
        LauncherTestSupport.click(LauncherTestSupport.findText(launcher.getWindow().getDecorView(), launcher.getString(R.string.continu)));
        showPage(1);
        // Launching Chrome puts it in recents, and opening then closing search returns the drawer
        // to its normal list before the broadcasts.
        LauncherTestSupport.click(cell(drawer().appsRecyclerView, "Chrome"));
        LauncherTestSupport.click(drawer().searchViewBack);
        LauncherTestSupport.click(drawer().searchIcon);
        // The package is added to the package manager before the PACKAGE_ADDED broadcast, so the
        // refresh can find it and a Z section appears.
        StartLauncher.installApps(new String[][] {{"us.zoom", "Zoom"}});
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:us.zoom")));
        LauncherTestSupport.idle();
        assertTrue(letters(drawer()).contains("Z"));

        // The activity is paused while Chrome's activity and package are removed and the broadcast
        // is sent, then resumed, so the refresh must take effect across a pause and resume.
        controller.pause();
        shadowOf(launcher.getPackageManager()).removeActivity(new ComponentName("com.android.chrome", "com.android.chrome.MainActivity"));
        shadowOf(launcher.getPackageManager()).removePackage("com.android.chrome");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.android.chrome")));
        LauncherTestSupport.idle();
        controller.resume();
        LauncherTestSupport.idle();
        // Moves the main looper clock 10 ms forward so short delayed work from the resume runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(List.of("Camera", "Latest Launcher"), labels(drawer().appsRecyclerView).subList(0, 2));
        // Each home tile's package tag must not mention Chrome; String.valueOf turns a missing tag
        // into "null", which passes.
        for (Object tile : Launcher.widgetRefresher.views) {
            assertFalse(String.valueOf(((View) tile).getTag(R.string.TAG_APP_PACKAGE_NAME)).contains("chrome"));
        }
        assertFalse(launcher.preferences.getRecentApps().contains("chrome"));
    }

    @Test
    public void emptyDatabaseGivesDefaultTilesAndCategoryFolders() {
        LauncherTestSupport.startAccepted();
        List<AppInfo> tiles = LauncherState.homeItems;
        // With an empty database the launcher builds 22 home items: four fixed app tiles, then a
        // communication folder whose first app is WhatsApp.
        assertEquals(22, tiles.size());
        assertEquals(List.of("com.android.dialer", "com.google.android.apps.messaging", "com.android.chrome", "com.android.camera"),
                List.of(tiles.get(0).packageName, tiles.get(1).packageName, tiles.get(2).packageName, tiles.get(3).packageName));
        AppInfo folder = tiles.get(4);
        assertEquals("FOLDER", folder.type);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.communication), folder.appName);
        assertEquals("com.whatsapp", folder.folderItems.get(0).packageName);
    }

    @Test
    public void notificationBadgeReachesTheDrawerIcon() {
        LauncherTestSupport.startAccepted();
        showPage(1);
        // setupService creates the service, and onNotificationPosted is called directly with a
        // Chrome notification of id 1.
        NLService service = Robolectric.setupService(NLService.class);
        Notification notification = new Notification();
        service.onNotificationPosted(new StatusBarNotification("com.android.chrome", "com.android.chrome", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 1000L));
        LauncherTestSupport.idle();
        assertEquals(1, cell(drawer().appsRecyclerView, "Chrome").badgeCount);
    }

    @Test
    public void appPickerListsSearchesIndexesAndGoesBack() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        View tile = null;
        // The tile == null check keeps the first shown Chrome tile while the loop runs on through
        // every view.
        for (View view : LauncherTestSupport.all(launcher.getWindow().getDecorView())) {
            if (tile == null && view.isShown() && "com.android.chrome".equals(view.getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                tile = view;
            }
        }
        tile.performLongClick();
        LauncherTestSupport.idle();
        LauncherTestSupport.click((View) LauncherTestSupport.findText(LauncherState.overlayLayout, launcher.getString(R.string.changeApp)).getParent());
        AllAppsFragment picker = (AllAppsFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // The picker lists all seven installed apps in one A to Z run.
        assertEquals(List.of("Camera", "Chrome", "Latest Launcher", "Messages", "Phone", "Settings", "WhatsApp"), labels(picker.getView()));

        // The search label's parent is the tappable part that opens the search field.
        LauncherTestSupport.click((View) picker.searchLabel.getParent());
        picker.searchEditText.setText("wh");
        LauncherTestSupport.idle();
        assertEquals(List.of("WhatsApp"), labels(picker.getView()));
        // The first back closes only the picker's search, hiding the field and bringing back all
        // seven apps.
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        assertEquals(View.GONE, picker.searchEditText.getVisibility());
        assertEquals(7, labels(picker.getView()).size());

        // Same slot-centre formula as the drawer test, applied to the picker's side index and the
        // letter W.
        float y = (letters(picker.sideIndexLayout).indexOf("W") + 0.5f) * picker.sideIndexLayout.getHeight() / letters(picker.sideIndexLayout).size();
        long now = SystemClock.uptimeMillis();
        picker.sideIndexLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("W", picker.alphabetHint.getText().toString());

        // The second back removes the picker, leaving the fragment holder empty.
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        assertNull(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder));
    }
}
