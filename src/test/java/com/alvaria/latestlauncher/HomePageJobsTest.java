/*
 * Robolectric tests of the home screen cover tiles, folders, long-press menus, the tools, battery,
 * apps and more buttons, the clock, calendar and battery widgets, swipes, the long-press overlay,
 * back and home-key handling, and notification badges. Each test starts a fresh launcher through
 * LauncherTestSupport.startAccepted(). Views are found by their R.string.TAG_APP_PACKAGE_NAME tag,
 * by their shown text, or by the class of their click listener. Results are read from intents the
 * shadow activity records, the fragment in the holder, static LauncherState and Launcher fields,
 * and what LauncherDatabase.loadAppItems reads back.
 */
package com.alvaria.latestlauncher;

import static com.alvaria.latestlauncher.LauncherTestSupport.all;
import static com.alvaria.latestlauncher.LauncherTestSupport.click;
import static com.alvaria.latestlauncher.LauncherTestSupport.findText;
import static com.alvaria.latestlauncher.LauncherTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import app.battery.BatteryView;
import app.battery.CalendarView;
import app.battery.ClockView;
import app.battery.QuickSettingsView;
import app.bindapp.AllAppsFragment;
import app.category.AppInfo;
import app.db.LauncherDatabase;
import app.icons.GestureTouchListener;
import app.icons.LauncherState;
import app.lock.LockFragment;
import app.themecolor.ThemeColorFragment;
import app.util.FolderHeader;
import app.wallpaper.WallpaperFragment2;
import com.alvaria.latestlauncher.utils.NLService;
import icons.BadgeIcon;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import launcher.home.ArrowClickListener;
import launcher.home.BatteryClickListener;
import launcher.home.HomeScreenBuilder;
import launcher.home.MoreClickListener;
import launcher.home.AppDrawerClickListener;
import launcher.home.ToolsClickListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import settings2.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomePageJobsTest {

    /**
     * Package names of the installed test apps. The tile for CHROME starts CHROME +
     * ".MainActivity".
     */
    private static final String CHROME = "com.android.chrome";
    private static final String WHATSAPP = "com.whatsapp";

    private Launcher launcher;

    @Before
    public void startFresh() {
        launcher = LauncherTestSupport.startAccepted();
    }

    private View root() {
        return launcher.getWindow().getDecorView();
    }

    private View tile(String packageName) {
        // The first shown view anywhere in the window that carries this package tag, or null.
        return withTag(root(), packageName);
    }

    private View withTag(View root, String packageName) {
        for (View view : all(root)) {
            // isShown requires every ancestor to be visible, so tagged views in hidden panels or
            // closed folders are passed over.
            if (view.isShown() && packageName.equals(view.getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                return view;
            }
        }
        return null;
    }

    private View withListener(Class<?> type) {
        for (View view : all(root())) {
            // Buttons without text are found by their listener class. isInstance is false for a
            // null listener, so views without one are skipped, and null is returned if no view
            // matches.
            if (type.isInstance(shadowOf(view).getOnClickListener())) {
                return view;
            }
        }
        return null;
    }

    /** Taps the shown text, or the nearest parent that listens for taps. */
    private void tap(int textId) {
        View view = findText(root(), launcher.getString(textId));
        // The label text view is often not the clickable one, so the loop climbs parent by parent
        // to the first view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private Fragment shownFragment() {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private View makeFolder(String packageName) {
        View tile = tile(packageName);
        // A long press opens the tile menu, and create_folder converts this same view in place, so
        // the returned view is the folder.
        tile.performLongClick();
        tap(R.string.create_folder);
        return tile;
    }

    @Test
    public void tappingATileStartsItsApp() {
        click(tile(CHROME));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(CHROME, CHROME + ".MainActivity"), started.getComponent());
    }

    @Test
    public void tappingALockedTileShowsThePinScreen() {
        LauncherState.lockedApps = new HashSet<>(Collections.singleton(CHROME + ".MainActivity##" + CHROME));
        click(tile(CHROME));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(shownFragment() instanceof LockFragment);
    }

    @Test
    public void changeAppReplacesTheTileWithThePickedApp() {
        View tile = tile(CHROME);
        // TAG_ICON_NUM holds the tile's slot, which is also its index in the list loadAppItems
        // returns.
        int slot = (Integer) tile.getTag(R.string.TAG_ICON_NUM);
        tile.performLongClick();
        assertNotNull(findText(root(), launcher.getString(R.string.create_folder)));
        assertNotNull(findText(root(), launcher.getString(R.string.appInfo)));
        tap(R.string.changeApp);
        assertTrue(shownFragment() instanceof AllAppsFragment);
        // Picking WHATSAPP in AllAppsFragment retags this same tile view and overwrites the stored
        // item at its slot.
        click(withTag(shownFragment().getView(), WHATSAPP));
        assertEquals(WHATSAPP, tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        assertEquals(WHATSAPP, LauncherDatabase.getInstance().loadAppItems(launcher).get(slot).packageName);
    }

    @Test
    public void changeAppOnARepeatedDefaultTileChangesOnlyThatTile() {
        // few apps installed: the default home repeats the first app to fill its slots
        View lastTile = (View) Launcher.widgetRefresher.views.get(9);
        // Slot 9 shows the same package as slot 0. After the change only slot 9's stored item
        // differs, while slot 0 and LauncherState.homeItems entry 0 keep the first app. This shows
        // the change goes by slot, not by package.
        String first = LauncherState.homeItems.get(0).packageName;
        assertEquals(first, lastTile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        lastTile.performLongClick();
        tap(R.string.changeApp);
        click(withTag(shownFragment().getView(), WHATSAPP));
        List<AppInfo> stored = LauncherDatabase.getInstance().loadAppItems(launcher);
        assertEquals(WHATSAPP, stored.get(9).packageName);
        assertEquals(first, stored.get(0).packageName);
        assertEquals(first, LauncherState.homeItems.get(0).packageName);
    }

    @Test
    public void createFolderTurnsTheTileIntoAFolderHoldingTheApp() {
        View tile = makeFolder(CHROME);
        int slot = (Integer) tile.getTag(R.string.TAG_ICON_NUM);
        // The view is retagged FOLDER, and the stored item gets type FOLDER with the original app
        // as its first folder entry.
        assertEquals("FOLDER", tile.getTag(R.string.TAG_ICON_TYPE));
        AppInfo stored = LauncherDatabase.getInstance().loadAppItems(launcher).get(slot);
        assertEquals("FOLDER", stored.type);
        assertEquals(CHROME, stored.folderItems.get(0).packageName);
    }

    @Test
    public void appInfoOpensTheAppsDetails() {
        tile(CHROME).performLongClick();
        tap(R.string.appInfo);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // App info starts ACTION_APPLICATION_DETAILS_SETTINGS with data "package:" followed by the
        // package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + CHROME, started.getDataString());
    }

    @Test
    public void aFolderOpensToItsAppsAndLaunchesThem() {
        click(makeFolder(CHROME));
        // A new folder opens under the default folder title in FolderHeader.titleEdit, and its
        // members are laid out in LauncherState.folderLayout.
        assertEquals(launcher.getString(R.string.folder), FolderHeader.titleEdit.getText().toString());
        click(withTag(LauncherState.folderLayout, CHROME));
        assertEquals(CHROME, shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void renamingAFolderIsStored() {
        View folder = makeFolder(CHROME);
        click(folder);
        FolderHeader.titleEdit.setText("Web");
        // The name is saved on the IME done action and lands in the folder item's appName.
        FolderHeader.titleEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Web", LauncherDatabase.getInstance().loadAppItems(launcher).get((Integer) folder.getTag(R.string.TAG_ICON_NUM)).appName);
    }

    private View addToFolder(String packageName) {
        View folder = makeFolder(CHROME);
        click(folder);
        // In the open folder, any shown clickable view without a package tag is clicked; the add
        // control is such a view. The app list it opens sits in overlayLayout, where the package
        // is then ticked.
        for (View view : all(LauncherState.folderLayout)) {
            if (view.hasOnClickListeners() && view.isShown() && view.getTag(R.string.TAG_APP_PACKAGE_NAME) == null) {
                click(view);
            }
        }
        click(withTag(LauncherState.overlayLayout, packageName));
        return folder;
    }

    @Test
    public void addTileAddsTheCheckedAppsOnUpdate() {
        View folder = addToFolder(WHATSAPP);
        // Update commits the tick, so the folder holds two items: CHROME and the added app.
        tap(R.string.update);
        assertEquals(2, LauncherDatabase.getInstance().loadAppItems(launcher).get((Integer) folder.getTag(R.string.TAG_ICON_NUM)).folderItems.size());
    }

    @Test
    public void backFromTheAppListAlsoSavesTheFolder() {
        View folder = addToFolder(WHATSAPP);
        // Back from the app list without tapping update still saves the added app.
        launcher.onBackPressed();
        idle();
        assertEquals(2, LauncherDatabase.getInstance().loadAppItems(launcher).get((Integer) folder.getTag(R.string.TAG_ICON_NUM)).folderItems.size());
    }

    @Test
    public void removeFromFolderTakesTheAppOut() {
        View folder = addToFolder(WHATSAPP);
        tap(R.string.update);
        // A long press on a folder member shows a menu with appInfo and remove_from_folder.
        // Removing WHATSAPP leaves only CHROME in the stored folder.
        withTag(LauncherState.folderLayout, WHATSAPP).performLongClick();
        assertNotNull(findText(root(), launcher.getString(R.string.appInfo)));
        tap(R.string.remove_from_folder);
        List<AppInfo> left = LauncherDatabase.getInstance().loadAppItems(launcher).get((Integer) folder.getTag(R.string.TAG_ICON_NUM)).folderItems;
        assertEquals(1, left.size());
        assertEquals(CHROME, left.get(0).packageName);
    }

    @Test
    public void deletingAFolderAsksThenRestoresAnAppTile() {
        View folder = makeFolder(CHROME);
        // A long press on a folder asks for confirmation. Yes turns its slot back into an ICON
        // item and hides overlayLayout.
        folder.performLongClick();
        tap(R.string.yes);
        assertEquals("ICON", LauncherDatabase.getInstance().loadAppItems(launcher).get((Integer) folder.getTag(R.string.TAG_ICON_NUM)).type);
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());
    }

    @Test
    public void toolsButtonShowsQuickSettingsFromTheReceiversAndBackClosesIt() {
        HomeScreenBuilder home = (HomeScreenBuilder) Launcher.pagerController;
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Wi-Fi is enabled and its state broadcast is sent before the panel opens, so the
        // quick-settings view's first line reads wifiText, " : ", then onText.
        launcher.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        click(withListener(ToolsClickListener.class));
        assertEquals(View.VISIBLE, home.appsPanel.getVisibility());
        QuickSettingsView settings = (QuickSettingsView) Launcher.widgetRefresher.labelSink;
        assertEquals(settings.wifiText + " : " + settings.onText, settings.firstLine);
        launcher.onBackPressed();
        // Back hides appsPanel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.appsPanel.getVisibility());
    }

    @Test
    public void batteryButtonShowsLevelAndChargingFromTheStickyBroadcast() {
        HomeScreenBuilder home = (HomeScreenBuilder) Launcher.pagerController;
        // The sticky broadcast gives level 50 of scale 100 on AC power, followed by
        // power-connected. The battery view then holds level 50 and shows chargingText in place of
        // its percent text.
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        launcher.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        click(withListener(BatteryClickListener.class));
        assertEquals(View.VISIBLE, home.dockPanel.getVisibility());
        BatteryView battery = (BatteryView) Launcher.widgetRefresher.iconSink;
        assertEquals(50, battery.level);
        assertEquals(battery.chargingText, battery.percentText);
        launcher.onBackPressed();
        // Back hides dockPanel as INVISIBLE.
        assertEquals(View.INVISIBLE, home.dockPanel.getVisibility());
    }

    @Test
    public void appsMoreAndArrowButtons() {
        HomeScreenBuilder home = (HomeScreenBuilder) Launcher.pagerController;
        // The arrow enables the drawer and moves drawerLayout to y 0; back disables it. The apps
        // button moves the pager to page 1. Page 0 is restored before the more button opens
        // SettingsFragment.
        click(withListener(ArrowClickListener.class));
        assertTrue(home.enabled);
        assertEquals(0f, home.drawerLayout.getY(), 0f);
        launcher.onBackPressed();
        assertFalse(home.enabled);
        click(withListener(AppDrawerClickListener.class));
        assertEquals(1, LauncherState.layoutConfig.pager.getCurrentItem());
        LauncherState.layoutConfig.pager.setCurrentItem(0);
        idle();
        click(withListener(MoreClickListener.class));
        assertTrue(shownFragment() instanceof SettingsFragment);
    }

    /** The home buttons' stand-in art shows: tools, battery, apps and more each draw a colour of their own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeButtonsShowTheirArtInColoursOfTheirOwn() {
        // Each of the four buttons is drawn into a bitmap. The loop walks down the centre column
        // to the first fully opaque pixel and records its colour. It stops at the last row if no
        // pixel is opaque, so a blank button adds a transparent colour and fails the first check.
        // Four distinct colours must remain. Native graphics mode makes the drawing produce real
        // pixels.
        Set<Integer> colours = new HashSet<>();
        for (Class<?> listener : new Class<?>[]{ToolsClickListener.class, BatteryClickListener.class, AppDrawerClickListener.class, MoreClickListener.class}) {
            View button = withListener(listener);
            Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
            button.draw(new Canvas(bitmap));
            int y = 0;
            while (y < bitmap.getHeight() - 1 && Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, y)) < 255) {
                y++;
            }
            colours.add(bitmap.getPixel(bitmap.getWidth() / 2, y));
        }
        assertFalse(colours.contains(Color.TRANSPARENT));
        assertEquals(4, colours.size());
    }

    @Test
    public void widgetsFollowMinuteDateAndPower() {
        ClockView clock = (ClockView) Launcher.widgetRefresher.tickable;
        // Blanking minuteText and setting Launcher.lastMinute to -1 before one second of looper
        // time checks that the clock fills in the current minute by itself.
        clock.minuteText = "--";
        Launcher.lastMinute = -1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DateFormat.format("mm", Calendar.getInstance()).toString(), clock.minuteText);

        CalendarView calendar = (CalendarView) Launcher.widgetRefresher.textSink;
        // Clearing monthName and then sending ACTION_DATE_CHANGED checks that the calendar refills
        // it with the current month name in the default locale.
        calendar.monthName = "";
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date()), calendar.monthName);

        // Drawing fills calendar.cells. The last day number of the month must appear within the
        // first 35 cells.
        calendar.onDraw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(calendar.cells.subList(0, 35).contains(String.valueOf(calendar.daysInMonth)));

        BatteryView battery = (BatteryView) Launcher.widgetRefresher.iconSink;
        // A new sticky level of 30, followed by power-disconnected, updates battery.level to 30.
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
        launcher.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(30, battery.level);
    }

    private void longPressHome() {
        // A single ACTION_DOWN on page0, followed by two seconds of looper time and no ACTION_UP,
        // is treated as a long press.
        View page = LauncherState.layoutConfig.pager.findViewWithTag("page0");
        page.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void flingsCallTheSwipeOfTheirDirection() {
        StringBuilder swipes = new StringBuilder();
        // Only the two vertical callbacks are overridden, so the order of swipes is recorded. The
        // first gesture runs from y 100 to 400, through 250, and gives down; the second runs from
        // 400 to 100 and gives up. Each gesture takes 40 ms at x 100.
        GestureTouchListener listener = new GestureTouchListener(launcher) {
            @Override
            public void onSwipeUp() {
                swipes.append("up ");
            }

            @Override
            public void onSwipeDown() {
                swipes.append("down ");
            }
        };
        for (float[] fromTo : new float[][] {{100, 400}, {400, 100}}) {
            long time = SystemClock.uptimeMillis();
            listener.onTouch(null, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromTo[0], 0));
            listener.onTouch(null, MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, (fromTo[0] + fromTo[1]) / 2, 0));
            listener.onTouch(null, MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 100, fromTo[1], 0));
        }
        assertEquals("down up ", swipes.toString());
    }

    @Test
    public void longPressOnHomeShowsTheOverlayWhoseButtonsOpenTheirScreens() {
        // The long-press overlay is settingsLayout. Each of its three buttons opens its fragment.
        // After back, the overlay has to be reopened with another long press before the next
        // button is tapped.
        longPressHome();
        assertEquals(View.VISIBLE, LauncherState.layoutConfig.settingsLayout.getVisibility());
        tap(R.string.themeColor);
        assertTrue(shownFragment() instanceof ThemeColorFragment);
        launcher.onBackPressed();
        idle();

        longPressHome();
        tap(R.string.wallpaper);
        assertTrue(shownFragment() instanceof WallpaperFragment2);
        launcher.onBackPressed();
        idle();

        longPressHome();
        tap(R.string.settings);
        assertTrue(shownFragment() instanceof SettingsFragment);
    }

    @Test
    public void tappingTheBackdropClosesTheOverlay() {
        longPressHome();
        // Tapping the settingsLayout backdrop itself, then one second of looper time, clears
        // LauncherState.overlayShown and sets the layout GONE.
        click(LauncherState.layoutConfig.settingsLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(LauncherState.overlayShown);
        assertEquals(View.GONE, LauncherState.layoutConfig.settingsLayout.getVisibility());
    }

    @Test
    public void backReachesTheTopFragmentFirst() {
        // Back with a fragment shown removes that fragment first, which leaves the holder empty.
        click(withListener(MoreClickListener.class));
        assertTrue(shownFragment() instanceof SettingsFragment);
        launcher.onBackPressed();
        idle();
        assertNull(shownFragment());
    }

    @Test
    public void homeKeyReturnsToTheFirstPageAndClosesOverlays() {
        // With the pager on page 1 and a tile menu open, a home-category intent returns the pager
        // to page 0 and hides overlayLayout.
        LauncherState.layoutConfig.pager.setCurrentItem(1);
        tile(CHROME).performLongClick();
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        idle();
        assertEquals(0, LauncherState.layoutConfig.pager.getCurrentItem());
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());
    }

    @Test
    public void notificationsShowAsBadgesOnHomeTiles() {
        // The service is built through Robolectric, and the tile is read as a BadgeIcon. Posting
        // id 1 gives a badge of 1. Reposting id 1 with a later time keeps 1. Id 2 raises the count
        // to 2, and removing id 2 brings it back to 1.
        NLService service = Robolectric.buildService(NLService.class).create().get();
        Notification notification = new Notification.Builder(launcher, "c").setContentTitle("hi").build();
        service.onNotificationPosted(new StatusBarNotification(CHROME, CHROME, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        assertEquals(1, ((BadgeIcon) tile(CHROME)).getIconBadgeCount());
        // the same notification updated counts once; dismissing one of two leaves the other
        service.onNotificationPosted(new StatusBarNotification(CHROME, CHROME, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis() + 1000));
        assertEquals(1, ((BadgeIcon) tile(CHROME)).getIconBadgeCount());
        StatusBarNotification second = new StatusBarNotification(CHROME, CHROME, 2, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
        service.onNotificationPosted(second);
        assertEquals(2, ((BadgeIcon) tile(CHROME)).getIconBadgeCount());
        service.onNotificationRemoved(second);
        assertEquals(1, ((BadgeIcon) tile(CHROME)).getIconBadgeCount());
    }
}
