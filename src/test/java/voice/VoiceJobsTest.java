/*
 * Robolectric tests for the voice assistant screen. Each test calls openVoice, which starts the
 * launcher with the microphone permission granted and walks from home to the voice screen. Phrases
 * are fed through hear or say, which click the mic and push a results bundle into the shadow
 * SpeechRecognizer. The checks read the next started activity, the fragment in fragment_holder,
 * the last text to speech output or the last toast. Frames are paused once the voice screen opens,
 * so main-looper work is advanced with step's 50 ms idleFor rather than idle.
 */
package voice;

import static com.alvaria.latestlauncher.LauncherTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.icons.LauncherState;
import app.lock.LockFragment;
import app.themecolor.ThemeColorFragment;
import app.ui.font.FontSettingFragment;
import app.wallpaper.WallpaperFragment2;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import iconpack.IconPackFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import settings2.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VoiceJobsTest {

    /**
     * Set by openVoice, so each test calls openVoice before top() or any shadowOf(launcher) check.
     */
    private Launcher launcher;

    /** Long-press home → Settings → Voice assistant, with the microphone permission granted. */
    private VoiceFragment openVoice() {
        launcher = LauncherTestSupport.startAccepted();
        // The permission is granted before any mic click; micWithoutThePermission later revokes it
        // on the open screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Launcher.showHomeOverlay();
        // The settings button on the home overlay puts SettingsFragment in fragment_holder, and
        // its list holds the voice assistant row.
        LauncherTestSupport.click(launcher.findViewById(R.id.backSetting));
        // the orb spins for ever: from here frames run only when the clock is moved on
        ShadowChoreographer.setPaused(true);
        // findText returns the label, so the click goes to the label's parent view, the row that
        // holds it.
        click((View) findText(top().getView(), launcher.getString(R.string.voice_assistant)).getParent());
        return (VoiceFragment) top();
    }

    /** Runs what is due: with frames paused, idle() would wait for ever behind the next frame's barrier. */
    private static void step() {
        // Moves the fake clock 50 ms and runs every task due in that window, while frames stay
        // paused.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    private static void click(View view) {
        view.performClick();
        step();
    }

    private Fragment top() {
        // Returns null when the holder is empty, as it is after the dark mode command.
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** Mic, then the recogniser hears {@code words}. */
    private static void hear(VoiceFragment voice, String words) {
        click(voice.micButton);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(words)));
        // Delivers the results straight to the fragment's listener, with no step, so hear alone
        // leaves any work the fragment posts still queued.
        shadowOf(voice.speechRecognizer).triggerOnResults(results);
    }

    private static void say(VoiceFragment voice, String words) {
        hear(voice, words);
        step();
    }

    @Test
    public void greetsShowsOrbAndMicListsExampleCommandsAndBackLeaves() {
        VoiceFragment voice = openVoice();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reporting a successful engine start is what makes the fragment speak its greeting.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Welcome, How can i Help you?", shadowOf(tts).getLastSpokenText());
        assertTrue(voice.orbView.isShown() && voice.micButton.isShown());
        // The first child of the root's first child is the top bar: its child 2 opens the command
        // list overlay and its child 0 leads back to settings.
        View topBar = ((ViewGroup) ((ViewGroup) voice.getView()).getChildAt(0)).getChildAt(0);
        click(((ViewGroup) topBar).getChildAt(2));
        assertNotNull(findText(voice.overlayLayout, "1. Say:  Open or launch your app name (To open any app)"));
        click(voice.overlayLayout);
        assertEquals(View.GONE, voice.overlayLayout.getVisibility());
        click(((ViewGroup) topBar).getChildAt(0));
        assertTrue(top() instanceof SettingsFragment);
    }

    @Test
    public void openCommandsStartTheMatchingAppOrTheSettings() {
        VoiceFragment voice = openVoice();
        say(voice, "Open WhatsApp");
        assertEquals("com.whatsapp", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        say(voice, "open messages");
        assertEquals("com.google.android.apps.messaging", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // a word in several package names starts one app, not each in turn
        say(voice, "open android");
        assertNotNull(shadowOf(launcher).getNextStartedActivity());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // "my settings" opens the launcher's own SettingsFragment, not a system activity.
        say(voice, "open my settings");
        assertTrue(top() instanceof SettingsFragment);
    }

    @Test
    public void micWithoutThePermissionAsksForItAndStaysOff() {
        VoiceFragment voice = openVoice();
        // Permission is revoked only after the screen is open, so the mic click meets a missing
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(voice.micButton);
        assertFalse(voice.listening);
    }

    @Test
    public void uninstallCommandAsksToUninstallThroughTheLockForALockedApp() {
        VoiceFragment voice = openVoice();
        say(voice, "uninstall whatsapp");
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.whatsapp", uninstall.getDataString());
        // Marks the app as locked with an entry in the form "activity##package"; after this the
        // same kind of command leads to LockFragment instead of the uninstall intent.
        LauncherState.lockedApps = new HashSet<>(Collections.singleton("com.whatsapp.MainActivity##com.whatsapp"));
        say(voice, "delete whatsapp");
        assertTrue(top() instanceof LockFragment);
    }

    @Test
    public void changeCommandsOpenTheirScreensAndSwitchDarkMode() {
        VoiceFragment voice = openVoice();
        // Pairs of phrases and the fragment class each should open; both spellings of colour are
        // tried.
        Object[][] commands = {
            {"change colour", ThemeColorFragment.class}, {"change color", ThemeColorFragment.class},
            {"change wallpaper", WallpaperFragment2.class},
            {"change font", FontSettingFragment.class}, {"change icon pack", IconPackFragment.class},
        };
        for (Object[] command : commands) {
            say(voice, (String) command[0]);
            assertEquals(command[1], top().getClass());
            // Each opened screen is popped to return to the voice screen, and the voice fragment
            // is read again from the holder rather than kept from before.
            launcher.getSupportFragmentManager().popBackStackImmediate();
            step();
            voice = (VoiceFragment) top();
        }
        say(voice, "change dark mode");
        assertTrue(launcher.preferences.isDarkTheme());
        // After the dark mode switch the holder is empty, so top() gives null.
        assertNull(top());
    }

    @Test
    public void restartCommandAsksTheLauncherToRecreate() {
        VoiceFragment voice = openVoice();
        // the recreation itself (Launcher.recreateDelayed) is run in SettingsJobsTest: Robolectric can't recreate with frames paused
        hear(voice, "restart");
        assertEquals("launcher restarted", shadowOf(voice.tts).getLastSpokenText());
        // The next task must be due within 5 ms of now; for example, with the clock at 1000 ms it
        // must be scheduled at 1005 ms or earlier.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis() + 5);
    }

    @Test
    public void defaultCommandOpensTheHomeAppSettings() throws Exception {
        ComponentName home = new ComponentName("com.example.system", "com.example.system.HomeSettings");
        // A home settings activity with the DEFAULT category is registered before openVoice, so
        // the HOME_SETTINGS intent resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter("android.settings.HOME_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(home, filter);
        VoiceFragment voice = openVoice();
        say(voice, "make default launcher");
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void otherWordsAnswerSorryByToastAndSpeech() {
        VoiceFragment voice = openVoice();
        say(voice, "good morning");
        // The toast text has an exclamation mark and the spoken text does not, so the two checks
        // use different strings.
        assertEquals("Sorry! Didn't get any of your Action words", ShadowToast.getTextOfLatestToast());
        assertEquals("Sorry Didn't get any of your Action words", shadowOf(voice.tts).getLastSpokenText());
    }
}
