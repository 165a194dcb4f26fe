/*
 * Robolectric tests for the hidden-apps screen, reached through the settings list. They cover
 * hiding apps with the plus picker, launching a hidden app, the long-press menu, password
 * protection with and without a secure device lock, and the ways of closing the overlay and
 * screen. Helpers find views by click-listener class, by package tag or by label text under
 * launcher.fragmentHolder. Hidden-app state is read from and seeded straight into
 * LauncherDatabase.
 */
package app.hiddenapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.db.LauncherDatabase;
import app.icons.LauncherState;
import app.util.AppItem;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsJobsTest {

    /**
     * Key in "activity##package" form, compared with the hidden-apps list and with drawer items'
     * key().
     */
    private static final String CHROME = "com.android.chrome.MainActivity##com.android.chrome";
    private Launcher launcher;

    @Before
    public void start() {
        launcher = LauncherTestSupport.startAccepted();
    }

    @After
    public void awaitAppLoads() throws InterruptedException {
        LauncherTestSupport.awaitThreads();
    }

    @Test
    public void plusPicksAppsThatLeaveTheDrawerAndShowInTheList() throws Exception {
        open();
        assertTrue(text(R.string.noHiddenApp).isShown());
        // The plus control is found as the shown view whose listener is a BackButtonListener.
        LauncherTestSupport.click(clickable(BackButtonListener.class));
        LauncherTestSupport.click(app("com.android.chrome"));
        // The first back returns from the picker to the hidden list, where the app must now
        // appear.
        back();
        assertTrue(LauncherDatabase.getInstance().getHiddenApps().contains(CHROME));
        assertNotNull(app("com.android.chrome"));

        // A second back leaves the hidden-apps screen, leaving the settings entry as the one
        // back-stack entry.
        back();
        assertEquals(1, launcher.getSupportFragmentManager().getBackStackEntryCount());
        // The drawer reloads on another thread; drawerHas counts a list not yet loaded as holding
        // the app.
        LauncherTestSupport.awaitThreads();
        assertFalse(drawerHas(CHROME));
    }

    @Test
    public void tapStartsTheHiddenAppWithoutRecents() {
        hideChrome();
        open();
        LauncherTestSupport.click(app("com.android.chrome"));
        assertEquals("com.android.chrome", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // Launching from this list must not add the app to recents.
        assertFalse(launcher.preferences.getRecentApps().contains("com.android.chrome"));
    }

    @Test
    public void longPressUnhidesOnTheSameScreenOrOpensAppInfo() {
        hideChrome();
        open();
        app("com.android.chrome").performLongClick();
        // The long-press menu's rows hold the listener, so each label's parent is clicked.
        LauncherTestSupport.click((View) text(R.string.appInfo).getParent());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        app("com.android.chrome").performLongClick();
        LauncherTestSupport.click((View) text(R.string.unHideApp).getParent());
        LauncherTestSupport.idle();
        // Once the last app is unhidden, the database returns null rather than an empty list.
        assertNull(LauncherDatabase.getInstance().getHiddenApps());
        assertTrue(text(R.string.noHiddenApp).isShown());
        // Two entries remain, settings and hidden apps, so unhiding keeps the user on this screen.
        assertEquals(2, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void passwordProtectionAsksForTheDeviceCredential() {
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        // Marking the keyguard and device as secure makes setting a password go through the device
        // credential request.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        open();
        LauncherTestSupport.click(clickable(AppInfoClickListener.class));
        LauncherTestSupport.click((View) text(R.string.setPassword).getParent());
        answerCredential(Activity.RESULT_OK);
        assertTrue(launcher.preferences.isPasswordEnabled());
        assertEquals(launcher.getString(R.string.password_enabled), ShadowToast.getTextOfLatestToast());

        back();
        LauncherTestSupport.openSettingsRow(launcher, R.string.hiddenApps);
        // On re-entry the credential is asked again, and a cancelled answer keeps the hidden-apps
        // screen from opening.
        answerCredential(Activity.RESULT_CANCELED);
        assertFalse(top() instanceof HiddenAppsFragment);
    }

    @Test
    public void noScreenLockCardContinuesToSecuritySettingsOrCancels() {
        open();
        LauncherTestSupport.click(clickable(AppInfoClickListener.class));
        LauncherTestSupport.click((View) text(R.string.setPassword).getParent());
        LauncherTestSupport.click(text(R.string.cancel));
        assertEquals(View.GONE, HiddenAppsFragment.overlay.getVisibility());

        LauncherTestSupport.click(clickable(AppInfoClickListener.class));
        LauncherTestSupport.click((View) text(R.string.setPassword).getParent());
        LauncherTestSupport.click(text(R.string.continu));
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        // Continuing to security settings does not turn the password on.
        assertFalse(launcher.preferences.isPasswordEnabled());
    }

    @Test
    public void overlayTapBackArrowAndBackKeyClose() {
        open();
        LauncherTestSupport.click(clickable(AppInfoClickListener.class));
        // Tapping the overlay itself closes it.
        LauncherTestSupport.click(HiddenAppsFragment.overlay);
        assertEquals(View.GONE, HiddenAppsFragment.overlay.getVisibility());
        // The shown view with a ResetCancelListener leaves the screen, and so does the back key
        // below.
        LauncherTestSupport.click(clickable(ResetCancelListener.class));
        assertFalse(top() instanceof HiddenAppsFragment);

        LauncherTestSupport.openSettingsRow(launcher, R.string.hiddenApps);
        back();
        assertFalse(top() instanceof HiddenAppsFragment);
    }

    private void hideChrome() {
        // Seeds a hidden app directly in the table before the screen opens.
        LauncherDatabase.getInstance().database.execSQL("INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,"
                + "COL_HIDDEN_APPS_ACTIVITY) VALUES ('Chrome','com.android.chrome','com.android.chrome.MainActivity')");
    }

    /** Settings → Hidden apps, list loaded. */
    private void open() {
        LauncherTestSupport.openSettingsRow(launcher, R.string.hiddenApps);
        LauncherTestSupport.idle();
        assertTrue(top() instanceof HiddenAppsFragment);
    }

    private void answerCredential(int resultCode) {
        // Takes the last intent started for a result and feeds it back with the given code, then
        // lets the looper run.
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(request, resultCode, null);
        LauncherTestSupport.idle();
    }

    private void back() {
        launcher.onBackPressed();
        LauncherTestSupport.idle();
    }

    /** Whether the drawer's list (not loaded yet counts) holds the app. */
    private static boolean drawerHas(String key) {
        // A null list means not loaded yet and counts as holding the app, so an assertFalse only
        // passes once loading has finished.
        if (LauncherState.appInfos == null) {
            return true;
        }
        for (AppItem item : LauncherState.appInfos) {
            if (item.key().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first shown view whose click listener is an instance of the given class, or
     * null.
     */
    private View clickable(Class<?> listener) {
        for (View view : LauncherTestSupport.all(launcher.fragmentHolder)) {
            if (view.isShown() && listener.isInstance(shadowOf(view).getOnClickListener())) {
                return view;
            }
        }
        return null;
    }

    private View app(String packageName) {
        for (View view : LauncherTestSupport.all(launcher.fragmentHolder)) {
            // Matches on the package-name tag that app views carry under the
            // R.string.TAG_APP_PACKAGE_NAME key.
            if (view.isShown() && packageName.equals(view.getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                return view;
            }
        }
        return null;
    }

    private Fragment top() {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private android.widget.TextView text(int id) {
        return LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(id));
    }
}
