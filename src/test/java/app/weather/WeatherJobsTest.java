/*
 * Runs the weather screen against a local WeatherServer whose base URL is put into preferences
 * before any fetch. Tests open WeatherFragment from the settings overlay or from the home weather
 * strip. They read results through static view fields on WeatherViews and WeatherFragment, through
 * preferences, and through fields of the WeatherView strip and the WeatherWidget chart. The city
 * drives the server's answer: London, Tokyo and Cairo give the readings asserted below, and an
 * unknown city gives the error toast.
 */
package app.weather;

import static com.alvaria.latestlauncher.LauncherTestSupport.all;
import static com.alvaria.latestlauncher.LauncherTestSupport.click;
import static com.alvaria.latestlauncher.LauncherTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.battery.WeatherView;
import app.icons.LauncherState;
import app.weather.widget.WeatherWidget;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WeatherJobsTest {

    private WeatherServer server;
    private Launcher launcher;

    @Before
    public void startWithStandIn() throws Exception {
        // Started before the launcher so its baseUrl can be written into preferences before any
        // refresh runs.
        server = WeatherServer.start(0);
        launcher = LauncherTestSupport.startAccepted();
        launcher.preferences.putString(R.string.pref_key__weather_base_url, server.baseUrl());
    }

    @After
    public void stopStandIn() {
        // Stopped after every test, so each test gets its own server.
        server.stop();
    }

    private void openFromSettings() {
        Launcher.showHomeOverlay();
        // backSetting in the overlay opens settings, and the weather row's parent carries the
        // click.
        click(launcher.findViewById(R.id.backSetting));
        click((View) findText(root(), launcher.getString(R.string.settings_weather)).getParent());
        assertWeatherShown();
    }

    private void assertWeatherShown() {
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof WeatherFragment);
    }

    private View root() {
        return launcher.getWindow().getDecorView();
    }

    private void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void search(String city) {
        // Types into the static city input, then clicks the search panel to start the lookup.
        WeatherViews.cityInput.setText(city);
        click(WeatherViews.searchPanel);
    }

    private WeatherView strip() {
        WeatherView strip = null;
        for (View view : all(root())) {
            // Keeps the last WeatherView in the window, or null if none.
            strip = view instanceof WeatherView ? (WeatherView) view : strip;
        }
        return strip;
    }

    private void refresh() {
        click((View) findText(root(), launcher.getString(R.string.just_update)).getParent());
    }

    @Test
    public void settingsWeatherShowsCityTemperatureConditionAndLastRefresh() {
        launcher.preferences.putString(R.string.pref_key__temp_city, "Paris");
        launcher.preferences.putInt(R.string.pref_key__temp_current, 14);
        launcher.preferences.putString(R.string.pref_key__temp_condition, "Clear");
        launcher.preferences.setLastCallTime("10-12-2026 09:30:00 AM");
        openFromSettings();
        for (String text : new String[] {"Paris", "14\u00b0C", "Clear", "10-12-2026 09:30:00 AM"}) {
            assertNotNull(text, findText(root(), text));
        }
    }

    @Test
    public void refreshFetchesWhenLastCallIsTwoHoursOldElseShowsSpinner() {
        launcher.preferences.putString(R.string.pref_key__temp_city, "London");
        openFromSettings();
        // The first refresh fetches London, giving 11°C and Clouds. The last-refresh text then
        // equals the stored new call time.
        refresh();
        assertNotNull(findText(root(), "11\u00b0C"));
        assertNotNull(findText(root(), "Clouds"));
        assertEquals(launcher.preferences.getString(R.string.pref_key__temp_last_new_call_time, ""),
                WeatherFragment.lastRefreshText.getText().toString());

        // Right after a fetch, a refresh only shows the progress layout. The 99 put here still
        // reads back through getMode, so nothing overwrote it.
        launcher.preferences.putInt(R.string.pref_key__temp_current, 99);
        refresh();
        assertEquals(View.VISIBLE, WeatherFragment.progressLayout.getVisibility());
        // 2100 ms of main-looper time is enough for the progress layout to hide again.
        idleFor(2100);
        assertEquals(View.GONE, WeatherFragment.progressLayout.getVisibility());
        assertEquals(99, launcher.preferences.getMode());
    }

    @Test
    public void citySearchAppliesAFoundCityAndAnUnknownCityShowsTheError() {
        openFromSettings();
        // An unknown city toasts connectToInternet and leaves the search panel on screen.
        search("Atlantis");
        assertEquals(launcher.getString(R.string.connectToInternet), ShadowToast.getTextOfLatestToast());
        assertTrue(WeatherViews.searchPanel.isShown());

        search("Tokyo");
        assertEquals("Tokyo", WeatherViews.cityView.getText().toString());
        assertEquals("21\u00b0C", WeatherViews.tempView.getText().toString());
        // Tapping the result stores the city, read back through getTemperature, and updates the
        // main city text and the refresh time.
        click(WeatherViews.resultLayout);
        assertEquals("Tokyo", launcher.preferences.getTemperature());
        assertEquals("Tokyo", WeatherFragment.cityNameText.getText().toString());
        assertEquals(launcher.preferences.getString(R.string.pref_key__temp_last_new_call_time, ""),
                WeatherFragment.lastRefreshText.getText().toString());
        assertNotNull(findText(root(), "Clouds"));
    }

    @Test
    public void resetAndCloseClearTheSearch() {
        openFromSettings();
        search("Paris");
        // Tapping the result view clears the input and hides the result layout while keeping the
        // search panel.
        click(WeatherViews.resultView);
        assertEquals("", WeatherViews.cityInput.getText().toString());
        assertEquals(View.GONE, WeatherViews.resultLayout.getVisibility());
        assertTrue(WeatherViews.searchPanel.isShown());

        search("Paris");
        // Tapping the main city name clears the search too.
        click(WeatherFragment.cityNameText);
        assertEquals("", WeatherViews.cityInput.getText().toString());
        assertTrue(WeatherViews.searchPanel.isShown());
    }

    @Test
    public void fahrenheitChoiceIsStoredAndShown() {
        launcher.preferences.putInt(R.string.pref_key__temp_current, 14);
        openFromSettings();
        click((View) findText(root(), launcher.getString(R.string.changeUnit)).getParent());
        click(findText(root(), launcher.getString(R.string.fahrenheit)));
        assertEquals("F", launcher.preferences.getTempUnit());
        // 14°C converts to 57°F, since 14 × 9 / 5 + 32 = 57.2, shown as a whole number.
        assertNotNull(findText(root(), "57\u00b0F"));
        assertEquals(launcher.getString(R.string.fahrenheit), WeatherFragment.tempUnitText.getText().toString());
        // Picking the unit hides the overlay. After 400 ms, the strip's timestamp field holds the
        // converted reading.
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());
        idleFor(400);
        assertEquals("57\u00b0F", strip().timestamp);
    }

    @Test
    public void homeStripOpensTheScreenAndStripAndChartShowTheFetchedWeather() {
        launcher.preferences.putString(R.string.pref_key__temp_city, "Cairo");
        WeatherView strip = strip();
        // Clicks the strip's sibling at index 1 before tapping the strip itself.
        click(((ViewGroup) strip.getParent()).getChildAt(1));
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the strip's centre, 50 ms apart, form the tap that opens
        // WeatherFragment.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.width / 2f, strip.height / 2f, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, strip.width / 2f, strip.height / 2f, 0));
        LauncherTestSupport.idle();
        assertWeatherShown();

        refresh();
        idleFor(400);
        assertEquals("Cairo", strip.temperature);
        assertEquals("31\u00b0C", strip.timestamp);
        assertEquals("Clear", strip.description);
        assertEquals(launcher.preferences.getDay1High() + "-" + launcher.preferences.getDay1Low() + "\u00b0C", strip.firstDayTemp);
        WeatherWidget chart = null;
        for (View view : all(WeatherFragment.backgroundLayout)) {
            chart = view instanceof WeatherWidget ? (WeatherWidget) view : chart;
        }
        assertEquals("Cairo", chart.cityName);
        assertEquals("Clear", chart.dayCondition1);
        // The chart's days are one-based and the stored keys zero-based, so highTemp1 matches
        // temp_max_0 and lowTemp6 matches temp_min_5.
        assertEquals(launcher.preferences.getInt(R.string.pref_key__temp_max_0, 0), chart.highTemp1);
        assertEquals(launcher.preferences.getInt(R.string.pref_key__temp_min_5, 0), chart.lowTemp6);
    }
}
