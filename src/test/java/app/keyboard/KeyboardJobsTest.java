/*
 * Robolectric tests for the keyboard screens and the in-app keyboard. One opens the theme list,
 * waits for a thumbnail bitmap and leaves with back. One applies theme 2 and checks the stored
 * number, the theme colour copied into CustomKeyboard2 and the dialogs that follow. One opens the
 * drawer search and types through the keyboard's action listener. top() reads the fragment
 * currently in the launcher's holder.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.allapps.AllAppsController;
import app.icons.LauncherState;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboard2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyboardJobsTest {

    private static Fragment top(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    @Test
    public void themeListShowsThirtyThumbnailsAndBackLeavesIt() throws InterruptedException {
        Launcher launcher = LauncherTestSupport.startAccepted();
        LauncherTestSupport.openSettingsRow(launcher, R.string.keyboard);
        View root = top(launcher).getView();
        RecyclerView list = null;
        for (View v : LauncherTestSupport.all(root)) {
            // Keeps the last RecyclerView found in the tree.
            if (v instanceof RecyclerView) list = (RecyclerView) v;
        }
        // The list holds 30 themes, and labels are the keyboard string plus the number, for
        // example "Keyboard 1".
        assertEquals(30, list.getAdapter().getItemCount());
        assertNotNull(LauncherTestSupport.findText(root, launcher.getString(R.string.keyboard) + " 1"));
        LinearLayout firstRow = (LinearLayout) list.getChildAt(0);
        // Thumbnails load later: polls up to 100 times at 50 ms (about 5 s), re-reading the first
        // row each pass because it may be rebound.
        for (int i = 0; i < 100 && !(((ImageView) firstRow.getChildAt(0)).getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            LauncherTestSupport.idle();
            firstRow = (LinearLayout) list.getChildAt(0);
        }
        assertTrue(((ImageView) firstRow.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        // Clicks each view whose listener is a BackClickListener.
        for (View v : LauncherTestSupport.all(root)) {
            if (shadowOf(v).getOnClickListener() instanceof BackClickListener) LauncherTestSupport.click(v);
        }
        assertFalse(top(launcher) instanceof KeyboardListFragment);
    }

    @Test
    public void applyStoresTheThemeInTheThemeColourAndOkReturnsHome() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        // Theme 1 is preset, so theme 2 is not yet applied and its Apply button shows.
        launcher.preferences.putInt(R.string.pref_key__keyboard_number, 1);
        LauncherTestSupport.openSettingsRow(launcher, R.string.keyboard);
        LauncherTestSupport.click((View) LauncherTestSupport.findText(top(launcher).getView(), launcher.getString(R.string.keyboard) + " 2").getParent());
        View root = top(launcher).getView();
        assertTrue(top(launcher) instanceof KeyboardSettingsFragment);

        // The click listener sits two levels above the label.
        LauncherTestSupport.click((View) LauncherTestSupport.findText(root, launcher.getString(R.string.apply)).getParent().getParent());
        assertEquals(2, launcher.preferences.getKeyboardNumber());
        // Applying copies the preference's theme colour into CustomKeyboard2's static themeColor.
        assertEquals(launcher.preferences.getThemeColor(), CustomKeyboard2.themeColor);
        assertNotNull(LauncherTestSupport.findText(root, launcher.getString(R.string.keyboard_applied)));

        // Tapping the button again, now labelled as applied, shows the already-applied message,
        // and OK then empties the back stack.
        LauncherTestSupport.click((View) LauncherTestSupport.findText(root, launcher.getString(R.string.applied)).getParent().getParent());
        assertNotNull(LauncherTestSupport.findText(root, launcher.getString(R.string.already_applied_keyboard)));
        LauncherTestSupport.click(LauncherTestSupport.findText(root, launcher.getString(R.string.ok)));
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void inAppKeyboardTypesIntoTheDrawerSearchAndHidesOnBack() {
        Launcher launcher = LauncherTestSupport.startAccepted();
        AllAppsController drawer = (AllAppsController) Launcher.widgetRefresher.allAppsPage;
        launcher.preferences.putInt(R.string.pref_key__keyboard_number, 2);
        // Jumps straight to the drawer page without smooth scrolling, then idles so the page
        // settles.
        LauncherState.layoutConfig.pager.setCurrentItem(Launcher.pagerController.getAppDrawerIndex(), false);
        LauncherTestSupport.idle();
        LauncherTestSupport.click(drawer.searchIcon);
        KeyboardView keyboard = launcher.findViewById(android.R.id.content).findViewWithTag(CustomKeyboard.TAG);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // With keyboard number 2 stored, the keyboard's background is a CustomKeyboard2 drawable.
        assertTrue(keyboard.getBackground() instanceof CustomKeyboard2);

        // Fetched by reflection so keys can be sent straight to the keyboard's action listener.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        keys.onKey('c', null);
        keys.onKey('h', null);
        keys.onKey(Keyboard.KEYCODE_DELETE, null);
        // 'c' and 'h' are typed, then delete removes the 'h', leaving "c".
        assertEquals("c", drawer.searchInput.getText().toString());

        // The back key hides the keyboard instead of leaving the drawer.
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        assertEquals(View.GONE, keyboard.getVisibility());
    }
}
