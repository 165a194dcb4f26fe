/*
 * Robolectric tests drive the launcher's app-lock screens by tapping keypad digits, buttons and
 * list rows, then check saved preferences, the locked-app table in LauncherDatabase, the static
 * LauncherState.lockedApps set and the fragment in the fragment holder. Each test starts from
 * LauncherTestSupport.startAccepted(). Most call lockSetUp, which stores PIN 1234 and answer 7,
 * and openList, which passes the PIN screen into LockedAppsFragment. Locked entries are compared
 * as activity class, "##", then package, the form CHROME holds.
 */
package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import app.allapps.AllAppsController;
import app.db.LauncherDatabase;
import app.icons.LauncherState;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockJobsTest {

    /**
     * Key in the "activity##package" form used by the locked-app set and by the table lookups; it
     * matches the row lockChrome inserts.
     */
    private static final String CHROME = "com.android.chrome.MainActivity##com.android.chrome";
    private Launcher launcher;

    @Before
    public void start() {
        launcher = LauncherTestSupport.startAccepted();
    }

    @Test
    public void firstUseSetsPinTwiceThenSecurityAnswer() {
        // With no saved PIN, the PIN is entered twice. The mismatching second entry 1235 shows
        // passDoesNotMatch and saves nothing, so the password stays empty. The next entry 1234
        // matches the first and is saved.
        LauncherTestSupport.openSettingsRow(launcher, R.string.locked_app);
        type("1234");
        type("1235");
        assertEquals(string(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        assertEquals("", launcher.preferences.getString(R.string.pref_key__saved_password, ""));
        type("1234");
        assertEquals("1234", launcher.preferences.getString(R.string.pref_key__saved_password, ""));

        // Done with an empty answer field is refused with plsProvideAnswer and leaves
        // is_app_lock_done false. Only once answer 7 is typed does done store the answer and set
        // the flag.
        LauncherTestSupport.click(text(R.string.done));
        assertEquals(string(R.string.plsProvideAnswer), ShadowToast.getTextOfLatestToast());
        assertFalse(launcher.preferences.getBoolean(R.string.pref_key__is_app_lock_done, false));
        editText().setText("7");
        LauncherTestSupport.click(text(R.string.done));
        assertEquals("7", launcher.preferences.getString(R.string.pref_key__saved_security_answer, ""));
        assertTrue(launcher.preferences.getBoolean(R.string.pref_key__is_app_lock_done, false));
    }

    @Test
    public void tickedAppsAreSavedOnLeavingAndTheListAsksThePinFirst() {
        lockSetUp();
        openList();
        // Ticking a row writes nothing by itself. Leaving the list with back stores the ticked app
        // both in the table and in LauncherState.lockedApps.
        LauncherTestSupport.click(app(launcher.fragmentHolder, "com.android.chrome"));
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        assertTrue(LauncherDatabase.getInstance().getLockedApps().contains(CHROME));
        assertTrue(LauncherState.lockedApps.contains(CHROME));

        openList();
        LauncherTestSupport.click(app(launcher.fragmentHolder, "com.google.android.apps.messaging"));
        // Leaving through an ACTION_MAIN intent also saves the tick, so the table holds two rows,
        // and the fragment holder is emptied.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        LauncherTestSupport.idle();
        assertEquals(2, LauncherDatabase.getInstance().getLockedApps().size());
        assertNull(top());

        openList();
        // Even with nothing newly ticked, the same intent has to close the list.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        LauncherTestSupport.idle();
        assertNull(top());
    }

    @Test
    public void lockedAppOnHomeStartsOnlyAfterTheRightPin() {
        lockSetUp();
        lockChrome();
        // The static caches are nulled before a second start, so the lock on CHROME can only come
        // from the table row that lockChrome inserted.
        LauncherState.lockedApps = null;
        LauncherState.homeItems = null;
        launcher = LauncherTestSupport.start().get();

        LauncherTestSupport.click(app(launcher.getWindow().getDecorView(), "com.android.chrome"));
        assertTrue(top() instanceof LockFragment);
        // Wrong PIN 0000 shows wrongPass and starts no activity. The right PIN 1234 then starts
        // the app's MainActivity.
        type("0000");
        assertEquals(string(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type("1234");
        assertEquals("com.android.chrome.MainActivity", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPinAnswersTheQuestionAndSetsANewPin() {
        lockSetUp();
        LauncherTestSupport.openSettingsRow(launcher, R.string.locked_app);
        // Forgot-PIN path: the wrong answer 5 keeps the question screen and shows answerHintNeed.
        // The stored answer 7 moves on to entering the new PIN twice.
        LauncherTestSupport.click(text(R.string.forgotPass));
        editText().setText("5");
        LauncherTestSupport.click(text(R.string.next));
        assertTrue(text(R.string.answerHintNeed).isShown());
        editText().setText("7");
        LauncherTestSupport.click(text(R.string.next));
        type("4321");
        type("4321");
        assertEquals("4321", launcher.preferences.getString(R.string.pref_key__saved_password, ""));
        assertEquals(string(R.string.passChanged), ShadowToast.getTextOfLatestToast());
        // Continue leads back to the PIN screen, and 4321 now opens the list, showing that the new
        // PIN replaced 1234.
        LauncherTestSupport.click(text(R.string.continu));
        type("4321");
        LauncherTestSupport.idle();
        assertTrue(top() instanceof LockedAppsFragment);
    }

    @Test
    public void menuChangePasswordLeadsToTheNewPinFlow() {
        lockSetUp();
        openList();
        // The overflow menu button has no text to find, so each view whose click listener is an
        // OptionsMenuListener is clicked.
        for (View view : LauncherTestSupport.all(launcher.fragmentHolder)) {
            if (shadowOf(view).getOnClickListener() instanceof OptionsMenuListener) {
                LauncherTestSupport.click(view);
            }
        }
        // change_password asks for the security answer first; answer 7 leads on to
        // PasscodeFragment.
        LauncherTestSupport.click(text(R.string.change_password));
        editText().setText("7");
        LauncherTestSupport.click(text(R.string.next));
        assertTrue(top() instanceof PasscodeFragment);
    }

    @Test
    public void uninstallOfALockedAppAsksThePinThenDropsItsRow() {
        lockSetUp();
        lockChrome();
        // This test does not restart the launcher, so the inserted row is copied into the static
        // set by hand.
        LauncherState.lockedApps = LauncherDatabase.getInstance().getLockedApps();
        // Page 1 of the pager holds the all-apps list whose recycler view receives the long press.
        LauncherState.layoutConfig.pager.setCurrentItem(1);
        LauncherTestSupport.idle();
        app(((AllAppsController) Launcher.widgetRefresher.allAppsPage).appsRecyclerView, "com.android.chrome").performLongClick();
        // The uninstall label is found by its text, but the tap goes to the label's parent view.
        LauncherTestSupport.click((View) LauncherTestSupport.findText(launcher.getWindow().getDecorView(), string(R.string.uninstall)).getParent());
        assertTrue(top() instanceof LockFragment);
        // No uninstall request is sent until the PIN is entered.
        assertNull(shadowOf(launcher).peekNextStartedActivityForResult());
        type("1234");
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.getAction());
        // Returning RESULT_OK for the uninstall request is what removes the CHROME row from the
        // locked table.
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, new Intent());
        LauncherTestSupport.idle();
        assertFalse(LauncherDatabase.getInstance().getLockedApps().contains(CHROME));
    }

    /** PIN 1234 and answer 7 as the first-use screens leave them. */
    private void lockSetUp() {
        // Writing these three preferences directly skips the first-use screens, which
        // firstUseSetsPinTwiceThenSecurityAnswer covers.
        launcher.preferences.putString(R.string.pref_key__saved_password, "1234");
        launcher.preferences.putString(R.string.pref_key__saved_security_answer, "7");
        launcher.preferences.putBoolean(R.string.pref_key__is_app_lock_done, true);
    }

    private static void lockChrome() {
        // Writes straight into TAB_LOCKED_APPS with the label, package and activity, and bypasses
        // the list screen.
        LauncherDatabase.getInstance().database.execSQL("INSERT INTO TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,"
                + "COL_ALL_APPS_ACTIVITY) VALUES ('Chrome','com.android.chrome','com.android.chrome.MainActivity')");
    }

    /** Settings → Locked apps, PIN, list loaded. */
    private void openList() {
        LauncherTestSupport.openSettingsRow(launcher, R.string.locked_app);
        assertTrue(top() instanceof LockFragment);
        type("1234");
        // Idling lets the list load before the fragment check.
        LauncherTestSupport.idle();
        assertTrue(top() instanceof LockedAppsFragment);
    }

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is tapped through the parent of the text view that shows it; the click is
            // sent to that parent.
            LauncherTestSupport.click((View) text(String.valueOf(digit)).getParent());
        }
    }

    /** The shown app view (home tile, list row) of a package. */
    private static View app(View root, String packageName) {
        for (View view : LauncherTestSupport.all(root)) {
            // isShown needs the view and all its ancestors to be visible, so copies in hidden
            // panels are skipped. Returns null when nothing matches.
            if (view.isShown() && packageName.equals(view.getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                return view;
            }
        }
        return null;
    }

    private Fragment top() {
        // The fragment now in R.id.fragment_holder, or null once every screen has been left.
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private String string(int id) {
        return launcher.getString(id);
    }

    private android.widget.TextView text(int id) {
        return text(string(id));
    }

    private android.widget.TextView text(String text) {
        // Searches only inside fragmentHolder, so home-screen text with the same string cannot
        // match.
        return LauncherTestSupport.findText(launcher.fragmentHolder, text);
    }

    private EditText editText() {
        // The first shown EditText inside the fragment holder, or null if none is shown.
        for (View view : LauncherTestSupport.all(launcher.fragmentHolder)) {
            if (view instanceof EditText && view.isShown()) {
                return (EditText) view;
            }
        }
        return null;
    }
}
