/*
 * Runs the jobs of the launcher's Settings screen. openSettings starts with the terms accepted,
 * shows the home overlay and taps its back-setting button. Tests then tap rows by their title and
 * check the fragment that takes the holder, the preference written, the card shown in the shared
 * SettingsFragment.overlay, or the intent the launcher started. handle registers a handler
 * activity first, for jobs whose intents need something to resolve to. The Config qualifier gives
 * every test a screen 1600dp tall.
 */
package settings;

import static com.alvaria.latestlauncher.LauncherTestSupport.click;
import static com.alvaria.latestlauncher.LauncherTestSupport.findText;
import static com.alvaria.latestlauncher.LauncherTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.boost.MemoryBoostFragment;
import app.db.LauncherDatabase;
import app.hiddenapps.HiddenAppsFragment;
import app.icons.LauncherState;
import app.keyboard.KeyboardListFragment;
import app.language.LanguageFragment;
import app.lock2.PasswordSetupFragment;
import app.melsanex.PagerAnimationFragment;
import app.themecolor.ThemeColorFragment;
import app.ui.font.FontSettingFragment;
import app.wallpaper.WallpaperFragment2;
import app.weather.WeatherFragment;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.NLService;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import iconpack.IconPackFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;
import settings2.SettingsFragment;
import voice.VoiceFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SettingsJobsTest {

    private static Launcher openSettings() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        // Shows the home overlay, which holds the R.id.backSetting button clicked next.
        Launcher.showHomeOverlay();
        click(launcher.findViewById(R.id.backSetting));
        assertTrue(top(launcher) instanceof SettingsFragment);
        return launcher;
    }

    private static Fragment top(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static void tapRow(Launcher launcher, int textRes) {
        // findText only sees shown views, so the row must be on screen; the click goes to the
        // title's parent, the row itself.
        click((View) findText(top(launcher).getView(), launcher.getString(textRes)).getParent());
    }

    private static SwitchCompat overlaySwitch() {
        // Row switches live in the shared overlay card, not in the list; the first SwitchCompat
        // under it is returned, or null if none.
        for (View view : LauncherTestSupport.all(SettingsFragment.overlay)) {
            if (view instanceof SwitchCompat) {
                return (SwitchCompat) view;
            }
        }
        return null;
    }

    private static Intent started(Launcher launcher) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call gives
        // the next started intent, and null once none are left.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Registers an activity answering {@code action} (and {@code scheme}), as the device's system apps would. */
    private static void handle(String action, String scheme) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The class name is built from the action's hash, so different actions get different
        // components.
        ComponentName component = new ComponentName("com.example.handler", "com.example.handler." + action.hashCode());
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Activities started by implicit intents through startActivity only match filters that
        // include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            // With a scheme, only intents whose data uses it match, for example mailto for the
            // feedback mail.
            filter.addDataScheme(scheme);
        }
        packages.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void eachScreenRowOpensItsScreenFromHomeAndDrawerGear() {
        Launcher launcher = openSettings();
        // Each row is {title resource, expected fragment class}; both font rows open the same
        // fragment class.
        Object[][] rows = {
            {R.string.themeColor, ThemeColorFragment.class}, {R.string.wallpaper, WallpaperFragment2.class},
            {R.string.icon_pack, IconPackFragment.class}, {R.string.font_type, FontSettingFragment.class},
            {R.string.font_size, FontSettingFragment.class}, {R.string.keyboard, KeyboardListFragment.class},
            {R.string.pager_animation, PagerAnimationFragment.class}, {R.string.language, LanguageFragment.class},
            {R.string.settings_weather, WeatherFragment.class}, {R.string.voice_assistant, VoiceFragment.class},
            {R.string.hiddenApps, HiddenAppsFragment.class}, {R.string.locked_app, PasswordSetupFragment.class},
            {R.string.memory_boost, MemoryBoostFragment.class},
        };
        for (Object[] row : rows) {
            // the voice screen's orb spins for ever: its frames must wait for the clock
            ShadowChoreographer.setPaused(row[1] == VoiceFragment.class);
            tapRow(launcher, (Integer) row[0]);
            // The row's title is the failure message, so a mismatch names the row that failed.
            assertSame(launcher.getString((Integer) row[0]), row[1], top(launcher).getClass());
            if (top(launcher) instanceof VoiceFragment) {
                ((VoiceFragment) top(launcher)).orbView.clearAnimation();
            }
            FragmentManager fragments = launcher.getSupportFragmentManager();
            // Flags of 0 pop every entry above the first back stack entry but keep that one, which
            // returns to the settings list.
            fragments.popBackStackImmediate(fragments.getBackStackEntryAt(0).getId(), 0);
            ShadowChoreographer.setPaused(false);
            // Advances the main looper clock by 20 ms, so delayed work posted while leaving a
            // screen runs before the next row.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(top(launcher) instanceof SettingsFragment);
        // Pops the settings list itself to reach home, so the next click tests the drawer's gear
        // button.
        launcher.getSupportFragmentManager().popBackStackImmediate();
        click(launcher.findViewById(R.id.setting_icon_iv));
        assertTrue(top(launcher) instanceof SettingsFragment);
    }

    @Test
    public void batterySaverSwitchStoresTheStateAndStopsTheHomeSpinners() {
        Launcher launcher = openSettings();
        tapRow(launcher, R.string.battery_saver_mode);
        // The switch starts off, and the first home spinner still has an animation.
        assertFalse(overlaySwitch().isChecked());
        assertNotNull(Launcher.widgetRefresher.spinners.get(0).getAnimation());
        click(overlaySwitch());
        // Turning battery saver on stores false under the animation key; the true default applies
        // only when the key is missing.
        assertFalse(launcher.preferences.getBoolean(R.string.pref_key__animation_status, true));
        assertNotNull(findText(SettingsFragment.overlay, launcher.getString(R.string.enabled)));
        // Turning it on also removes the animation from the first home spinner.
        assertNull(Launcher.widgetRefresher.spinners.get(0).getAnimation());
    }

    @Test
    public void darkModeSwitchStoresItAndTheSettingsScreenTurnsDark() {
        Launcher launcher = openSettings();
        tapRow(launcher, R.string.dark_mode);
        click(overlaySwitch());
        assertTrue(launcher.preferences.isDarkTheme());
        // Switching to dark mode leaves the fragment holder empty, so Settings is reopened to see
        // the new colours.
        assertNull(top(launcher));
        click(launcher.findViewById(R.id.backSetting));
        View list = ((ViewGroup) top(launcher).getView()).getChildAt(0);
        // The list is the root's first child, and its background must be an opaque black
        // ColorDrawable.
        assertEquals(0xFF000000, ((ColorDrawable) list.getBackground()).getColor());
    }

    @Test
    public void notificationRowShowsListenerAccessAndOpensItsSystemScreen() {
        Launcher launcher = openSettings();
        // Writes the secure setting that lists enabled notification listeners, naming this app's
        // NLService, so the switch shows checked.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(launcher, NLService.class).flattenToString());
        tapRow(launcher, R.string.notification);
        assertTrue(overlaySwitch().isChecked());
        click(overlaySwitch());
        // Tapping the checked switch opens the system listener settings, as access can only be
        // changed there, and closes the card.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started(launcher).getAction());
        assertEquals(View.GONE, SettingsFragment.overlay.getVisibility());
    }

    @Test
    public void timeFormatOpensTheDateSettings() throws Exception {
        // The handler is registered before the tap, so the date settings intent has an activity to
        // resolve to.
        handle(Settings.ACTION_DATE_SETTINGS, null);
        Launcher launcher = openSettings();
        tapRow(launcher, R.string.settings_time_format);
        assertEquals(Settings.ACTION_DATE_SETTINGS, started(launcher).getAction());
    }

    @Test
    public void restartNoClosesTheCardAndYesRecreatesTheLauncher() {
        Launcher launcher = openSettings();
        tapRow(launcher, R.string.settings_restart);
        click(findText(SettingsFragment.overlay, launcher.getString(R.string.no)));
        assertEquals(View.GONE, SettingsFragment.overlay.getVisibility());
        tapRow(launcher, R.string.settings_restart);
        // Keeps the current static refresher; a different object after the yes click and 10 ms of
        // clock shows the launcher was rebuilt.
        Object refresher = Launcher.widgetRefresher;
        click(findText(SettingsFragment.overlay, launcher.getString(R.string.yes)));
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        assertNotSame(refresher, Launcher.widgetRefresher);
    }

    @Test
    public void resetNoClosesTheCardAndYesResetsSettingsAndLocks() {
        Launcher launcher = openSettings();
        // Writes a non-default pager animation number and a locked app row, so the reset has
        // something to undo.
        launcher.preferences.putInt(R.string.pref_key__pager_animation_number, 3);
        ContentValues locked = new ContentValues();
        locked.put("COL_ALL_APPS_PACKG", "com.whatsapp");
        locked.put("COL_ALL_APPS_ACTIVITY", "com.whatsapp.MainActivity");
        LauncherDatabase.getInstance().database.insert("TAB_LOCKED_APPS", null, locked);
        tapRow(launcher, R.string.settings_reset);
        click(findText(SettingsFragment.overlay, launcher.getString(R.string.no)));
        assertEquals(View.GONE, SettingsFragment.overlay.getVisibility());
        tapRow(launcher, R.string.settings_reset);
        click(findText(SettingsFragment.overlay, launcher.getString(R.string.yes)));
        // After reset the pager animation number reads 9 instead of the 3 written above, and no
        // locked apps remain.
        assertEquals(9, launcher.preferences.getPagerAnimationNumber());
        assertTrue(LauncherDatabase.getInstance().getLockedApps().isEmpty());
    }

    @Test
    public void removeAdsRateUsPrivacyAndFeedbackOpenTheirPages() throws Exception {
        handle(Intent.ACTION_SENDTO, "mailto");
        Launcher launcher = openSettings();
        tapRow(launcher, R.string.settings_remove_ads);
        // Remove ads opens the app's own store details page over https, while Rate us below uses
        // the market scheme.
        assertEquals("https://play.google.com/store/apps/details?id=com.alvaria.latestlauncher",
                started(launcher).getDataString());
        tapRow(launcher, R.string.rateUs);
        assertEquals("market://details?id=com.alvaria.latestlauncher", started(launcher).getDataString());
        // Rate us also stores that rating is done.
        assertTrue(launcher.preferences.getBoolean(R.string.pref_key__is_rating_done, false));
        tapRow(launcher, R.string.privacy_policy);
        assertEquals("https://www.privacy.example/privacy-policy/", started(launcher).getDataString());
        tapRow(launcher, R.string.feedback);
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser wraps it;
        // the mailto handler registered above makes it resolvable.
        Intent mail = started(launcher).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        // The mail's data string includes the "Package Name" text.
        assertTrue(mail.getDataString().contains("Package Name"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryAsksTheCropperForAnImageAtTheScreensAspectRatioAndSetsTheCropAsWallpaper() throws Exception {
        Launcher launcher = openSettings();
        tapRow(launcher, R.string.gallery);
        Intent crop = started(launcher);
        assertEquals("com.canhub.cropper.CropImageActivity", crop.getComponent().getClassName());
        // The cropper's options are a Parcelable nested in a bundle extra of the intent.
        CropImageOptions options = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)
                .getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        DisplayMetrics screen = new DisplayMetrics();
        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        assertTrue(options.fixAspectRatio);
        // The aspect ratio is the raw pixel count of the real screen, not a reduced ratio.
        assertEquals(screen.widthPixels, options.aspectRatioX);
        assertEquals(screen.heightPixels, options.aspectRatioY);

        // the cropper hands back a picture, red above and blue below
        int[] pixels = new int[300 * 600];
        // The first 300 × 300 pixels are the top 300 rows of the 300-wide image, so its top half
        // is red and its bottom half blue.
        Arrays.fill(pixels, 0, 300 * 300, Color.RED);
        Arrays.fill(pixels, 300 * 300, pixels.length, Color.BLUE);
        File cropped = new File(launcher.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(pixels, 300, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, Uri.fromFile(cropped), null, new float[8], null, 0, null, 1));
        // Delivers the result to the launcher as if the crop activity had finished with RESULT_OK.
        shadowOf(launcher).receiveResult(crop, Activity.RESULT_OK, result);
        idle();
        Bitmap wallpaper = LauncherTestSupport.wallpaper(launcher);
        assertEquals(300, wallpaper.getWidth());
        assertEquals(600, wallpaper.getHeight());
        // One pixel from each half shows the wallpaper keeps the picture's full size and
        // orientation.
        assertEquals(Color.RED, wallpaper.getPixel(150, 10));
        assertEquals(Color.BLUE, wallpaper.getPixel(150, 590));
        // Setting the wallpaper also closes the settings screen.
        assertNull(top(launcher));
    }

    @Test
    public void termsDialogLinksOpenTheEulaAndPrivacyPages() {
        Launcher launcher = LauncherTestSupport.start().get();
        View root = launcher.getWindow().getDecorView();
        // The terms link's text starts with a space, and findText compares the whole text, so the
        // space must be included.
        click(findText(root, " " + launcher.getString(R.string.terms_and_conditions)));
        assertEquals("https://vendor.example/eula/", started(launcher).getDataString());
        click(findText(root, launcher.getString(R.string.privacy_policy)));
        assertEquals("https://vendor.example/privacy-policy/", started(launcher).getDataString());
    }

    @Test
    public void ratingPromptShowsAfterEnoughResumesAndItsButtonsWork() {
        ActivityController<Launcher> controller = LauncherTestSupport.start();
        Launcher launcher = controller.get();
        View root = launcher.getWindow().getDecorView();
        click(findText(root, launcher.getString(R.string.continu)));
        launcher.preferences.putInt(R.string.pref_key__keyboard_number, 5);
        int resumes = 0;
        // Pauses and resumes until the remind-later button shows, at most 20 times; resumes counts
        // the cycles run, so it ends at 21 if the prompt never appears.
        while (findText(root, launcher.getString(R.string.remindLater)) == null && resumes++ < 20) {
            controller.pause().resume();
            idle();
        }
        // The prompt is expected on the eighth resume.
        assertEquals(8, resumes);
        // The keyboard number still holds the 5 written above, so the resumes did not change it.
        assertEquals(5, launcher.preferences.getInt(R.string.pref_key__keyboard_number, 0));
        click(findText(root, launcher.getString(R.string.remindLater)));
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());

        // Setting the rating value to 40 before another resume brings the prompt back.
        launcher.preferences.putInt(R.string.pref_key__rating_current_value, 40);
        controller.pause().resume();
        idle();
        TextView rateUs = null;
        // The search is not limited to shown views and keeps the last matching text under the
        // overlay, not the first.
        for (View view : LauncherTestSupport.all(LauncherState.overlayLayout)) {
            if (view instanceof TextView && launcher.getString(R.string.rateUs).contentEquals(((TextView) view).getText())) {
                rateUs = (TextView) view;
            }
        }
        click(rateUs);
        // Rate us on the prompt opens the same market link as the settings row, stores rating as
        // done and hides the overlay.
        assertEquals("market://details?id=com.alvaria.latestlauncher", started(launcher).getDataString());
        assertTrue(launcher.preferences.getBoolean(R.string.pref_key__is_rating_done, false));
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());
    }
}
