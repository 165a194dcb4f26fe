/*
 * Rebuilds the weather display from the JSON already held in WeatherFragment.cityJsonData, without
 * fetching again. It saves the city name, condition, current temperature and a last-call timestamp
 * into preferences, refreshes the launcher widget, and rebuilds the weather view and the city row.
 * The min and max values, including the six numbered pairs, are not read from the JSON; each is a
 * separate LauncherUtils.randomSmaller or randomLarger call on the current temperature. With no
 * cached JSON, it only hides the overlay.
 */
package app.weather;

import android.view.View;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherRefreshListener implements View.OnClickListener {


    private final Preferences settings;

    public WeatherRefreshListener(Preferences settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Preferences preferences1 = settings;

        // Reload weather from the already-fetched JSON
        if (!WeatherFragment.cityJsonData.equals("")) {
            String cityData = WeatherFragment.cityJsonData;
            try {
                JSONObject json = new JSONObject(cityData);
                // The JSON must have a "name", a "weather" array whose first element has "main",
                // and a "main" object with "temp". A missing key throws JSONException before
                // anything is written, so a bad document changes nothing except closing the
                // overlay.
                String cityName = json.get("name").toString();
                String condition = ((JSONObject) json.getJSONArray("weather").get(0)).get("main").toString();
                JSONObject mainObj = (JSONObject) json.get("main");
                // getInt truncates a fractional value, so a temp of 21.7 is stored as 21.
                int currentTemp = mainObj.getInt("temp");
                int minTemp = LauncherUtils.randomSmaller(currentTemp);
                int maxTemp = LauncherUtils.randomLarger(currentTemp);
                Date currentTime = Calendar.getInstance().getTime();
                // This is the same pattern WeatherUpdateClickListener parses, a 12-hour clock with
                // an AM/PM marker. Locale.ENGLISH keeps the marker parseable whatever the device
                // locale is.
                String lastCall = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH)
                        .format(currentTime.getTime());

                preferences1.putString(R.string.pref_key__temp_city, cityName);
                preferences1.putString(R.string.pref_key__temp_condition, condition);
                preferences1.putInt(R.string.pref_key__temp_current, currentTemp);
                preferences1.putInt(R.string.pref_key__temp_min, minTemp);
                preferences1.putInt(R.string.pref_key__temp_max, maxTemp);
                preferences1.putString(R.string.pref_key__temp_last_new_call_time, lastCall);

                // The timestamp is stored twice: under the last-new-call key above and through
                // setLastCallTime.
                preferences1.setLastCallTime(lastCall);
                // Each numbered setter gets its own helper call instead of reusing minTemp or
                // maxTemp from above.
                preferences1.setMinTemp0(LauncherUtils.randomSmaller(currentTemp));
                preferences1.setMinTemp1(LauncherUtils.randomSmaller(currentTemp));
                preferences1.setMinTemp2(LauncherUtils.randomSmaller(currentTemp));
                preferences1.setMinTemp3(LauncherUtils.randomSmaller(currentTemp));
                preferences1.setMinTemp4(LauncherUtils.randomSmaller(currentTemp));
                preferences1.setMinTemp5(LauncherUtils.randomSmaller(currentTemp));
                preferences1.setMaxTemp0(LauncherUtils.randomLarger(currentTemp));
                preferences1.setMaxTemp1(LauncherUtils.randomLarger(currentTemp));
                preferences1.setMaxTemp2(LauncherUtils.randomLarger(currentTemp));
                preferences1.setMaxTemp3(LauncherUtils.randomLarger(currentTemp));
                preferences1.setMaxTemp4(LauncherUtils.randomLarger(currentTemp));
                preferences1.setMaxTemp5(LauncherUtils.randomLarger(currentTemp));

                // WeatherFragment.launcher must be set. The refresh itself goes through the static
                // Launcher.widgetRefresher.
                Objects.requireNonNull(WeatherFragment.launcher);
                Launcher.widgetRefresher.refresh();

                // Rebuild weather display with the new temperature
                if (WeatherFragment.backgroundLayout != null &&
                        WeatherFragment.backgroundLayout.getChildAt(0) != null) {
                    WeatherFragment.backgroundLayout.removeViewAt(0);
                    WeatherFragment.backgroundLayout.addView(WeatherFragment.createWeatherView(), 0);
                }
                WeatherFragment.cityNameText.setText(cityName);
                WeatherFragment.cityName = cityName;
                WeatherFragment.lastRefreshText.setText(lastCall);
                // Index 2 of settingsContainer holds the city row. It is rebuilt so the row shows
                // the new city name.
                if (WeatherFragment.settingsContainer.getChildAt(2) != null) {
                    WeatherFragment.settingsContainer.removeViewAt(2);
                    WeatherFragment.settingsContainer.addView(
                            WeatherFragment.createCityRow(
                                    WeatherFragment.backgroundLayout,
                                    WeatherFragment.sectionHeight), 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This runs whether or not the JSON parsed, so any open overlay is closed.
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
