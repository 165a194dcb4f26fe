/*
 * Runnable that fills a WeatherWidget's six numbered day slots from the Preferences in the
 * widget's textProvider field. It writes straight into the widget's public fields and ends with
 * invalidate. Highs and lows come from six pairs of keys and go through
 * LauncherUtils.computeSpacing unless the unit is C. They are then scaled into plot positions from
 * 30 to 150.
 */
package app.weather.widget;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.text.DegreeFormatter;

/** Reads the saved weather into the 6-day forecast widget, then redraws it. */
public class RefreshTask implements Runnable {
    public final WeatherWidget widget;

    public RefreshTask(WeatherWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        Preferences prefs = widget.textProvider;
        // Any unit other than C or c, null included, takes the computeSpacing branch.
        boolean celsius = "C".equalsIgnoreCase(prefs.getTempUnit());
        int[] highs = new int[6];
        int[] lows = new int[6];
        int[] maxKeys = {R.string.pref_key__temp_max_0, R.string.pref_key__temp_max_1, R.string.pref_key__temp_max_2,
                R.string.pref_key__temp_max_3, R.string.pref_key__temp_max_4, R.string.pref_key__temp_max_5};
        int[] minKeys = {R.string.pref_key__temp_min_0, R.string.pref_key__temp_min_1, R.string.pref_key__temp_min_2,
                R.string.pref_key__temp_min_3, R.string.pref_key__temp_min_4, R.string.pref_key__temp_min_5};
        for (int i = 0; i < 6; i++) {
            // A day with no saved value reads as 0.
            highs[i] = prefs.getInt(maxKeys[i], 0);
            lows[i] = prefs.getInt(minKeys[i], 0);
            if (!celsius) {
                highs[i] = LauncherUtils.computeSpacing(highs[i]);
                lows[i] = LauncherUtils.computeSpacing(lows[i]);
            }
        }
        // Highs and lows get separate ranges, both seeded from day 0.
        int maxHigh = highs[0], minHigh = highs[0], maxLow = lows[0], minLow = lows[0];
        for (int i = 1; i < 6; i++) {
            maxHigh = Math.max(maxHigh, highs[i]);
            minHigh = Math.min(minHigh, highs[i]);
            maxLow = Math.max(maxLow, lows[i]);
            minLow = Math.min(minLow, lows[i]);
        }
        int[] highPoints = new int[6];
        int[] lowPoints = new int[6];
        String[] titles = new String[6];
        String[] highLows = new String[6];
        for (int i = 0; i < 6; i++) {
            // The warmest high lands at 150; with highs from 10 to 20, a high of 15 gives 30 +
            // 5*120/10 = 90. When all highs match, Math.max(1, ...) avoids a zero divisor and
            // every day gets 30.
            highPoints[i] = 30 + (highs[i] - minHigh) * 120 / Math.max(1, maxHigh - minHigh);
            // Lows are inverted, with the warmest at 30 and the coldest at 150; with lows from 0
            // to 8, a low of 2 gives 30 + 6*120/8 = 120.
            lowPoints[i] = 30 + (maxLow - lows[i]) * 120 / Math.max(1, maxLow - minLow);
            titles[i] = LauncherUtils.getWeekdayName(i);
            // The high carries the suffix °/ and the low carries °, and the two are joined into
            // one label.
            highLows[i] = DegreeFormatter.format(new StringBuilder(), highs[i], "°/") + DegreeFormatter.format(new StringBuilder(), lows[i], "°");
        }
        // One description serves all six days.
        String condition = prefs.getDescription();

        widget.dayTitle1 = titles[0]; widget.dayTitle2 = titles[1]; widget.dayTitle3 = titles[2];
        widget.dayTitle4 = titles[3]; widget.dayTitle5 = titles[4]; widget.dayTitle6 = titles[5];
        widget.dayHighLow1 = highLows[0]; widget.dayHighLow2 = highLows[1]; widget.dayHighLow3 = highLows[2];
        widget.dayHighLow4 = highLows[3]; widget.dayHighLow5 = highLows[4]; widget.dayHighLow6 = highLows[5];
        widget.dayCondition1 = condition; widget.dayCondition2 = condition; widget.dayCondition3 = condition;
        widget.dayCondition4 = condition; widget.dayCondition5 = condition; widget.dayCondition6 = condition;
        widget.highTemp1 = highs[0]; widget.highTemp2 = highs[1]; widget.highTemp3 = highs[2];
        widget.highTemp4 = highs[3]; widget.highTemp5 = highs[4]; widget.highTemp6 = highs[5];
        widget.lowTemp1 = lows[0]; widget.lowTemp2 = lows[1]; widget.lowTemp3 = lows[2];
        widget.lowTemp4 = lows[3]; widget.lowTemp5 = lows[4]; widget.lowTemp6 = lows[5];
        widget.highPoint1 = highPoints[0]; widget.highPoint2 = highPoints[1]; widget.highPoint3 = highPoints[2];
        widget.highPoint4 = highPoints[3]; widget.highPoint5 = highPoints[4]; widget.highPoint6 = highPoints[5];
        widget.lowPoint1 = lowPoints[0]; widget.lowPoint2 = lowPoints[1]; widget.lowPoint3 = lowPoints[2];
        widget.lowPoint4 = lowPoints[3]; widget.lowPoint5 = lowPoints[4]; widget.lowPoint6 = lowPoints[5];

        widget.cityName = prefs.getTemperature();
        widget.updatedText = prefs.getString(R.string.pref_key__temp_last_new_call_time, "");
        // The date fields come from the current date, using the patterns EEE, MM and dd.
        widget.weekday = LauncherUtils.formatCurrentDate("EEE");
        widget.month = LauncherUtils.formatCurrentDate("MM");
        widget.dayOfMonth = LauncherUtils.formatCurrentDate("dd");
        // invalidate comes after every field is set, so the next draw reads the whole update.
        widget.invalidate();
    }
}
