/*
 * Handles a weather update tap. When online, it checks the saved last-new-call time against the
 * moment two hours ago. If the saved time is older or cannot be parsed, it starts a
 * WeatherFragment.WeatherFetchTask with prefs.buildWeatherUrl() and rebuilds the weather view.
 * Otherwise it skips the fetch, saves the current time through setLastCallTime, shows the progress
 * layout for two seconds with fragment.isBusy set, then shows that time. When offline, it shows
 * the connect message as a snackbar or toast.
 */
package app.weather;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Refreshes the weather when the last update is more than two hours old
public class WeatherUpdateClickListener implements View.OnClickListener {


    private final WeatherFragment fragment;
    private final RelativeLayout layout;

    public WeatherUpdateClickListener(WeatherFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {

        boolean isRefreshAllow = false;
        if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {
            // The default is a fixed past date, so when no time is stored the comparison below
            // allows a refresh.
            String lastCall = WeatherFragment.prefs.getString(
                    R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
            try {
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);

                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, -2);
                Date date = calendar.getTime();
                // Formatting and then parsing drops milliseconds, so both dates are compared at
                // whole-second precision.
                String currentData = dateFormat.format(date);
                date = dateFormat.parse(currentData);
                Date lastCallTime = dateFormat.parse(lastCall);

                // A refresh happens only when the cutoff is strictly later than the last call.
                // With a last call at 10:00:00 AM, a tap at 12:00:01 gives a cutoff of 10:00:01,
                // so it refreshes. A tap at 11:30 gives 09:30, so it does not.
                isRefreshAllow = (date != null) && (date.compareTo(lastCallTime) > 0);


            } catch (ParseException e) {
                // An unparseable stored time counts as stale, so a bad value does not block
                // updates.
                isRefreshAllow = true;
                e.printStackTrace();
            }
            if (isRefreshAllow) {
                String urlLink = WeatherFragment.prefs.buildWeatherUrl();
                WeatherFragment.WeatherFetchTask weather = new WeatherFragment.WeatherFetchTask(WeatherFragment.context, true,
                        false);
                weather.execute(urlLink);

                // execute returns before the fetch finishes, so slot 0 is rebuilt while the task
                // is still running.
                if (WeatherFragment.backgroundLayout != null && WeatherFragment.backgroundLayout.getChildAt(0) != null) {
                    WeatherFragment.backgroundLayout.removeViewAt(0);
                    RelativeLayout container = WeatherFragment.createWeatherView();
                    WeatherFragment.backgroundLayout.addView(container, 0);
                }
            } else {
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormatNow =
                        new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String lastCallTime = dateFormatNow.format(currentTime);
                // Only setLastCallTime is updated here; the last-new-call preference read above is
                // left as it was.
                WeatherFragment.prefs.setLastCallTime(lastCallTime);
                if (WeatherFragment.progressLayout != null)
                    WeatherFragment.progressLayout.setVisibility(View.VISIBLE);

                final String lastCallTimeNow = lastCallTime;
                // isBusy stays true until the delayed runnable clears it, two seconds later.
                fragment.isBusy = true;
                // new Handler() binds to the looper of the calling thread, the UI thread for a
                // click, so the delayed runnable may touch views.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (WeatherFragment.progressLayout != null) {
                            WeatherFragment.progressLayout.setVisibility(View.GONE);
                            fragment.isBusy = false;
                            WeatherFragment.lastRefreshText.setText(lastCallTimeNow);
                        }
                    }
                }, 2000);

            }

        } else {
            String userInput = WeatherFragment.strings.getString(R.string.connectToInternet);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                LauncherUtils.showSnackbar(WeatherFragment.context, layout,
                        userInput, WeatherFragment.cityPref);
            } else {
                Toast.makeText(WeatherFragment.context, userInput, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
