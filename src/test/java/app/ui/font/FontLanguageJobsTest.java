/*
 * Opens the font and language settings screens on a newly started launcher and checks that a
 * choice is stored in preferences and pushed to live views. Before the font click, the test clears
 * the typeface of the clock, calendar, battery, quick-toggle and analog clock widgets reached
 * through Launcher.widgetRefresher, and also of the drawer search label and themeColorText. A
 * match afterwards therefore proves the click set them. The language test picks the row whose
 * label starts with "Deutsche", then checks the stored code, the resource locale, the toast and
 * the calendar labels. Each test builds its own launcher through open.
 */
package app.ui.font;

import static com.alvaria.latestlauncher.LauncherTestSupport.click;
import static com.alvaria.latestlauncher.LauncherTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.allapps.AllAppsController;
import app.battery.BatteryView;
import app.battery.CalendarView;
import app.battery.ClockFaceView;
import app.battery.ClockView;
import app.fonts.FontChangeListener;
import app.battery.QuickSettingsView;
import app.icons.LauncherState;
import app.language.LanguageFragment;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import settings2.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class FontLanguageJobsTest {

    private static Fragment top(Launcher launcher) {
        // The fragment in fragment_holder, or null when the holder is empty.
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static Launcher open(int row) {
        // Each call starts a separate accepted launcher with the given settings row opened.
        Launcher launcher = LauncherTestSupport.startAccepted();
        LauncherTestSupport.openSettingsRow(launcher, row);
        return launcher;
    }

    private static void backToSettings(Launcher launcher) {
        launcher.onBackPressed();
        LauncherTestSupport.idle();
        // Back from a font or language screen must land on SettingsFragment.
        assertTrue(top(launcher) instanceof SettingsFragment);
    }

    @Test
    public void fontTypeTabStoresTheFontAndRestylesWidgetsDrawerAndOverlay() {
        Launcher launcher = open(R.string.font_type);
        View root = top(launcher).getView();
        assertNotNull(findText(root, launcher.getString(R.string.sample_text)));
        // The font tab shows eight rows, labelled with the font string plus " 1" to " 8".
        for (int i = 1; i <= 8; i++) {
            assertNotNull(findText(root, launcher.getString(R.string.font) + " " + i));
        }
        ClockView clock = (ClockView) Launcher.widgetRefresher.tickable;
        CalendarView calendar = (CalendarView) Launcher.widgetRefresher.textSink;
        BatteryView battery = (BatteryView) Launcher.widgetRefresher.iconSink;
        QuickSettingsView toggles = (QuickSettingsView) Launcher.widgetRefresher.labelSink;
        AllAppsController drawer = (AllAppsController) Launcher.widgetRefresher.allAppsPage;
        ClockFaceView analogClock = null;
        // The analog clock face is found among the font listeners. If there are several, the last
        // one is kept.
        for (FontChangeListener listener : Launcher.widgetRefresher.fontListeners) {
            if (listener instanceof ClockFaceView) {
                analogClock = (ClockFaceView) listener;
            }
        }
        // Clearing every typeface first means any match below can only have come from the click.
        clock.typeface = calendar.typeface = battery.typeface = toggles.typeface = analogClock.typeface = null;
        drawer.searchLabel.setTypeface(null);
        launcher.themeColorText.setTypeface(null);

        // Row 3's parent carries the listener. The font path it stores is read back through
        // getFontName.
        click((View) findText(root, launcher.getString(R.string.font) + " 3").getParent());

        assertEquals("fonts/Alata-Regular.ttf", launcher.preferences.getFontName());
        Typeface chosen = launcher.preferences.getTypeface();
        assertEquals(chosen, LauncherState.layoutConfig.typeface);
        assertEquals(chosen, clock.typeface);
        assertEquals(chosen, calendar.typeface);
        assertEquals(chosen, battery.typeface);
        assertEquals(chosen, toggles.typeface);
        assertEquals(chosen, analogClock.typeface);
        assertEquals(chosen, drawer.searchLabel.getTypeface());
        assertEquals(chosen, launcher.themeColorText.getTypeface());
        backToSettings(launcher);
    }

    @Test
    public void fontSizeTabStoresTheSizeAndRestylesTheTexts() {
        Launcher launcher = open(R.string.font_type);
        View root = top(launcher).getView();
        TabLayout tabs = root.findViewById(R.id.tabs);
        click(tabs.getTabAt(1).view);
        assertNotNull(findText(root, launcher.getString(R.string.font_size)));
        List<View> sizes = new ArrayList<>();
        for (View view : LauncherTestSupport.all(root)) {
            // Size rows are found by their shown "Aa" sample, and the clickable row is its parent.
            // The row count must equal SIZE_DELTAS.length.
            if (view instanceof TextView && view.isShown() && "Aa".contentEquals(((TextView) view).getText())) {
                sizes.add((View) view.getParent());
            }
        }
        assertEquals(FontSizeFragment.SIZE_DELTAS.length, sizes.size());

        // Row index 4 is stored as size 4, and the same number appears in layoutConfig.textSize
        // and the drawer's textScale.
        click(sizes.get(4));

        assertEquals(4, launcher.preferences.getFontSize());
        assertEquals(4, LauncherState.layoutConfig.textSize);
        assertEquals(4, ((AllAppsController) Launcher.widgetRefresher.allAppsPage).gridIconConfig.textScale);
        click(tabs.getTabAt(0).view);
        assertNotNull(findText(root, launcher.getString(R.string.font_type)));
        backToSettings(launcher);
    }

    @Test
    public void languageListStoresTheCodeAppliesTheLocaleAndRelabelsTheWidgets() {
        Launcher launcher = open(R.string.language);
        // no language chosen yet: the settings keep the device's language
        assertEquals(Locale.US, Locale.getDefault());
        ListView list = null;
        // Keeps the last ListView under the fragment.
        for (View view : LauncherTestSupport.all(top(launcher).getView())) {
            if (view instanceof ListView) {
                list = (ListView) view;
            }
        }
        int german = -1;
        for (int i = 0; i < list.getCount(); i++) {
            String label = ((LanguageFragment.LanguageItem) list.getItemAtPosition(i)).label;
            // A U+FFFD replacement character in a label means it was decoded wrongly. The label is
            // passed as the failure message.
            assertFalse(label, label.contains("\ufffd"));
            if (label.startsWith("Deutsche")) {
                german = i;
            }
        }
        // 42 rows in all, checked after the label scan.
        assertEquals(42, list.getCount());
        CalendarView calendar = (CalendarView) Launcher.widgetRefresher.textSink;
        // monLabel is cleared so the later not-null check proves the relabel set it again.
        calendar.monLabel = null;

        // Passing the adapter's view for that row makes performItemClick act like a tap on the
        // row.
        list.performItemClick(list.getAdapter().getView(german, null, list), german, german);
        LauncherTestSupport.idle();

        assertEquals("de", launcher.preferences.getString(R.string.pref_key__language_code, ""));
        assertEquals("de", launcher.getResources().getConfiguration().locale.getLanguage());
        assertEquals(launcher.getString(R.string.languageset), ShadowToast.getTextOfLatestToast());
        assertNotNull(calendar.monLabel);
        // After the choice, the fragment holder is empty.
        assertNull(top(launcher));
        // The choice changed the JVM default locale, so it is put back to the US locale that this
        // test expects at its start.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void backLeavesTheLanguageScreen() {
        Launcher launcher = open(R.string.language);
        backToSettings(launcher);
    }
}
